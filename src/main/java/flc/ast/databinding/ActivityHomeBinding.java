/*
 * Holds the views of the main screen, each filled once at construction: the container that hosts
 * the pages and the four bottom tab texts. The root itself is not kept. The Impl subclass locates
 * the views and passes them to the constructor below.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the main screen: the page container and the four bottom tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.TextView tvHome;

    @NonNull
    public final android.widget.TextView tvSendRecord;

    @NonNull
    public final android.widget.TextView tvReceiveRecord;

    @NonNull
    public final android.widget.TextView tvInfo;

    /**
     * Arguments arrive in order from slots 1 to 5 of the Impl's bindings array, and slot 0, the
     * root, is not among them.
     */
    @SuppressWarnings("deprecation")
    public ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout flContainer
        , android.widget.TextView tvHome
        , android.widget.TextView tvSendRecord
        , android.widget.TextView tvReceiveRecord
        , android.widget.TextView tvInfo
    ) {
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so each keeps the view given here for the binding's life.
        this.flContainer = flContainer;
        this.tvHome = tvHome;
        this.tvSendRecord = tvSendRecord;
        this.tvReceiveRecord = tvReceiveRecord;
        this.tvInfo = tvInfo;
    }
}
