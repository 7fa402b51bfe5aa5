/*
 * Exposes a picture screen's send image, picture list, no-data layout and hint text as final,
 * non-null fields. The constructor forwards the component, root and field count to
 * ViewDataBinding, then stores the views. Its first parameter is a second image that is not kept
 * as a field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPicBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView sendImage;

    @NonNull
    public final StkRecycleView picList;

    @NonNull
    public final android.widget.LinearLayout notDataLayout;

    @NonNull
    public final android.widget.TextView hintText;

    /**
     * Two ImageView parameters come first, so swapping them would compile and still bind the wrong
     * image to sendImage.
     */
    @SuppressWarnings("deprecation")
    public FragmentPicBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView keepSendImage
        , android.widget.ImageView sendImage
        , android.widget.LinearLayout notDataLayout
        , StkRecycleView picList
        , android.widget.TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendImage = sendImage;
        this.picList = picList;
        this.notDataLayout = notDataLayout;
        this.hintText = hintText;
    }
}
