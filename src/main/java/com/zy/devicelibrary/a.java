package com.zy.devicelibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.zy.devicelibrary.utils.DeviceInitTask;
import com.zy.devicelibrary.utils.DeviceUtils;

/**
 * Entry of the device library. b() initialises it and registers the battery receiver c (d tells
 * whether it is registered); b.a holds the last battery level in percent.
 */
public class a {

    public static boolean d;

    public static BroadcastReceiver c = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                b.a = level * 100f / scale;
            }
        }
    };

    public static Context a() {
        return DeviceUtils.getContext();
    }

    public static void b() {
        new DeviceInitTask().run();
        if (!d) {
            Intent sticky = a().registerReceiver(c, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            d = true;
            if (sticky != null) {
                c.onReceive(a(), sticky);
            }
        }
    }

    public static class b {
        public static float a;
    }
}
