package com.zy.devicelibrary.data;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zy.devicelibrary.utils.DeviceUtils;

import java.util.Locale;

/**
 * Basic device facts: d_3 device name, a_4 system version, e screen resolution, b build number,
 * c_3 screen diagonal in inches as text.
 */
public class b {

    public String d_3;
    public String a_4;
    public String e;
    public String b;
    public String c_3;

    public b() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) DeviceUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        d_3 = Build.MANUFACTURER + " " + Build.MODEL;
        a_4 = "Android " + Build.VERSION.RELEASE;
        e = metrics.widthPixels + "x" + metrics.heightPixels;
        b = Build.DISPLAY;
        double widthInches = metrics.widthPixels / metrics.xdpi;
        double heightInches = metrics.heightPixels / metrics.ydpi;
        c_3 = String.format(Locale.US, "%.2f", Math.sqrt(widthInches * widthInches + heightInches * heightInches));
    }
}
