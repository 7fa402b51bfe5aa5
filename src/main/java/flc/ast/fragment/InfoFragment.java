/*
 * Device info screen that shows battery level and storage use and hosts one InfoTabFragment page
 * per title in R.array.info. initView loads the titles and runs infoData, which reads battery and
 * storage once and then subscribes to battery changes; initData then needs those titles to build
 * the pages, tabs and tab views. Each battery update refreshes the level text and copies state,
 * health and plug type into static fields of InfoTabFragment. It also pushes them to a child
 * fragment tagged InfoTabFragment if one exists, and sends them in a broadcast. The subscription
 * is renewed each time the fragment is shown again and dropped in onDestroyView.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.easy.cupable.R;
import com.google.android.material.tabs.TabLayout;
import com.zy.devicelibrary.DeviceLibrary;
import com.zy.devicelibrary.data.StorageInfo;

import flc.ast.databinding.FragmentInfoBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.BatteryUtil;
import stark.common.basic.event.EventStatProxy;

public class InfoFragment extends BaseNoModelFragment<FragmentInfoBinding> {

    /**
     * Tab titles from R.array.info, filled in initView and used for page arguments, page titles
     * and tab labels.
     */
    private String[] mTitle;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private InfoTabFragment mInfoTabFragment;
    private BatteryUtil.OnBatteryStatusChangedListener mBatteryListener;

    /**
     * Builds a tab's custom view from item_home_tab; if the titles are not loaded yet, the label
     * keeps the layout's own text.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (mTitle != null) {
            tvTitle.setText(mTitle[position]);
        }
        return view;
    }

    private void infoData() {
        // The initial level comes from DeviceLibrary until the first battery callback overwrites
        // the number text with the computed percentage.
        mDataBinding.numberText.setText("" +(int) DeviceLibrary.Battery.level);
        mDataBinding.progressBar.setProgress((int) DeviceLibrary.Battery.level);
        StorageInfo storageInfo=new StorageInfo();
        // byte2FitMemorySize renders the byte count with a unit fitted to its size.
        mDataBinding.totalStorageText.setText(ConvertUtils.byte2FitMemorySize(storageInfo.totalStorage));

        // Rounded percentage of used over total storage, for example 32 of 128 gives 25. If the
        // total is 0, the result is NaN or Infinity, which rounds to 0 or Long.MAX_VALUE.
        double usedPercent = (storageInfo.usedStorage*1.0/(storageInfo.totalStorage*1.0))*100;
        mDataBinding.useStorageText.setText(""+Math.round(usedPercent));
        // The ring's maximum is set to 100, so the rounded percentage maps straight onto it.
        mDataBinding.circleBar.setMaxNum(100f);
        mDataBinding.circleBar.setProgressNum(Math.round(usedPercent), 1000);

        // infoData runs from initView and each time the fragment is shown again. Each run
        // replaces the listener; onDestroyView removes the last one.
        BatteryUtil.unregisterBatteryStateChangedListener(mContext, mBatteryListener);
        BatteryUtil.registerBatteryStateChangedListener(mContext, mBatteryListener = new BatteryUtil.OnBatteryStatusChangedListener() {
            @Override
            public void onBatteryStatusChanged(BatteryUtil.BatteryInfo batteryInfo) {
                String state = "";
                switch (batteryInfo.getStatus()) {
                    // UNKNOWN and NOT_CHARGING leave the charge image as it was, so it keeps
                    // whatever the last charging, discharging or full status set.
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        state = getString(R.string.unkonwn_state);
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        state = getString(R.string.charge_ing);
                        mDataBinding.chargeImage.setVisibility(View.VISIBLE);
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        state = getString(R.string.dis_charge);
                        mDataBinding.chargeImage.setVisibility(View.GONE);
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        state = getString(R.string.not_charge);
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        state = getString(R.string.charge_full);
                        mDataBinding.chargeImage.setVisibility(View.VISIBLE);
                        break;
                }
                String health = "";
                switch (batteryInfo.getHealth()) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        health = "";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        health = getString(R.string.battery_good);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        health = getString(R.string.battery_heat);
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        health = getString(R.string.battery_dead);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        health = getString(R.string.battery_voltage_high);
                        break;
                    // The COLD case below default is still matched, because switch cases are
                    // chosen by label, not by position; every other unlisted health code gets the
                    // error text.
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    default:
                        health = getString(R.string.battery_unknow_error);
                        break;
                    case BatteryManager.BATTERY_HEALTH_COLD:
                        health = getString(R.string.battery_cold);
                        break;
                }
                String plugged = "";
                switch (batteryInfo.getPlugged()) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        plugged = getString(R.string.plugged_ac);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        plugged = getString(R.string.plugged_usb);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                        plugged = getString(R.string.plugged_wireless);
                        break;
                    // Any other value, such as 0 when running on battery, gives the other text.
                    default:
                        plugged = getString(R.string.plugged_other);
                }
                int level = batteryInfo.getLevel();
                int scale = batteryInfo.getScale();
                // Integer percentage of level over scale, for example 230 of 255 gives 23000 / 255
                // = 90.
                mDataBinding.numberText.setText("" + (level * 100 / scale));
                // The static fields keep the latest values so InfoTabFragment can read them
                // without this listener.
                InfoTabFragment.sChargeState = state;
                InfoTabFragment.sChargeHealth = health;
                InfoTabFragment.sChargeType = plugged;
                // Only a child fragment registered under the tag InfoTabFragment receives the
                // values directly.
                Fragment fragment = getChildFragmentManager().findFragmentByTag("InfoTabFragment");
                if (fragment instanceof InfoTabFragment) {
                    ((InfoTabFragment) fragment).getBatteryData(state, health, plugged);
                }

                // Receivers must use this exact action and the extra keys recharge, state, health
                // and way.
                Intent intent=new Intent("example.broadcast.recharge");
                // The recharge extra is always "1" in this broadcast.
                intent.putExtra("recharge", "1");
                intent.putExtra("state",state);
                intent.putExtra("health",health);
                intent.putExtra("way",plugged);
                getContext().sendBroadcast(intent);
            }
        });

    }


    @Override
    public int onCreate() {
        return R.layout.fragment_info;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.containerLayout);
        mTitle = getResources().getStringArray(R.array.info);
        infoData();
    }

    /**
     * Pager adapter over mFragmentList with titles from mTitle; both are index-aligned, so page i
     * carries title i.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (mFragmentList == null) {
                return null;
            }
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            if (mFragmentList == null || mFragmentList.size() == 0) {
                return 0;
            }
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (mTitle == null) {
                return "";
            }
            return mTitle[position];
        }


    }

    @Override
    public void initData() {
        // Relies on initView having filled mTitle; each title gets its own InfoTabFragment through
        // newInstance, so pages and titles share indices.
        for (int i = 0; i < mTitle.length; i++) {
            mInfoTabFragment = InfoTabFragment.newInstance(mTitle[i]);
            mFragmentList.add(mInfoTabFragment);
        }
        for (int i = 0; i < mTitle.length; i++) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(mTitle[i]));
        }
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mDataBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        mDataBinding.tabLayout.setFocusableInTouchMode(false);
        // An offscreen limit equal to the page count keeps every page alive while switching tabs.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so custom views are
        // attached only after this call.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mDataBinding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }
       // The first tab is styled as selected by hand because the listener below reacts only to
       // later selection changes; this needs at least one title.
       TextView tvTitle = mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTitle);
        tvTitle.setBackgroundResource(R.drawable.aasel);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));

        // Selecting a tab moves the pager and gives its label the selected background and white
        // text; unselecting restores the grey style.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                final TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setBackgroundResource(R.drawable.aasel);
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setBackgroundResource(R.drawable.aaunsel);
                tvTitle.setTextColor(Color.parseColor("#BCBCBC"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener registered by the last infoData call, so battery updates stop
        // touching the destroyed view binding.
        BatteryUtil.unregisterBatteryStateChangedListener(mContext, mBatteryListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the figures and renews the battery subscription.
        if (!hidden) {
            infoData();
        }
    }
}
