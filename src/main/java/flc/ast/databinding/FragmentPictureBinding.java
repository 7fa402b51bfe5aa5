/*
 * Exposes a picture screen's open-permission image, permission-missing layout, picture list and
 * no-data text as final, non-null fields. Each is stored once, after the component, root and local
 * field count are passed to ViewDataBinding. The subclass supplies them in the parameter order
 * shown.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPictureBinding extends ViewDataBinding
{

    @NonNull
    public final android.widget.ImageView openPermissionImage;

    @NonNull
    public final android.widget.LinearLayout notPermissionLayout;

    @NonNull
    public final StkRecycleView pictureList;

    @NonNull
    public final android.widget.TextView notDataText;

    /**
     * Parameter order matches field order here, so the image comes first and the text last.
     */
    @SuppressWarnings("deprecation")
    public FragmentPictureBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView openPermissionImage
        , android.widget.LinearLayout notPermissionLayout
        , StkRecycleView pictureList
        , android.widget.TextView notDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.openPermissionImage = openPermissionImage;
        this.notPermissionLayout = notPermissionLayout;
        this.pictureList = pictureList;
        this.notDataText = notDataText;
    }
}
