package com.zy.devicelibrary;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Where the device library gets its context: the application, as utilcode knows it.
 */
public class DeviceProvider {

    public static Context getContext() {
        return Utils.getApp();
    }
}
