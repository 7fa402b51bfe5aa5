/*
 * Holds four TextViews for the home layout (permission, send, receive and feedback) in final
 * fields set through the constructor. A subclass locates them in the inflated tree and passes them
 * in declaration order, after which the base class manages the root and binding passes.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home page: the permission entry and the send, receive and feedback entries.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView tvPermission;

    @NonNull
    public final android.widget.TextView tvSend;

    @NonNull
    public final android.widget.TextView tvReceive;

    @NonNull
    public final android.widget.TextView tvFeedback;

    /**
     * Each view parameter lines up with one field. The shown subclass supplies slots 1 to 4 in
     * this order and 0 for localFieldCount.
     */
    @SuppressWarnings("deprecation")
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvPermission
        , android.widget.TextView tvSend
        , android.widget.TextView tvReceive
        , android.widget.TextView tvFeedback
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvPermission = tvPermission;
        this.tvSend = tvSend;
        this.tvReceive = tvReceive;
        this.tvFeedback = tvFeedback;
    }
}
