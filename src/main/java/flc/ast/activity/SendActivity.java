/*
 * Lets the user pick pictures, videos and contacts across three tabs, then hands the picks to the
 * transfer library and opens the QR screen. The fragments record picks in the shared
 * SelectFileManager list. The select-all button acts on the tab that mType names, flipping a
 * per-tab flag that refreshSelectAll can overwrite from outside. On confirm, startQr asks for fine
 * location and turns each picked entry into a Transferable for TransferableSendManager. It also
 * writes the byte total and estimate into GetQrActivity's static fields before starting it. The
 * shared list is cleared when this screen is destroyed.
 */
package flc.ast.activity;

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

import com.blankj.utilcode.util.ToastUtils;
import com.easy.cupable.R;
import com.google.android.material.tabs.TabLayout;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.ClickGuard;
import flc.ast.bean.ContactBean;
import flc.ast.databinding.ActivitySendBinding;
import flc.ast.fragment.send.ContactsFragment;
import flc.ast.fragment.send.PictureFragment;
import flc.ast.fragment.send.VideoFragment;
import flc.ast.util.SelectFileManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.StkPermissionHelper;

public class SendActivity extends BaseAc<ActivitySendBinding> {

    /**
     * initData reads this as a plain boolean, so it must be assigned before this screen's initData
     * runs; true shows the bottom send bar and marks every fragment as having access.
     */
    public static Boolean sHasPermission;//是否有权限
    /**
     * Changed only by the tab listener in initViewpager and read when the select-all button is
     * tapped.
     */
    private Integer mType = 1;//默认1全选图片，2全选视频，3全选联系人
    private ContactsFragment mContactsFragment;
    private PictureFragment mPictureFragment;
    private VideoFragment mVideoFragment;
    private List<Fragment> mFragmentList;
    private String[] mTitles;
    /**
     * For each tab, true means the next select-all tap selects everything and false means it
     * clears; the button flips the flag, and refreshSelectAll overwrites it from outside.
     */
    private Boolean mClickPicAll = true;
    private Boolean mClickVideoAll = true;
    private Boolean mClickContactAll = true;
    /**
     * Set together by getSendFileSize and handed to GetQrActivity in startQr.
     */
    private long spendTime,totalSize;

    @Override
    public int onCreate() {
        return R.layout.activity_send;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mFragmentList = new ArrayList<>();
        mPictureFragment = new PictureFragment();
        mVideoFragment = new VideoFragment();
        mContactsFragment = new ContactsFragment();
        // The adapter indexes this array by page position, so it needs at least as many entries as
        // there are fragments, three here.
        mTitles = getResources().getStringArray(R.array.titles);
        // The order added fixes page positions: 0 pictures, 1 videos, 2 contacts, which the tab
        // listener maps to mType 1, 2 and 3.
        mFragmentList.add(mPictureFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mContactsFragment);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSelectAll.setOnClickListener(this);
        mDataBinding.tvConfirmTransfer.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (sHasPermission) {
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
            mPictureFragment.mHasPermission = true;
            mVideoFragment.mHasPermission = true;
            mContactsFragment.mHasPermission = true;
        } else {
            mDataBinding.llBottom.setVisibility(View.GONE);
            mPictureFragment.mHasPermission = false;
            mVideoFragment.mHasPermission = false;
            mContactsFragment.mHasPermission = false;
        }
        initViewpager();
    }

