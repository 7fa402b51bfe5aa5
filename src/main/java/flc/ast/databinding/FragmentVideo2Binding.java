/*
 * Abstract binding for the received-videos page. Its subclass finds the views by id and passes
 * them to the constructor in a fixed order, which stores them in the public fields the page reads,
 * such as videoList for the rows and notDataLayout with hintText for the empty state.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the received-videos page. sendImage, videoList, notDataLayout and hintText are final and non-null.
 */
public abstract class FragmentVideo2Binding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView sendImage;

    @NonNull
    public final android.widget.LinearLayout notDataLayout;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView videoList;

    @NonNull
    public final android.widget.TextView hintText;

    /**
     * The subclass matches these parameters slot by slot, so two parameters of the same type
     * swapped here would still compile but bind the wrong view.
     */
    @SuppressWarnings("deprecation")
    public FragmentVideo2Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView keepSendImage
        , android.widget.ImageView sendImage
        , android.widget.LinearLayout notDataLayout
        , stark.common.basic.view.container.StkRecycleView videoList
        , android.widget.TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendImage = sendImage;
        this.notDataLayout = notDataLayout;
        this.videoList = videoList;
        this.hintText = hintText;
    }
}
