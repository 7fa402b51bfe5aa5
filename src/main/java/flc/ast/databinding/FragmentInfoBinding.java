/*
 * Exposes nine views of an info screen as final, non-null fields: a circle bar, a charge image, a
 * container layout, tabs with their pager, a number text, two storage texts and a vertical
 * progress bar. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores each view once. The subclass must supply ten views in the parameter
 * order shown; two neighbouring parameters are both ImageView, so swapping them would not fail and
 * would bind the wrong image.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInfoBinding extends ViewDataBinding
{
    @NonNull
    public final stark.common.basic.view.CircleBarView circleBar;

    @NonNull
    public final android.widget.ImageView chargeImage;

    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout containerLayout;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView numberText;

    @NonNull
    public final android.widget.TextView totalStorageText;

    @NonNull
    public final android.widget.TextView useStorageText;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final flc.ast.view.VerticalProgressBar progressBar;

    /**
     * Ten views are taken in this order: circle bar, two images, container, tabs, number text,
     * total and used storage texts, pager and progress bar. Nine of them become fields.
     */
    @SuppressWarnings("deprecation")
    public FragmentInfoBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.CircleBarView circleBar
        , android.widget.ImageView bgImage
        , android.widget.ImageView chargeImage
        , stark.common.basic.view.container.StkRelativeLayout containerLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView numberText
        , android.widget.TextView totalStorageText
        , android.widget.TextView useStorageText
        , androidx.viewpager.widget.ViewPager viewPager
        , flc.ast.view.VerticalProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.circleBar = circleBar;
        this.chargeImage = chargeImage;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.numberText = numberText;
        this.totalStorageText = totalStorageText;
        this.useStorageText = useStorageText;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
    }
}
