/*
 * Shows the same three child pages, pictures, videos and contacts, in a ViewPager with a
 * TabLayout, and adds a button that opens SendActivity. initView creates the children, reads the
 * titles and attaches the click listener. initData then builds the pager adapter and replaces each
 * tab with a custom view. The selected tab stays at full alpha with its selector image visible,
 * and the others drop to half alpha with it hidden. onClickCallback stores the storage and
 * contacts permission state on SendActivity before starting it, and refreshData forwards a refresh
 * to each child.
 */
package flc.ast.fragment.record;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.easy.cupable.R;
import com.google.android.material.tabs.TabLayout;

import flc.ast.activity.SendActivity;
import flc.ast.databinding.FragmentSendBinding;
import flc.ast.fragment.record.classify.ContactFragment;
import flc.ast.fragment.record.classify.PicFragment;
import flc.ast.fragment.record.classify.VideoFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class SendFragment extends BaseNoModelFragment<FragmentSendBinding> {
    
    private ContactFragment mContactFragment;
    private PicFragment mPicFragment;
    private VideoFragment mVideoFragment;

    private List<Fragment> mFragmentList;
    private String[] mTitles;

    /**
     * Every tab view is created in the unselected look; initData then marks tab 0, and the
     * listener handles later changes.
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
        // Page position indexes this array, so its order must follow the list below and it needs
        // at least three entries.
        mTitles = getResources().getStringArray(R.array.titles);
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mContactFragment);
        // Clicks reach onClickCallback through the base class.
        mDataBinding.ivToSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        SendPagerAdapter pagerAdapter = new SendPagerAdapter(getChildFragmentManager());
        // With the limit equal to the page count, all three children stay created while the user
        // moves between tabs.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        // This call rebuilds the tabs from getPageTitle, which is why the custom views are set
        // only afterwards.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Tab 0 is already selected before the listener exists, so its selected look is applied
        // here directly.
        View tabView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvTabTitle = tabView.findViewById(R.id.tvTabTitle);
        ImageView ivTabSelector = tabView.findViewById(R.id.ivTabSelector);
        tvTabTitle.setAlpha(1.0f);
        ivTabSelector.setVisibility(View.VISIBLE);
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tvTabTitle = tabView.findViewById(R.id.tvTabTitle);
                ImageView ivTabSelector = tabView.findViewById(R.id.ivTabSelector);
                tvTabTitle.setAlpha(1.0f);
                ivTabSelector.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs drop to half alpha and hide the selector, the reverse of
                // onTabSelected.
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
     * Backed by mFragmentList and mTitles, so position 2 gives the contact page and the third
     * title.
     */
    public class SendPagerAdapter extends FragmentPagerAdapter {

        public SendPagerAdapter(FragmentManager fm) {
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
        return R.layout.fragment_send;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results from the request started in onClickCallback are only passed on to the base class
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickCallback(View view) {
        // Views other than ivToSend are ignored.
        if (view.getId() == R.id.ivToSend) {
            // SendActivity.initData unboxes this, so it is set before the start, as home does.
            SendActivity.sHasPermission = PermissionUtils.isGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
            // Request code 200 marks this start; its result comes back through onActivityResult.
            startActivityForResult(new Intent(mContext, SendActivity.class), 200);
        }
    }

    /**
     * Requires initView first, because the child fields are assigned there.
     */
    public void refreshData() {
        mPicFragment.refreshData();
        mVideoFragment.refreshData();
        mContactFragment.refreshData();
    }
}
