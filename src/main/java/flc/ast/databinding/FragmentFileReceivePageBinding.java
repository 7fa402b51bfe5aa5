/*
 * Base binding for a page layout that exposes no child views; its constructor only forwards the
 * component, root and local field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentFileReceivePageBinding extends ViewDataBinding
{

    @SuppressWarnings("deprecation")
    public FragmentFileReceivePageBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
        }
}
