/*
 * Holds the views of the QR page, each filled once at construction: the root container, back, the
 * frame around the code, the code image and two texts. The Impl subclass finds them by id and
 * passes them to the constructor below, which only stores them.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the QR page: back, the tappable frame around the code, the code and the size and time texts.
 */
public abstract class ActivityGetQrBinding extends ViewDataBinding
{
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlContainer;

    @NonNull
    public final android.widget.TextView ivGetQrBack;

    @NonNull
    public final android.widget.FrameLayout flGetQr;

    @NonNull
    public final android.widget.ImageView ivQrCode;

    @NonNull
    public final android.widget.TextView tvSize;

    @NonNull
    public final android.widget.TextView tvDuration;

    /**
     * Arguments come in slot order from the Impl's bindings array, 0 to 5. localFieldCount passes
     * through to ViewDataBinding.
     */
    @SuppressWarnings("deprecation")
    public ActivityGetQrBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.container.StkRelativeLayout rlContainer
        , android.widget.TextView ivGetQrBack
        , android.widget.FrameLayout flGetQr
        , android.widget.ImageView ivQrCode
        , android.widget.TextView tvSize
        , android.widget.TextView tvDuration
    ) {
        super(bindingComponent, root, localFieldCount);
        // The six fields are final, so each stays bound to the view given here.
        this.rlContainer = rlContainer;
        this.ivGetQrBack = ivGetQrBack;
        this.flGetQr = flGetQr;
        this.ivQrCode = ivQrCode;
        this.tvSize = tvSize;
        this.tvDuration = tvDuration;
    }
}
