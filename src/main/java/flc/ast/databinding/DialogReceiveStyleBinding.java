/*
 * Gives the receive dialog typed, final references to a CircularProgressView, a cancel ImageView
 * and two TextViews. The constructor forwards the root and local field count to the base class,
 * then stores the four views in argument order; nothing here changes them afterwards. The layout
 * root itself is not a field and is reached through the base class.
 */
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
    public final android.widget.ImageView cancelImage;

    @NonNull
    public final android.widget.TextView percentText;

    @NonNull
    public final android.widget.TextView waitText;

    /**
     * Arguments must come in field order: progressView, cancelImage, percentText, waitText.
     * Swapping the two TextViews would compile but wire each name to the other view.
     */
    @SuppressWarnings("deprecation")
    public DialogReceiveStyleBinding(Object bindingComponent, View root, int localFieldCount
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
