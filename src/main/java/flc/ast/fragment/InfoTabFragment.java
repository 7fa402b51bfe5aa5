/*
 * Shows one list of device details, picked by the title passed to newInstance: basic device data,
 * battery state, or storage and memory sizes. initView reads the title, builds the adapter and
 * registers a receiver for the recharge broadcast. initData reads mTitle and mInfoBeans, so
 * initView must run first; it compares the title with string resources and calls one builder. Each
 * builder clears the shared mInfoBeans list, adds five rows of icon and text, and hands the list
 * to the adapter. Battery text comes from static fields that the receiver fills before it calls
 * initData again.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cupable.R;
import com.zy.devicelibrary.DeviceLibrary;
import com.zy.devicelibrary.data.BasicInfo;
import com.zy.devicelibrary.data.StorageInfo;

import flc.ast.adapter.InfoAdapter;
import flc.ast.bean.InfoBean;
import flc.ast.databinding.FragmentInfoTabBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class InfoTabFragment extends BaseNoModelFragment<FragmentInfoTabBinding> {

    /**
     * Bundle key under which newInstance stores the title that initView reads back.
     */
    private static final String KEY = "title";
    private String mTitle;
    private List<InfoBean> mInfoBeans;
    private InfoAdapter mInfoAdapter;
    /**
     * Static, so every instance shares it; it stays null until a broadcast with recharge "1"
     * arrives, and until then the battery rows get null text.
     */
    public static String sChargeState;
    public static String sChargeHealth;
    public static String sChargeType;

    public static InfoTabFragment newInstance(String title) {
        InfoTabFragment fragment = new InfoTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Any title that matches neither the basic nor the battery string falls through to the
        // storage rows.
        if (getString(R.string.basic_info).equals(mTitle)) {
            getBasicData();
        } else if (getString(R.string.battery_info).equals(mTitle)) {
            getBatteryData(sChargeState, sChargeHealth, sChargeType);
        } else {
            getStorageData();
        }
    }

    @Override
    public void initView() {
        // Arguments exist only when the fragment was built through newInstance.
        mTitle = getArguments().getString(KEY);
        DeviceLibrary.init();
        mInfoBeans = new ArrayList<>();
        mDataBinding.infoList.setLayoutManager(new LinearLayoutManager(mContext));
        mInfoAdapter = new InfoAdapter();
        mDataBinding.infoList.setAdapter(mInfoAdapter);
        mInfoAdapter.setOnItemClickListener(this);
        // Registered on each view creation; onDestroyView unregisters it, so the two stay paired.
        IntentFilter filter = new IntentFilter("example.broadcast.recharge");
        mContext.registerReceiver(broadcastReceiver, filter);

    }

    private void getBasicData() {
        mInfoBeans.clear();
        BasicInfo basicInfo = new BasicInfo();
        String screenSize = basicInfo.screenSize;
        // Keeps the first three characters of the screen size, so a value such as "6.67" becomes
        // "6.6"; a string shorter than three characters makes substring throw.
        String substring = screenSize.substring(0, 3);
        mInfoBeans.add(new InfoBean(R.drawable.aasbmc, basicInfo.deviceName));
        mInfoBeans.add(new InfoBean(R.drawable.aaxtbb, basicInfo.systemVersion));
        mInfoBeans.add(new InfoBean(R.drawable.aawlfbl, basicInfo.resolution));
        mInfoBeans.add(new InfoBean(R.drawable.aaxtgjh, basicInfo.buildNumber));
        mInfoBeans.add(new InfoBean(R.drawable.aasbcc, substring + getString(R.string.size_font)));
        mInfoAdapter.setList(mInfoBeans);
    }

    private void getStorageData() {
        mInfoBeans.clear();
        StorageInfo storageInfo = new StorageInfo();
        // byte2FitMemorySize turns a byte count into text with a fitting unit, so each row shows a
        // readable size.
        mInfoBeans.add(new InfoBean(R.drawable.aancdx, ConvertUtils.byte2FitMemorySize(storageInfo.totalStorage)));
        mInfoBeans.add(new InfoBean(R.drawable.aasyjs, ConvertUtils.byte2FitMemorySize(storageInfo.usedStorage)));
        mInfoBeans.add(new InfoBean(R.drawable.aahync, ConvertUtils.byte2FitMemorySize(storageInfo.totalMemory)));
        // This row shows total memory minus available memory, both read at once.
        mInfoBeans.add(new InfoBean(R.drawable.aabhync, ConvertUtils.byte2FitMemorySize((storageInfo.totalMemory - storageInfo.availableMemory))));
        mInfoBeans.add(new InfoBean(R.drawable.aaldnc, ConvertUtils.byte2FitMemorySize(storageInfo.availableMemory)));
        mInfoAdapter.setList(mInfoBeans);
    }

    public void getBatteryData(String chargeState, String chargeHealth, String chargeType) {
        mInfoBeans.clear();
        mInfoBeans.add(new InfoBean(R.drawable.aacdzt, chargeState));
        mInfoBeans.add(new InfoBean(R.drawable.aadcjkzt, chargeHealth));
        mInfoBeans.add(new InfoBean(R.drawable.aacdfs, chargeType));
        // Name and capacity are fixed string resources, not values read from the device.
        mInfoBeans.add(new InfoBean(R.drawable.aadclx, getString(R.string.battery_name)));
        mInfoBeans.add(new InfoBean(R.drawable.aadcrl, getString(R.string.battery_capacity)));
        mInfoAdapter.setList(mInfoBeans);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts whose recharge extra is missing or other than "1" leave the fields and
            // the list untouched.
            if ("1".equals(intent.getExtras().getString("recharge"))) {
                InfoTabFragment.sChargeState = intent.getExtras().getString("state");
                InfoTabFragment.sChargeHealth = intent.getExtras().getString("health");
                InfoTabFragment.sChargeType = intent.getExtras().getString("way");
                // Rebuilds whichever list this instance shows; only the battery tab reads the
                // fields just stored.
                initData();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration done in initView.
        mContext.unregisterReceiver(broadcastReceiver);
        // release the receiver held by the device library, if it is registered
        if (DeviceLibrary.batteryReceiverRegistered) {
            DeviceLibrary.getContext().unregisterReceiver(DeviceLibrary.batteryReceiver);
            DeviceLibrary.batteryReceiverRegistered = false;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_info_tab;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClickCallback(adapter, view, position);
    }
}
