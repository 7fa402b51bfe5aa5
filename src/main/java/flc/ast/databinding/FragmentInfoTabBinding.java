/*
 * Exposes a single list view as a final, non-null field, stored after the constructor forwards its
 * arguments to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentInfoTabBinding extends ViewDataBinding
{
    @NonNull
    public final StkRecycleView infoList;

    @SuppressWarnings("deprecation")
    public FragmentInfoTabBinding(Object bindingComponent, View root, int localFieldCount
        , StkRecycleView infoList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.infoList = infoList;
    }
}
