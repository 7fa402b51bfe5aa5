/*
 * Exposes the splash layout's single named view, the pager vpSlide, as a final field; the root is
 * not kept as a field and is reached through the base class's getRoot.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the intro pager.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding
{
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpSlide;

    @SuppressWarnings("deprecation")
    public ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.viewpager.widget.ViewPager vpSlide
    ) {
        super(bindingComponent, root, localFieldCount);
        this.vpSlide = vpSlide;
    }
}
