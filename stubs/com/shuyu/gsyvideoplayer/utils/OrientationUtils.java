// Stand-in for the GSYVideoPlayer library (not served): turns the page for full-screen play.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

public class OrientationUtils {

    private final Activity mActivity;

    public OrientationUtils(Activity activity, View player, Object options) {
        mActivity = activity;
    }

    /**
     * Switches the page between landscape and portrait.
     */
    public void resolveByClick() {
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
