/*
 * Shows the contact list stored as JSON under the "contact" key of the default SPUtils store, or
 * an empty-state layout when there is none. initView builds the list and adapter, and initData,
 * also reached through refreshData, reads and parses the stored text again on each call, so it
 * relies on initView having run first. The bottom button either goes back when mHasReceive is set,
 * or asks for three permissions and then starts ReceiveActivity for a result.
 */
package flc.ast.fragment.record.classify;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easy.cupable.R;
import com.google.gson.reflect.TypeToken;

import flc.ast.ClickGuard;
import flc.ast.activity.ReceiveActivity;
import flc.ast.adapter.ContactsRecordReceiveAdapter;
import flc.ast.databinding.FragmentContactBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.bean.ContactInfo;

public class ContactFragment extends BaseNoModelFragment<FragmentContactBinding> {

    /**
     * Set from outside; when true, a button press only calls the activity's onBackPressed instead
     * of starting a new receive.
     */
    public boolean mHasReceive;

    private List<ContactInfo> mSelectFileList;

    private ContactsRecordReceiveAdapter mContactsRecordReceiveAdapter;

    @Override
    public void initData() {
        mSelectFileList.clear();
        // TypeToken keeps the generic List<ContactInfo> type so Gson can build a typed list; an
        // absent key falls back to the default given to getString, and whatever fromJson returns
        // then goes through the null or empty check below.
        Type type = new TypeToken<List<ContactInfo>>() {}.getType();
        List<ContactInfo> contactInfos = GsonUtils.fromJson(SPUtils.getInstance().getString("contact", ""), type);
        // Exactly one of notDataLayout and contactList is visible: notDataLayout when nothing is stored,
        // contactList when there is a list.
        if (contactInfos == null || contactInfos.size() == 0) {
            mDataBinding.notDataLayout.setVisibility(View.VISIBLE);
            mDataBinding.contactList.setVisibility(View.GONE);
        } else {
            mDataBinding.notDataLayout.setVisibility(View.GONE);
            mDataBinding.contactList.setVisibility(View.VISIBLE);
            // Only this branch feeds the adapter, so if the stored list later becomes empty the
            // adapter keeps its previous rows while contactList is hidden.
            mContactsRecordReceiveAdapter.setList(contactInfos);
        }
    }

    @Override
    public void initView() {
        mSelectFileList = new ArrayList<>();
        mDataBinding.contactList.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsRecordReceiveAdapter = new ContactsRecordReceiveAdapter();
        mDataBinding.contactList.setAdapter(mContactsRecordReceiveAdapter);
        mDataBinding.sendImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivToSend) {
            // Checked before both branches, so a tap that ClickGuard rejects neither goes back nor
            // asks for permissions.
            if (ClickGuard.isFastClick()) return;
            if (mHasReceive) {
                getActivity().onBackPressed();
            } else {
                PermissionUtils permissionUtils = PermissionUtils.permission(new String[]{
                        "android.permission.WRITE_CONTACTS", "android.permission.CAMERA",
                        "android.permission.ACCESS_FINE_LOCATION"});
                permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The static flag is assigned before the launch so its value is already in
                        // place when ReceiveActivity starts; 200 is the request code for the
                        // result.
                        ReceiveActivity.sHasRecord = true;
                        startActivityForResult(new Intent(mContext, ReceiveActivity.class), 200);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.permission_no_granted);
                    }
                });
                // The callback is attached before request() is called, so it is in place before
                // any answer comes back.
                permissionUtils.request();
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_contact;
    }

    /**
     * Public entry for the host to reload from storage; it only reruns initData.
     */
    public void refreshData() {
        initData();
    }
}
