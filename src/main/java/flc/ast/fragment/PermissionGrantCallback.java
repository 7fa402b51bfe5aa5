package flc.ast.fragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easy.cupable.R;

/**
 * Result of the permission dialog's request: the home page's permission label tells whether the
 * permissions were granted and, if so, whether Wi-Fi was on when the request started.
 */
public class PermissionGrantCallback implements PermissionUtils.SimpleCallback {

    private final HomeFragmentCallback callback;
    private final boolean wifiEnabled;

    public PermissionGrantCallback(HomeFragmentCallback callback, boolean wifiEnabled) {
        this.callback = callback;
        this.wifiEnabled = wifiEnabled;
    }

    @Override
    public void onGranted() {
        callback.fragment.mDataBinding.tvPermission.setText(callback.fragment.getString(
                wifiEnabled ? R.string.permission_granted_wifi_on : R.string.permission_granted_wifi_off));
    }

    @Override
    public void onDenied() {
        callback.fragment.mDataBinding.tvPermission.setText(callback.fragment.getString(R.string.not_permission));
        ToastUtils.showShort(R.string.failure_get_permission);
    }
}
