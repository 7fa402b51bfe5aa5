/*
 * Reads the device's name, OS version, build string and real screen metrics once, all in the
 * constructor. It then derives the resolution text and the screen's diagonal in inches from the
 * pixel counts and dpi.
 */
package com.zy.devicelibrary.data;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zy.devicelibrary.utils.DeviceUtils;

import java.util.Locale;

/**
 * Basic device facts: device name, system version, screen resolution, build number and screen
 * diagonal in inches as text.
 */
public class BasicInfo {

    public String deviceName;
    public String systemVersion;
    public String resolution;
    public String buildNumber;
    public String screenSize;

    public BasicInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) DeviceUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the full display, including system bar areas, so the resolution
        // reflects the whole panel.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        systemVersion = "Android " + Build.VERSION.RELEASE;
        resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        buildNumber = Build.DISPLAY;
        // Each pixel count divided by dpi gives inches. For example, 1080 px at 400 xdpi is 2.7
        // and 2400 px at 400 ydpi is 6.0, so the diagonal is sqrt(7.29 + 36) ≈ 6.58.
        double widthInches = metrics.widthPixels / metrics.xdpi;
        double heightInches = metrics.heightPixels / metrics.ydpi;
        // Locale.US keeps a dot as the decimal separator, giving "6.58" whatever the device
        // language.
        screenSize = String.format(Locale.US, "%.2f", Math.sqrt(widthInches * widthInches + heightInches * heightInches));
    }
}
