package com.zy.devicelibrary.utils;

import android.content.Context;

import com.zy.devicelibrary.DeviceProvider;

/**
 * Holds the context the device library reads from. Readers that come before init get the
 * provider's context.
 */
public class DeviceUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext != null ? sContext : DeviceProvider.getContext();
    }
}
