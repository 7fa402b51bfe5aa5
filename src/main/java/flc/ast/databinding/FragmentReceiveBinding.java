/*
 * Exposes a receive screen's tab strip and view pager as final, non-null fields. The constructor
 * forwards the component, root and local field count to ViewDataBinding, then stores both views
 * once.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentReceiveBinding extends ViewDataBinding
{

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The tabs come first and the pager second, and callers must keep that order.
     */
    @SuppressWarnings("deprecation")
    public FragmentReceiveBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
