/*
 * Holds the permission dialog's cancel and confirm TextViews in final fields; a subclass resolves
 * both views and passes them in this order, and the base class owns the root and binding passes.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the permission dialog's cancel and confirm buttons.
 */
public abstract class DialogPermissionBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView tvPermissionCancel;

    @NonNull
    public final android.widget.TextView tvPermissionConfirm;

    /**
     * The shown subclass passes 0 as localFieldCount, since this layout has no observable fields
     * to track.
     */
    @SuppressWarnings("deprecation")
    public DialogPermissionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvPermissionCancel
        , android.widget.TextView tvPermissionConfirm
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvPermissionCancel = tvPermissionCancel;
        this.tvPermissionConfirm = tvPermissionConfirm;
    }
}
