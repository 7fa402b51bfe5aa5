/*
 * Exposes a contacts screen's contact list, permission-missing layout and no-data text as final,
 * non-null fields, set once in the constructor after its arguments go to ViewDataBinding. Its
 * subclass passes the views in the parameter order below.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentContactsBinding extends ViewDataBinding
{

    @NonNull
    public final StkRecycleView contactList;

    @NonNull
    public final android.widget.LinearLayout notPermissionLayout;

    @NonNull
    public final android.widget.TextView notDataText;

    /**
     * The first view argument is an image; the list comes third even though it is the first field.
     */
    @SuppressWarnings("deprecation")
    public FragmentContactsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView openPermissionImage
        , android.widget.LinearLayout notPermissionLayout
        , StkRecycleView contactList
        , android.widget.TextView notDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contactList = contactList;
        this.notPermissionLayout = notPermissionLayout;
        this.notDataText = notDataText;
    }
}
