package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

/**
 * Gives typed access to an info screen with eleven slots, where slot 0 is the LinearLayout root
 * and slots 1 to 10 come from viewIdMap. The public constructor maps the tree, and the private
 * constructor casts each slot to its view type, passes them to FragmentInfoBinding, tags the root
 * and marks a rebind as pending. dirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings, always under this object's lock. No variables or observed fields exist, so
 * nothing else changes it.
 */
public class FragmentInfoBindingImpl extends FragmentInfoBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Every bit is set until the constructor's invalidateAll stores 1.
     */
    public long dirtyFlags = -1;

    static {
        // Ten ids fill slots 1 to 10, which is why mapBindings is asked for 11 slots.
        viewIdMap.put(R.id.rlContainer, 1);
        viewIdMap.put(R.id.tvNumber, 2);
        viewIdMap.put(R.id.ivBg, 3);
        viewIdMap.put(R.id.vpProgress, 4);
        viewIdMap.put(R.id.ivCharge, 5);
        viewIdMap.put(R.id.circleBar, 6);
        viewIdMap.put(R.id.tvUseStorage, 7);
        viewIdMap.put(R.id.tvTotalStorage, 8);
        viewIdMap.put(R.id.tabLayout, 9);
        viewIdMap.put(R.id.viewPager, 10);
    }

    public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // If an id is added to viewIdMap, this size must grow with it, or a slot would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The parent's order differs from slot order. For example, tvTotalStorage in slot 8 is
        // passed before tvUseStorage in slot 7, so slot 8 becomes totalStorageText and slot 7
        // useStorageText. vpProgress in slot 4 becomes the vertical progress bar.
        super(bindingComponent, root, 0, (stark.common.basic.view.CircleBarView) bindings[6], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[5], (stark.common.basic.view.container.StkRelativeLayout) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[9], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (androidx.viewpager.widget.ViewPager) bindings[10], (flc.ast.view.VerticalProgressBar) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Ensures a first rebind is scheduled.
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
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // There are no observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // Only clears the pending flag, since no view values are bound.
            this.dirtyFlags = 0;
        }
    }
}
