package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

/**
 * Gives typed access to a contact screen whose root is a RelativeLayout, holding a contact list, a
 * no-data layout, a hint text and a send image. The public constructor maps the tree into five
 * slots by viewIdMap. The private constructor hands those slots to FragmentContactBinding, tags
 * the root and sets the pending flag. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under this object's lock, and no variable or observed field ever changes it.
 */
public class FragmentContactBindingImpl extends FragmentContactBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Set to all ones until the constructor's invalidateAll stores 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slot numbers must stay within the array size of 5 given to mapBindings, as slot 0 holds
        // the root.
        viewIdMap.put(R.id.rvContact, 1);
        viewIdMap.put(R.id.llNotData, 2);
        viewIdMap.put(R.id.tvHint, 3);
        viewIdMap.put(R.id.ivToSend, 4);
    }

    public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 4 (ivToSend) goes first as sendImage, then slot 2 layout, slot 1 list and slot 3
        // text, matching the parent's parameter list.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[2], (stark.common.basic.view.container.StkRecycleView) bindings[1], (android.widget.TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Leaves a rebind pending from the start.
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
        // Always reports success for any variable id, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // With 0 local fields nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // Clears the pending state; no view values are written.
            this.dirtyFlags = 0;
        }
    }
}
