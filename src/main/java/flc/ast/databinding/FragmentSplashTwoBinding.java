/*
 * Abstract binding for the second intro page that keeps the next-button its subclass finds; the
 * page binds no variables, so only this view reference is stored.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the second intro page's button.
 */
public abstract class FragmentSplashTwoBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView tvNext;

    @SuppressWarnings("deprecation")
    public FragmentSplashTwoBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvNext
    ) {
        // localFieldCount is the number of observables the subclass watches; the implementation
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.tvNext = tvNext;
    }
}
