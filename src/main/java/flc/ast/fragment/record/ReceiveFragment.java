/*
 * Shows pictures, videos and contacts as three child pages in a ViewPager tied to a TabLayout with
 * custom tab views. initView creates the children and reads the titles. initData needs those
 * fields: it builds the pager adapter and swaps in the custom tab views. The selected tab is
 * marked by a full-alpha title and a visible selector image, while an unselected tab gets half
 * alpha and a hidden selector. refreshData passes a refresh to each child.
 */
package flc.ast.fragment.record;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.easy.cupable.R;
import com.google.android.material.tabs.TabLayout;

import flc.ast.databinding.FragmentReceiveBinding;
import flc.ast.fragment.record.classify.ContactFragment;
import flc.ast.fragment.record.classify.PicFragment;
import flc.ast.fragment.record.classify.VideoFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class ReceiveFragment extends BaseNoModelFragment<FragmentReceiveBinding> {
    
    private ContactFragment mContactFragment;
    private PicFragment mPicFragment;
    private VideoFragment mVideoFragment;

    private List<Fragment> mFragmentList;
    private String[] mTitles;

    /**
     * Inflated without a parent; every tab starts with its selector hidden, and only the selection
     * code shows it.
     */
    private View getTabView(int position) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tvTabTitle = tabView.findViewById(R.id.tvTabTitle);
        ImageView ivTabSelector = tabView.findViewById(R.id.ivTabSelector);
        tvTabTitle.setText(mTitles[position]);
        ivTabSelector.setVisibility(View.INVISIBLE);
        return tabView;
    }

    @Override
    public void initView() {
        mContactFragment = new ContactFragment();
        mPicFragment = new PicFragment();
        mVideoFragment = new VideoFragment();
        mFragmentList = new ArrayList<>();
        // Titles are looked up by page position, so the array order must match the list order of
        // pictures, videos, contacts, and it must hold at least three entries.
        mTitles = getResources().getStringArray(R.array.titles);
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mContactFragment);
    }

    @Override
    public void initData() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ReceivePagerAdapter pagerAdapter = new ReceivePagerAdapter(getChildFragmentManager());
        // A limit equal to the page count keeps all three children alive at once, so no page is
        // torn down when the user swipes.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the page titles, so custom views can be set
        // only after this call.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener is added after setup, so it never sees the first selection; tab 0 is marked
        // selected here by hand.
        View tabView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvTabTitle = tabView.findViewById(R.id.tvTabTitle);
        ImageView ivTabSelector = tabView.findViewById(R.id.ivTabSelector);
        tvTabTitle.setAlpha(1.0f);
        ivTabSelector.setVisibility(View.VISIBLE);
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                // Looks the tab up again by position and reads the custom view set in the loop
                // above.
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tvTabTitle = tabView.findViewById(R.id.tvTabTitle);
                ImageView ivTabSelector = tabView.findViewById(R.id.ivTabSelector);
                tvTabTitle.setAlpha(1.0f);
                ivTabSelector.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tvTabTitle = tabView.findViewById(R.id.tvTabTitle);
                ImageView ivTabSelector = tabView.findViewById(R.id.ivTabSelector);
                tvTabTitle.setAlpha(0.5F);
                ivTabSelector.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Reads the fragment's list and titles directly, so getCount, getItem and getPageTitle stay in
     * step: position 1 yields the video page and the second title.
     */
    public class ReceivePagerAdapter extends FragmentPagerAdapter {

        public ReceivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_receive;
    }

    /**
     * Needs initView to have run, since the three child fields are null before it.
     */
    public void refreshData() {
        mPicFragment.refreshData();
        mVideoFragment.refreshData();
        mContactFragment.refreshData();
    }
}
