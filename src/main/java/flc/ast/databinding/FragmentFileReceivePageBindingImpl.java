/*
 * Binds a file-receive page layout whose only mapped view is its LinearLayout root, with no child
 * fields, variables or observed fields. The public constructor asks mapBindings for one slot with
 * no id map, so slot 0 holds just the root. The private constructor clears the root's tag, stores
 * this binding on the root and marks a rebind as pending. dirtyFlags is the only state, set, read
 * and cleared under this object's lock.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFileReceivePageBindingImpl extends FragmentFileReceivePageBinding  {

    /**
     * All bits start set; the constructor changes the value to 1.
     */
    public long dirtyFlags = -1;

    public FragmentFileReceivePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // A size of 1 and a null id map mean only the root is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentFileReceivePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Queues one rebind so that hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // With nothing bound, a rebind only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
