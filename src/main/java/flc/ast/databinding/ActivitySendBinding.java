/*
 * Gives the send screen typed, final references to its container, back text, select-all image, tab
 * strip, pager, bottom bar and confirm text. A subclass resolves the seven views from the inflated
 * tree and hands them to the constructor, which stores each in its field. After that the
 * references never change, and binding passes are driven by the base class.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the send screen: back, select-all, the tab strip and pager, and the bottom bar with the send button.
 */
public abstract class ActivitySendBinding extends ViewDataBinding
{
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlContainer;

    @NonNull
    public final android.widget.TextView ivBack;

    /**
     * Unlike the back and confirm controls, this one is an ImageView, so text calls do not apply
     * to it.
     */
    @NonNull
    public final android.widget.ImageView ivSelectAll;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final android.widget.TextView tvConfirmTransfer;

    /**
     * Parameter order must match the subclass's slot casts. For example, ivSelectAll comes third
     * and is filled from slot 2, and llBottom comes sixth from slot 5. localFieldCount is 0 from
     * the shown subclass.
     */
    @SuppressWarnings("deprecation")
    public ActivitySendBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.container.StkRelativeLayout rlContainer
        , android.widget.TextView ivBack
        , android.widget.ImageView ivSelectAll
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.LinearLayout llBottom
        , android.widget.TextView tvConfirmTransfer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rlContainer = rlContainer;
        this.ivBack = ivBack;
        this.ivSelectAll = ivSelectAll;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.llBottom = llBottom;
        this.tvConfirmTransfer = tvConfirmTransfer;
    }
}
