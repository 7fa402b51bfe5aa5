/*
 * Holds the views of the picture preview screen, each filled once at construction: the root
 * container, the picture and back. The Impl subclass supplies them from its mapped array, and the
 * constructor only stores them.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the picture preview: the picture and back, in the container root.
 */
public abstract class ActivityPictureDetailBinding extends ViewDataBinding
{
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlContainer;

    @NonNull
    public final android.widget.ImageView ivPrePhoto;

    @NonNull
    public final android.widget.TextView ivDetailBack;

    /**
     * Arguments follow slots 0 to 2 of the Impl's bindings array. localFieldCount goes to
     * ViewDataBinding.
     */
    @SuppressWarnings("deprecation")
    public ActivityPictureDetailBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.container.StkRelativeLayout rlContainer
        , android.widget.ImageView ivPrePhoto
        , android.widget.TextView ivDetailBack
    ) {
        super(bindingComponent, root, localFieldCount);
        // Final fields, so each stays bound to the view it receives here.
        this.rlContainer = rlContainer;
        this.ivPrePhoto = ivPrePhoto;
        this.ivDetailBack = ivDetailBack;
    }
}
