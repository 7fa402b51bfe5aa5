/*
 * Gives typed access to an info tab layout: its LinearLayout root in slot 0 and its list in slot
 * 1, with no variables or observed fields. The public constructor maps the tree into two slots
 * through viewIdMap. The private constructor passes slot 1 to FragmentInfoTabBinding, tags the
 * root and requests a rebind. dirtyFlags is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, each under this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

public class FragmentInfoTabBindingImpl extends FragmentInfoTabBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts as all ones and becomes 1 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        // The only mapped id takes slot 1, as slot 0 is the root.
        viewIdMap.put(R.id.rvInfo, 1);
    }

    public FragmentInfoTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Two slots cover the root and rvInfo.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private FragmentInfoTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkRecycleView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // A rebind stays pending until executeBindings runs.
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
        // Reports success for every id but stores no variable.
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
            // Nothing is bound, so this only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
