/*
 * Abstract binding for the video-picking page that holds the permission prompt, made of
 * notPermissionLayout and its openPermissionImage button, the videoList rows and the notDataText
 * empty message. The subclass finds these views by id and supplies them through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the video picking page: the permission button and its layout, the list and the no-data text.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView openPermissionImage;

    @NonNull
    public final android.widget.LinearLayout notPermissionLayout;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView videoList;

    @NonNull
    public final android.widget.TextView notDataText;

    /**
     * The parameters are positional, and the implementation's casts must list its slots in this
     * same order; for example, the LinearLayout argument must come from the llNotPermission slot.
     */
    @SuppressWarnings("deprecation")
    public FragmentVideoBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView openPermissionImage
        , android.widget.LinearLayout notPermissionLayout
        , stark.common.basic.view.container.StkRecycleView videoList
        , android.widget.TextView notDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.openPermissionImage = openPermissionImage;
        this.notPermissionLayout = notPermissionLayout;
        this.videoList = videoList;
        this.notDataText = notDataText;
    }
}
