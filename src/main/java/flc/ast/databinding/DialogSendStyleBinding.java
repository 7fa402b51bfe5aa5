/*
 * Holds typed, non-null references to a send dialog's circular progress view, cancel image,
 * percent text and waiting text. Each is assigned once in the constructor after the component,
 * root and local field count go to ViewDataBinding. Callers must pass the views in the parameter
 * order shown, which the implementing subclass follows.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSendStyleBinding extends ViewDataBinding
{
    @NonNull
    public final stark.common.basic.view.CircularProgressView progressView;

    @NonNull
    public final android.widget.ImageView cancelImage;

    @NonNull
    public final android.widget.TextView percentText;

    @NonNull
    public final android.widget.TextView waitText;

    @SuppressWarnings("deprecation")
    public DialogSendStyleBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.CircularProgressView progressView
        , android.widget.ImageView cancelImage
        , android.widget.TextView percentText
        , android.widget.TextView waitText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.cancelImage = cancelImage;
        this.percentText = percentText;
        this.waitText = waitText;
    }
}
