/*
 * Builds the send binding from an inflated root. mapBindings walks the tree into a seven-slot
 * array using the static id map, and the private constructor casts each slot to the parent's field
 * type. The layout declares nothing to bind, so dirtyFlags is the only state. It is raised by
 * invalidateAll, checked by hasPendingBindings and reset by executeBindings, all while holding
 * this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivitySendBindingImpl extends ActivitySendBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 is nonzero, so the binding reports pending work from the start; invalidateAll in the
     * constructor narrows it to 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root, which is also a field here, so its id is not mapped.
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.ivSelectAll, 2);
        viewIdMap.put(R.id.tabLayout, 3);
        viewIdMap.put(R.id.viewPager, 4);
        viewIdMap.put(R.id.llBottom, 5);
        viewIdMap.put(R.id.tvConfirmTransfer, 6);
    }

    public ActivitySendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Seven is one root slot plus the six mapped ids; ids missing from the tree leave their
        // slots null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivitySendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Each cast must agree with the mapped index. ivSelectAll at 2 is an ImageView and
        // llBottom at 5 is a LinearLayout, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkRelativeLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[3], (androidx.viewpager.widget.ViewPager) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6]);
        ((StkRelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Queues a binding pass for later instead of running executeBindings immediately.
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
            // With nothing to evaluate, this clear is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
