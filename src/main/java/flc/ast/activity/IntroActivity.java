/*
 * Hosts three intro fragments in a ViewPager through an inner FragmentPagerAdapter backed by
 * mFragmentList. initView must fill that list before calling initViewPager, because the adapter
 * and the offscreen limit read its size and items. Both page-change listeners only request a
 * relayout, one when a page is selected and the other on every scroll step.
 */
package flc.ast.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.easy.cupable.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySplashBinding;
import flc.ast.fragment.splash.SplashOneFragment;
import flc.ast.fragment.splash.SplashThreeFragment;
import flc.ast.fragment.splash.SplashTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-page intro pager. The public methods oneClickTwo and twoClickThree move to the second and
 * third page.
 */
public class IntroActivity extends BaseAc<ActivitySplashBinding> {
    private SplashOneFragment mOneFragment;
    private SplashTwoFragment mTwoFragment;
    private SplashThreeFragment mThreeFragment;
    /**
     * Shared with the adapter; its order (one, two, three) defines page indexes 0 to 2 that
     * oneClickTwo and twoClickThree rely on.
     */
    private List<Fragment> mFragmentList;

    @Override
    public int onCreate() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        mOneFragment = new SplashOneFragment();
        mTwoFragment = new SplashTwoFragment();
        mThreeFragment = new SplashThreeFragment();

        mFragmentList = new ArrayList<>();
        mFragmentList.add(mOneFragment);
        mFragmentList.add(mTwoFragment);
        mFragmentList.add(mThreeFragment);

        initViewPager();
    }


    public void initViewPager() {

        //滑动方法监听。
        mDataBinding.vpSlide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mDataBinding.vpSlide.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        SplashPagerAdapter pagerAdapter = new SplashPagerAdapter(getSupportFragmentManager());

        // The limit equals the page count, 3, so once laid out all three fragments are kept
        // instead of being destroyed when off screen.
        mDataBinding.vpSlide.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.vpSlide.setAdapter(pagerAdapter);

        mDataBinding.vpSlide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mDataBinding.vpSlide.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
            }
        });
    }

    /**
     * Maps position i straight into mFragmentList; FragmentPagerAdapter keeps fragments it has
     * added, so getItem is asked for a position only when no fragment exists for it yet.
     */
    public class SplashPagerAdapter extends FragmentPagerAdapter {
        public SplashPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Every page has an empty title.
            return "";
        }
    }

    /**
     * Selects page index 1, mTwoFragment.
     */
    public void oneClickTwo() {
        mDataBinding.vpSlide.setCurrentItem(1);
    }

    /**
     * Selects page index 2, mThreeFragment, the last page.
     */
    public void twoClickThree() {
        mDataBinding.vpSlide.setCurrentItem(2);
    }

    @Override
    public void initData() {

    }
}
