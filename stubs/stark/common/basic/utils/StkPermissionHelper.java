// Stand-in for the maker's common library (not served): asks for permissions through utilcode's PermissionUtils.
package stark.common.basic.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

/**
 * {@code permission(...).reqPermissionDesc(why).callback(cb).request()}: when a permission still
 * has to be asked for, the description is shown first, then the system request runs and its
 * answer reaches the callback.
 */
public class StkPermissionHelper {

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(mPermissions)
                .explain(new PermissionUtils.OnExplainListener() {
                    @Override
                    public void explain(UtilsTransActivity activity, List<String> denied,
                                        ShouldRequest shouldRequest) {
                        if (!TextUtils.isEmpty(mDesc)) {
                            ToastUtils.showShort(mDesc);
                        }
                        shouldRequest.start(true);
                    }
                })
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (mCallback != null) {
                            mCallback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (mCallback != null) {
                            mCallback.onDenied();
                        }
                    }
                })
                .request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
