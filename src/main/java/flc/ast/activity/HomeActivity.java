package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.easy.cupable.R;
import com.zy.devicelibrary.DeviceLibrary;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.InfoFragment;
import flc.ast.fragment.record.ReceiveFragment;
import flc.ast.fragment.record.SendFragment;

/**
 * Main screen: four pages in flContainer, added once and switched with hide/show by the bottom
 * tabs (InfoFragment reloads in onHiddenChanged). The selected tab is opaque, the others half
 * transparent.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private Fragment[] mFragments;
    private TextView[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // The device library starts before the information page reads its battery level.
        DeviceLibrary.init();
        mFragments = new Fragment[]{new HomeFragment(), new SendFragment(), new ReceiveFragment(), new InfoFragment()};
        mTabs = new TextView[]{mDataBinding.tvHome, mDataBinding.tvSendRecord, mDataBinding.tvReceiveRecord,
                mDataBinding.tvInfo};
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // A recreated activity gets its pages back from the fragment manager; they are not
            // added a second time.
            Fragment added = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (added != null) {
                mFragments[i] = added;
            } else {
                transaction.add(mDataBinding.flContainer.getId(), mFragments[i], String.valueOf(i));
            }
            mTabs[i].setOnClickListener(this);
        }
        transaction.commit();
        showTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
                mTabs[i].setAlpha(1.0f);
            } else {
                transaction.hide(mFragments[i]);
                mTabs[i].setAlpha(0.5f);
            }
        }
        transaction.commit();
    }
}
