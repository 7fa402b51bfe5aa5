/*
 * Holds the views of the feedback layout, each filled once at construction: the root container,
 * back, the text field and the submit image. The Impl subclass locates them in the inflated tree.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the feedback screen: back, the text box and the submit image, in the container root.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding
{
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlContainer;

    @NonNull
    public final android.widget.TextView ivBack;

    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final android.widget.ImageView ivComment;

    /**
     * The Impl subclass passes these in the order of its mapped bindings array. localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    @SuppressWarnings("deprecation")
    public ActivityFeedbackBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.container.StkRelativeLayout rlContainer
        , android.widget.TextView ivBack
        , android.widget.EditText etContent
        , android.widget.ImageView ivComment
    ) {
        super(bindingComponent, root, localFieldCount);
        // All four fields are final, so they point at the same views for the binding's life.
        this.rlContainer = rlContainer;
        this.ivBack = ivBack;
        this.etContent = etContent;
        this.ivComment = ivComment;
    }
}
