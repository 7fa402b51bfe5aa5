/*
 * Gives typed access to a receive dialog's circular progress view, percent text, waiting text and
 * cancel image, with no data variables and no observed fields. The public constructor maps the
 * view tree into a five-slot array through viewIdMap. The private constructor passes the slots to
 * the parent in its parameter order, tags the root and calls invalidateAll. dirtyFlags is the only
 * state here: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

public class DialogReceiveStyleBindingImpl extends DialogReceiveStyleBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, meaning everything is pending, until the constructor's
     * invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is kept for the root layout, so the mapped views take slots 1 to 4, within the
        // size 5 passed to mapBindings.
        viewIdMap.put(R.id.cpv, 1);
        viewIdMap.put(R.id.tvPercent, 2);
        viewIdMap.put(R.id.tvWaitReceive, 3);
        viewIdMap.put(R.id.ivCancelReceive, 4);
    }

    public DialogReceiveStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private DialogReceiveStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot order and parameter order differ: slot 1 (cpv) is the progress view, slot 4
        // (ivCancelReceive) the image, then slot 2 and slot 3 the two texts.
        super(bindingComponent, root, 0, (stark.common.basic.view.CircularProgressView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Leaves one rebind pending, so the first frame runs executeBindings.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The local field count is 0, so no field is observed and no change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // There are no variables to apply, so a rebind only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}
