// Stand-in for the maker's common library (not served): status bar helpers.
package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * {@code with(activity).init()} lets the page draw under a transparent status bar;
 * {@link #setStatusBarTranslate(Activity, int)} then tints the bar black at the given alpha.
 */
public class StatusBarUtils {

    private final Activity mActivity;

    private StatusBarUtils(Activity activity) {
        mActivity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param alpha 0 (clear) to 255 (black)
     */
    public static void setStatusBarTranslate(Activity activity, int alpha) {
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }
}
