/*
 * Gives screen code typed, final references to the received-records layout's container, back and
 * clear texts, tab strip and pager. A subclass finds these views in the inflated tree and passes
 * them to the constructor, which stores each one once. Rebinding and ownership of the root stay
 * with the base class.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the received-records screen: back, clear, and the tab strip over its pager.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding
{
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlContainer;

    @NonNull
    public final android.widget.TextView ivBack;

    @NonNull
    public final android.widget.TextView tvClear;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Views arrive in the same order as the fields. localFieldCount goes to the base class, and
     * the subclass shown passes 0 because this layout watches no observable data.
     */
    @SuppressWarnings("deprecation")
    public ActivityRecordBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.container.StkRelativeLayout rlContainer
        , android.widget.TextView ivBack
        , android.widget.TextView tvClear
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rlContainer = rlContainer;
        this.ivBack = ivBack;
        this.tvClear = tvClear;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
