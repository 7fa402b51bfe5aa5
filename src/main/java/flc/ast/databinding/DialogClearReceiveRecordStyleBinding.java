/*
 * Holds the clear-records dialog's two TextView buttons, ivClear and tvCancel, as final fields set
 * once by a subclass's constructor call; the root is reached through getRoot.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the clear dialog's confirm and cancel buttons.
 */
public abstract class DialogClearReceiveRecordStyleBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView ivClear;

    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * ivClear comes first and tvCancel second, matching slots 1 and 2 in the shown subclass.
     */
    @SuppressWarnings("deprecation")
    public DialogClearReceiveRecordStyleBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView ivClear
        , android.widget.TextView tvCancel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
    }
}