    @Override
    public void onClick(View v) {
        // Back is handled here directly; every other click is passed to the base class.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSelectAll:
                // Acts only on the tab now showing, switching the button icon between the selected
                // and unselected drawables together with that tab's flag.
                switch (mType) {
                    case 1:
                        // E.g. on the picture tab with the flag true, a tap selects all pictures,
                        // shows the selected icon and sets the flag false, so the next tap clears
                        // them again.
                        if (mClickPicAll) {
                            mPictureFragment.selectPictureSelectAll(true);
                            mDataBinding.ivSelectAll.setImageResource(R.drawable.aaqxqx);
                            mClickPicAll = false;
                        } else {
                            mPictureFragment.selectPictureSelectAll(false);
                            mDataBinding.ivSelectAll.setImageResource(R.drawable.aaqx);
                            mClickPicAll = true;
                        }
                        break;
                    case 2:
                        if (mClickVideoAll) {
                            mVideoFragment.selectVideoSelectAll(true);
                            mDataBinding.ivSelectAll.setImageResource(R.drawable.aaqxqx);
                            mClickVideoAll = false;
                        } else {
                            mVideoFragment.selectVideoSelectAll(false);
                            mDataBinding.ivSelectAll.setImageResource(R.drawable.aaqx);
                            mClickVideoAll = true;
                        }
                        break;
                    case 3:
                        if (mClickContactAll) {
                            mContactsFragment.selectMailListSelectAll(true);
                            mDataBinding.ivSelectAll.setImageResource(R.drawable.aaqxqx);
                            mClickContactAll = false;
                        } else {
                            mContactsFragment.selectMailListSelectAll(false);
                            mDataBinding.ivSelectAll.setImageResource(R.drawable.aaqx);
                            mClickContactAll = true;
                        }
                        break;
                }
                break;
            case R.id.tvConfirmTransfer:
                startQr();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selection list lives in a singleton and outlives this screen; clearing it here means
        // the next visit starts with nothing picked.
        SelectFileManager.getInstance().selectFileBeans.clear();
    }

    /**
     * Non-static so it can read the activity's fragment list and titles; the page count always
     * equals the fragment count.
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


    /**
     * Sums the byte sizes of all picked entries and divides by 22.5 MiB (23,592,960 bytes),
     * dropping the fraction; e.g. 50 MiB is 52,428,800 bytes, giving about 2.22, stored as 2.
     */
    private void getSendFileSize() {
        /*获取发送文件总容量*/
        totalSize = 0L;
        for (int i = 0; i < SelectFileManager.getInstance().selectFileBeans.size(); i++) {
            ContactBean contactBean = SelectFileManager.getInstance().selectFileBeans.get(i);
            long size = contactBean.size;
            totalSize += size;
        }
        /*计算预估时间*/
        double completeSize = totalSize / (22.5d * 1024 * 1024);
        spendTime = (long) completeSize;
        // Any non-empty selection under 22.5 MiB would drop to 0, so it is raised to 1; e.g. 1 MiB
        // gives about 0.04, stored as 1. An empty total stays 0.
        if (spendTime == 0 && totalSize != 0) {
            spendTime = 1;
        }
    }

