package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the receive dialog's progress ring, cancel icon, percent text and message.
 */
public abstract class DialogReceiveStyleBinding extends ViewDataBinding
{
    @NonNull
    public final stark.common.basic.view.CircularProgressView progressView;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView message;

    @SuppressWarnings("deprecation")
    public DialogReceiveStyleBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.CircularProgressView progressView
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.TextView message
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.icon = icon;
        this.title = title;
        this.message = message;
    }
}
