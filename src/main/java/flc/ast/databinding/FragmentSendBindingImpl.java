/*
 * Builds the send fragment binding from a LinearLayout root. mapBindings fills four slots using
 * the static map: the root at 0 and tabLayout, viewPager and ivToSend at 1 to 3. The private
 * constructor casts those three slots into the parent and drops the root after clearing its tag.
 * There is nothing to bind, so the overrides only raise, check and lower dirtyFlags under this
 * object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

public class FragmentSendBindingImpl extends FragmentSendBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tabLayout, 1);
        viewIdMap.put(R.id.viewPager, 2);
        viewIdMap.put(R.id.ivToSend, 3);
    }

    public FragmentSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Four slots: the root plus three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Each cast matches its slot; a wrong view type at any index throws ClassCastException.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2], (android.widget.TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and queues one empty pass.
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
            // Nonzero, whether the initial -1 or 1 from invalidateAll, means a pass is still owed.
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
            // Clearing the flag is the whole pass here.
            this.dirtyFlags = 0;
        }
    }
}
