/*
 * Holds the send fragment's tab strip, pager and ivToSend TextView as final fields. A subclass
 * resolves them and passes them in that order, and the base class keeps the root and runs binding
 * passes.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the send-records page: the tab strip, its pager and the button that opens sending.
 */
public abstract class FragmentSendBinding extends ViewDataBinding
{
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final android.widget.TextView ivToSend;

    /**
     * Parameter order matches slots 1, 2 and 3 in the shown subclass, and localFieldCount comes in
     * as 0.
     */
    @SuppressWarnings("deprecation")
    public FragmentSendBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.TextView ivToSend
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.ivToSend = ivToSend;
    }
}
