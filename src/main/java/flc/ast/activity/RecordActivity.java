/*
 * Shows received pictures, videos and contacts in three tabs. initData parses the stored contact
 * JSON and loads images and videos through MediaLoader. It records in three flags whether each
 * kind has data, and the clear button opens ClearReceiveDialog only when at least one flag is
 * true. initView builds the fragments, passes them the static sHasReceive value, and links a
 * TabLayout to a ViewPager. Custom tab views change their title alpha and indicator as tabs are
 * selected. The back button sets RESULT_OK, which makes ReceiveActivity close itself too when it
 * started this screen.
 */
package flc.ast.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.easy.cupable.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.bean.ContactBean;
import flc.ast.databinding.ActivityRecordBinding;
import flc.ast.dialog.ClearReceiveDialog;
import flc.ast.fragment.record.classify.ContactFragment;
import flc.ast.fragment.record.classify.PicFragment;
import flc.ast.fragment.record.classify.VideoFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.ImgBean;
import stark.common.basic.media.bean.VideoBean;

public class RecordActivity extends BaseAc<ActivityRecordBinding> {

    private List<Fragment> mFragmentList;
    private String[] mTitles;
    public ClearReceiveDialog mClearReceiveDialog;
    /**
     * Static, so it must be set before launch; ReceiveActivity sets it to true before starting
     * this screen for a result, and nothing here resets it.
     */
    public static boolean sHasReceive;
    public PicFragment mPicFragment;
    public VideoFragment mVideoFragment;
    public ContactFragment mContactFragment;

    /**
     * Filled in initData; the checks there treat a null list the same as an empty one, but the
     * field keeps the null.
     */
    public List<ImgBean> mReceivePicBeans;
    public List<VideoBean> mReceiveVideoBeans;

    /**
     * Set only in initData; any one of them being true is enough to open the clear dialog.
     */
    private boolean mHasReceivePicData;
    private boolean mHasReceiveVideoData;
    private boolean mHasReceiveContactData;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initData() {
        // The anonymous TypeToken subclass keeps the generic List<ContactBean> type so Gson can
        // build typed elements.
        Type type = new TypeToken<List<ContactBean>>() {
        }.getType();
        String storedJson = SPUtils.getInstance().getString("contact", "");
        List<ContactBean> receivedContacts = GsonUtils.fromJson(storedJson, type);
        // An empty stored string parses to null, so nothing stored means the contact flag is
        // false.
        if (receivedContacts == null || receivedContacts.size() == 0) {
            mHasReceiveContactData = false;
        } else {
            mHasReceiveContactData = true;
        }

        mReceivePicBeans = MediaLoader.loadImageLimitByPath(true);
        if (mReceivePicBeans == null || mReceivePicBeans.size() == 0) {
            mHasReceivePicData = false;
        } else {
            mHasReceivePicData = true;
        }

        mReceiveVideoBeans = MediaLoader.loadVideoLimitByPath(true);
        if (mReceiveVideoBeans == null || mReceiveVideoBeans.size() == 0) {
            mHasReceiveVideoData = false;
        } else {
            mHasReceiveVideoData = true;
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mContactFragment = new ContactFragment();
        mPicFragment = new PicFragment();
        mVideoFragment = new VideoFragment();

        // All three fragments get the same mHasReceive value before the adapter adds them to the
        // pager.
        if (sHasReceive) {
            mPicFragment.mHasReceive = true;
            mVideoFragment.mHasReceive = true;
            mContactFragment.mHasReceive = true;
        } else {
            mPicFragment.mHasReceive = false;
            mVideoFragment.mHasReceive = false;
            mContactFragment.mHasReceive = false;
        }

        mFragmentList = new ArrayList<>();
        mClearReceiveDialog = new ClearReceiveDialog(this);
        mClearReceiveDialog.setListener(new RecordActivityCallback(this));

        // The array needs at least three entries, because getTabView and getPageTitle index it by
        // page position 0 to 2.
        mTitles = getResources().getStringArray(R.array.titles);

        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mContactFragment);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvClear.setOnClickListener(this);

        initViewpager();
    }

    /**
     * Every tab view starts with its indicator hidden. After setup tab 0 is highlighted, and the
     * other titles keep the layout's alpha until they are first unselected, which sets 0.5.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        ((TextView) view.findViewById(R.id.tvTabTitle)).setText(mTitles[position]);
        (view.findViewById(R.id.ivTabSelector)).setVisibility(View.INVISIBLE);
        return view;
    }

    private void initViewpager() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        RecordPagerAdapter pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        // A limit of 3 keeps all three fragments alive across tab switches.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views must
        // be applied after this call, as the loop below does.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        //默认选中某个tab
        View customView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        ((TextView) customView.findViewById(R.id.tvTabTitle)).setAlpha(1.0f);
        (customView.findViewById(R.id.ivTabSelector)).setVisibility(View.VISIBLE);

        // Tab taps and pager swipes both reach this listener because setupWithViewPager links the
        // two. The selected tab gets full alpha and a visible indicator; the previous tab gets 0.5
        // alpha and a hidden indicator.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                View customView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                ((TextView) customView.findViewById(R.id.tvTabTitle)).setAlpha(1.0f);
                (customView.findViewById(R.id.ivTabSelector)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                ((TextView) customView.findViewById(R.id.tvTabTitle)).setAlpha(0.5f);
                (customView.findViewById(R.id.ivTabSelector)).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public class RecordPagerAdapter extends FragmentPagerAdapter {
        public RecordPagerAdapter(@NonNull FragmentManager fm) {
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
            // The tab strip takes these titles first; the loop in initViewpager then covers each
            // tab with a custom view showing the same title.
            return mTitles[position];
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // RESULT_OK makes ReceiveActivity close as well when it started this screen.
                setResult(RESULT_OK);
                onBackPressed();
                break;
            case R.id.tvClear:
                // The flags reflect what initData found and are not recomputed after the dialog
                // runs.
                if (mHasReceivePicData || mHasReceiveVideoData || mHasReceiveContactData) {
                    mClearReceiveDialog.show();
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify));
                }
                break;
            default:
                super.onClick(v);
        }
    }
}
