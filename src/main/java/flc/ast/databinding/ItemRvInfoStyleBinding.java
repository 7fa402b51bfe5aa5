/*
 * Abstract binding for one info row that keeps its icon and text views for the adapter to fill.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an info row's icon and text.
 */
public abstract class ItemRvInfoStyleBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvInfo;

    /**
     * The subclass passes the mapped ImageView and TextView in this order; localFieldCount is 0
     * for this layout.
     */
    @SuppressWarnings("deprecation")
    public ItemRvInfoStyleBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvInfo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvInfo = tvInfo;
    }
}
