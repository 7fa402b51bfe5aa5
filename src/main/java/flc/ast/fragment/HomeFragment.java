/*
 * Home screen fragment: it inflates fragment_home, registers itself as the click listener of four
 * labels, and sends each tap to its own action. The permission label opens PermissionDialog, whose
 * listener carries this fragment so the dialog's outcome can rewrite that label. Send records the
 * read-storage and contacts grant state in a static field before starting SendActivity, and
 * receive first asks utilcode for three permissions and starts ReceiveActivity only if they are
 * granted.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easy.cupable.R;

import flc.ast.activity.FeedbackActivity;
import flc.ast.activity.ReceiveActivity;
import flc.ast.activity.SendActivity;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.dialog.PermissionDialog;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Home page: the permission entry, send, receive and feedback.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The fragment itself is the listener for all four labels, so every tap ends in
        // onClickCallback, which tells them apart by view identity.
        mDataBinding.tvPermission.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvReceive.setOnClickListener(this);
        mDataBinding.tvFeedback.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.tvPermission) {
            PermissionDialog permissionDialog = new PermissionDialog(mContext);
            // The listener holds only this fragment; the permission result later writes
            // tvPermission's text through its binding.
            permissionDialog.setListener(new HomeFragmentCallback(this));
            permissionDialog.show();
        } else if (view == mDataBinding.tvSend) {
            // SendActivity.initData unboxes this, so it is set before every start.
            SendActivity.sHasPermission = PermissionUtils.isGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
            startActivity(SendActivity.class);
        } else if (view == mDataBinding.tvReceive) {
            // utilcode calls onGranted only when all three permissions are granted; otherwise
            // onDenied shows a toast and no screen starts.
            PermissionUtils.permission(Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // From home a finished transfer goes on to RecordActivity.
                            ReceiveActivity.sHasRecord = false;
                            startActivity(ReceiveActivity.class);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_no_granted);
                        }
                    })
                    .request();
        } else if (view == mDataBinding.tvFeedback) {
            // Feedback needs no permission and opens directly.
            startActivity(FeedbackActivity.class);
        }
    }
}
