package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

/**
 * Gives typed access to a picture screen rooted in a RelativeLayout, with a picture list, no-data
 * layout, hint text, send image and keep-send image. The public constructor maps the tree into six
 * slots through viewIdMap. The private constructor passes them to FragmentPicBinding in its
 * parameter order, tags the root and calls invalidateAll. dirtyFlags, guarded by this object's
 * lock, is the only state and changes only in invalidateAll and executeBindings.
 */
public class FragmentPicBindingImpl extends FragmentPicBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits are set until invalidateAll stores 1 during construction.
     */
    public long dirtyFlags = -1;

    static {
        // Five ids fill slots 1 to 5, which fit the size of 6 given to mapBindings.
        viewIdMap.put(R.id.rvPic, 1);
        viewIdMap.put(R.id.llNotData, 2);
        viewIdMap.put(R.id.tvHint, 3);
        viewIdMap.put(R.id.ivToSend, 4);
        viewIdMap.put(R.id.ivKeepSend, 5);
    }

    public FragmentPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FragmentPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 5 (ivKeepSend) is passed first and slot 4 (ivToSend) second, so slot 4 becomes
        // sendImage. Then come slot 2 layout, slot 1 list and slot 3 hint text.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[2], (stark.common.basic.view.container.StkRecycleView) bindings[1], (android.widget.TextView) bindings[3]);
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
        // Returns true for any variable id without keeping it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No fields are observed, so nothing triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // Only the pending flag is reset; no view values are written.
            this.dirtyFlags = 0;
        }
    }
}