    /**
     * 申请定位权限后打包所选内容并进入二维码页面
     */
    private void startQr() {
        // Nothing is packed unless fine location is granted; only onGranted is overridden in this
        // callback.
        StkPermissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .reqPermissionDesc(getString(R.string.permission_transfer_hint))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // An empty selection only shows a hint and never opens the QR screen.
                    if (SelectFileManager.getInstance().selectFileBeans.size() == 0) {
                        ToastUtils.showShort(R.string.transfer_hint);
                    } else {
                        // Run before packing so totalSize and spendTime are ready for the hand-off
                        // below.
                        getSendFileSize();
                        List<Transferable> sendList = new ArrayList<>();
                        List<ContactInfo> contactInfoList = new ArrayList<>();
                        for (ContactBean contactBean : SelectFileManager.getInstance().selectFileBeans) {
                            // Types 1 and 2 become file items tagged image or video; an entry
                            // whose type is not 1, 2 or 3 is left out.
                            if (contactBean.type == 1) {
                                //图片
                                sendList.add(new FileInfo(contactBean.name, contactBean.path, FileType.IMAGE, contactBean.size));
                            } else if (contactBean.type == 2) {
                                //视频
                                sendList.add(new FileInfo(contactBean.name, contactBean.path, FileType.VIDEO, contactBean.size));
                            } else if (contactBean.type == 3) {
                                //通讯录
                                ContactInfo info = new ContactInfo();
                                info.setName(contactBean.name);
                                info.setPhone(contactBean.phone);
                                contactInfoList.add(info);
                                // One item carries all the contacts: it is added with the first,
                                // and the later ones join its list.
                                if (contactInfoList.size() == 1) {
                                    sendList.add(new TfContactInfo(contactInfoList));
                                }
                            }
                        }
                        // The list is set even when the fast-click guard below stops the QR screen
                        // from opening.
                        TransferableSendManager.getInstance().setTransferables(sendList);
                        if (!ClickGuard.isFastClick()) {
                            // The static fields are written just before the start, so
                            // GetQrActivity reads this selection's values.
                            GetQrActivity.sTotalSize = totalSize;
                            GetQrActivity.sSpendTime = spendTime;
                            startActivity(new Intent(mContext, GetQrActivity.class));
                        }
                    }
                }
            })
            .request();
    }

    private void initViewpager() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        SendPagerAdapter sendPagerAdapter = new SendPagerAdapter(getSupportFragmentManager());
        // Keeps all three pages alive once created, so swiping between tabs does not tear down a
        // fragment's views and selection display.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(sendPagerAdapter);
        // This builds one tab per adapter page from the titles; the loop below replaces each tab's
        // view with the custom layout.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            // 获取自定义tab布局
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                View view = getTabView(i);
                tab.setCustomView(view);
            }
        }
        // 默认选中第一个，修改第一个的样式
        View tabView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView textView = tabView.findViewById(R.id.tvTabTitle);
        textView.setAlpha(1.0f);
        ImageView imageView = tabView.findViewById(R.id.ivTabSelector);
        imageView.setVisibility(View.VISIBLE);
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the page position to mType and asks that tab's fragment to check whether
                // everything in it is selected.
                switch (tab.getPosition()) {
                    case 0:
                        mType = 1;
                        mPictureFragment.isSelectAll();
                        break;
                    case 1:
                        mType = 2;
                        mVideoFragment.isSelectAll();
                        break;
                    case 2:
                        mType = 3;
                        mContactsFragment.isSelectAll();
                        break;
                    default:
                        break;
                }
                // Keeps the pager on the same page as the chosen tab.
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                // 获取自定义tab布局
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView textView = tabView.findViewById(R.id.tvTabTitle);
                // The selected tab is drawn at full opacity with its indicator shown;
                // onTabUnselected sets half opacity and hides the indicator.
                textView.setAlpha(1.0f);
                ImageView imageView = tabView.findViewById(R.id.ivTabSelector);
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 获取自定义tab布局
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView textView = tabView.findViewById(R.id.tvTabTitle);
                textView.setAlpha(0.5f);
                ImageView imageView = tabView.findViewById(R.id.ivTabSelector);
                imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 自定义tab布局
     *
     * @param position mTitles
     * @return 自定义tab布局
     */
    private View getTabView(int position) {
        // Inflated without a parent view; the tab takes it over through setCustomView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView textView = view.findViewById(R.id.tvTabTitle);
        textView.setText(mTitles[position]);
        ImageView imageView = view.findViewById(R.id.ivTabSelector);
        // Starts hidden, so only the tab highlighted later shows its indicator.
        imageView.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * 更新底部数据
     *
     * @param selectFileManager 获取fileList
     */
    public void refreshBottomData(SelectFileManager selectFileManager) {
        List<ContactBean> fileList = selectFileManager.selectFileBeans;
        // Shows how many entries are picked, not their total size.
        mDataBinding.tvConfirmTransfer.setText(getString(R.string.send_left_text) + "（" + fileList.size() + ")");
    }

    /**
     * 刷新查看全选
     *
     * @param isAllSelect true是全选，false是非全选
     * @param type        1图片，2视频，3通讯录
     */
    public void refreshSelectAll(boolean isAllSelect, int type) {
        // Sets the flag for type to the opposite of isAllSelect, so the next button tap undoes the
        // current state; e.g. true for type 2 sets mClickVideoAll false. The icon changes whatever
        // mType is, and a type other than 1 to 3 changes only the icon.
        if (isAllSelect) {
            switch (type) {
                case 1:
                    mClickPicAll = false;
                    break;
                case 2:
                    mClickVideoAll = false;
                    break;
                case 3:
                    mClickContactAll = false;
                    break;
            }
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aaqxqx);
        } else {
            switch (type) {
                case 1:
                    mClickPicAll = true;
                    break;
                case 2:
                    mClickVideoAll = true;
                    break;
                case 3:
                    mClickContactAll = true;
                    break;
            }
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aaqx);
        }
    }
}
