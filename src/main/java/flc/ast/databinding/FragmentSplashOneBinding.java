/*
 * Holds the first intro page's single TextView, tvNext, as a final field set by the constructor;
 * the root is reached through getRoot.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the first intro page's button.
 */
public abstract class FragmentSplashOneBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView tvNext;

    @SuppressWarnings("deprecation")
    public FragmentSplashOneBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvNext
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvNext = tvNext;
    }
}
