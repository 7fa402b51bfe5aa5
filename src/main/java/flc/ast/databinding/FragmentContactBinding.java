/*
 * Exposes a contact screen's send image, contact list and no-data layout as final, non-null fields
 * set once in the constructor. The constructor forwards the component, root and local field count
 * to ViewDataBinding first.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentContactBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView sendImage;

    @NonNull
    public final StkRecycleView contactList;

    @NonNull
    public final android.widget.LinearLayout notDataLayout;

    /**
     * Parameter order (image, layout, list, text) differs from field order, and the subclass
     * passes its views in exactly this sequence.
     */
    @SuppressWarnings("deprecation")
    public FragmentContactBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView sendImage
        , android.widget.LinearLayout notDataLayout
        , StkRecycleView contactList
        , android.widget.TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendImage = sendImage;
        this.contactList = contactList;
        this.notDataLayout = notDataLayout;
    }
}
