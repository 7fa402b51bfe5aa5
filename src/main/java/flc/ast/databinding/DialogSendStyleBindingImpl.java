/*
 * Gives typed access to a send dialog's progress view, percent text, transfer-waiting text and
 * cancel image, with no variables or observed fields. The public constructor maps the view tree
 * into five slots through viewIdMap, and the private constructor passes them to
 * DialogSendStyleBinding, tags the root and marks a rebind as pending. dirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings, and each of them touches it only under
 * this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

public class DialogSendStyleBindingImpl extends DialogSendStyleBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits are set at first; invalidateAll in the constructor narrows the value to 1.
     */
    public long dirtyFlags = -1;

    static {
        // Indexes start at 1 because mapBindings puts the root layout in slot 0.
        viewIdMap.put(R.id.cpv, 1);
        viewIdMap.put(R.id.tvPercent, 2);
        viewIdMap.put(R.id.tvWaitTransfer, 3);
        viewIdMap.put(R.id.ivCancelSend, 4);
    }

    public DialogSendStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private DialogSendStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // For example, slot 4 (ivCancelSend) becomes cancelImage and slot 3 (tvWaitTransfer)
        // becomes waitText, following the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0, (stark.common.basic.view.CircularProgressView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Ensures hasPendingBindings is true until the first executeBindings.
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
        // Accepts any variable id and reports true, but keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // Nothing is bound to the views, so executing bindings only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
