/*
 * Dialog asking the user to allow location and Wi-Fi state access, acting on a HomeFragment
 * through its listener, which must be a HomeFragmentCallback. Cancel dismisses, marks the
 * fragment's permission text as not granted and shows a failure toast. Confirm dismisses and
 * starts a PermissionUtils request for three permissions. The request's result goes to a
 * PermissionGrantCallback built from the callback and the Wi-Fi state read at that moment.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easy.cupable.R;

import flc.ast.databinding.DialogPermissionBinding;
import flc.ast.fragment.HomeFragmentCallback;
import flc.ast.fragment.PermissionGrantCallback;

import stark.common.basic.base.BaseSmartDialog;

public class PermissionDialog extends BaseSmartDialog<DialogPermissionBinding> implements View.OnClickListener {


    /**
     * Marker-only listener; if it is unset, both buttons just dismiss the dialog.
     */
    private PermissionDialogListener listener;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View rootView) {
        mDataBinding.tvPermissionCancel.setOnClickListener(this);
        mDataBinding.tvPermissionConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id == R.id.tvPermissionCancel) {
            dismiss();
            if (listener != null) {
                HomeFragmentCallback callback = (HomeFragmentCallback) listener;
                // The label and toast report refusal without any system permission request being
                // made.
                callback.fragment.mDataBinding.tvPermission
                        .setText(callback.fragment.getString(R.string.not_permission));
                ToastUtils.showShort(R.string.failure_get_permission);
            }
        } else if (id == R.id.tvPermissionConfirm) {
            dismiss();
            if (listener != null) {
                HomeFragmentCallback callback = (HomeFragmentCallback) listener;
                // NetworkUtils.getWifiEnabled() is read before the request starts and passed unchanged to the grant
                // callback.
                boolean wifiEnabled = NetworkUtils.getWifiEnabled();
                // Plain manifest permission strings; coarse and fine location are both requested
                // alongside Wi-Fi state.
                String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION"};
                PermissionUtils permissionRequest = PermissionUtils.permission(permissions);
                // The grant callback is attached before request() is called.
                permissionRequest.callback(new PermissionGrantCallback(callback, wifiEnabled));
                permissionRequest.request();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    public interface PermissionDialogListener {
    }

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

}
