/*
 * Starts the device library and keeps the battery level current. init() runs DeviceInitTask, then
 * registers the battery receiver once, guarded by a static flag. It feeds the receiver the sticky
 * battery intent at once, so Battery.level holds a value before the next system broadcast. The
 * receiver converts the raw level and scale extras into a percentage.
 */
package com.zy.devicelibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.zy.devicelibrary.utils.DeviceInitTask;
import com.zy.devicelibrary.utils.DeviceUtils;

/**
 * Entry of the device library. init() initialises it and registers the battery receiver
 * (batteryReceiverRegistered tells whether it is registered); Battery.level holds the last battery
 * level in percent.
 */
public class DeviceLibrary {

    /**
     * Stays true for the life of the process once set. Later init() calls therefore skip
     * registration.
     */
    public static boolean batteryReceiverRegistered;

    /**
     * A single static instance, so the one registration and any direct onReceive calls share the
     * same object.
     */
    public static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when an extra is absent. The check below turns that case into no
            // update.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The check rejects a missing level and keeps the division off a zero or missing
            // scale. For example, level 45 and scale 50 give 45 * 100 / 50 = 90.0.
            if (level >= 0 && scale > 0) {
                Battery.level = level * 100f / scale;
            }
        }
    };

    public static Context getContext() {
        return DeviceUtils.getContext();
    }

    public static void init() {
        new DeviceInitTask().run();
        // Prevents a second registration of the same receiver on repeated init() calls.
        if (!batteryReceiverRegistered) {
            // For ACTION_BATTERY_CHANGED, registerReceiver returns the last sticky broadcast, or
            // null if there is none.
            Intent sticky = getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            batteryReceiverRegistered = true;
            // Feeding the sticky intent straight to the receiver sets Battery.level now, not only
            // at the next change.
            if (sticky != null) {
                batteryReceiver.onReceive(getContext(), sticky);
            }
        }
    }

    public static class Battery {
        /**
         * Stays 0 until the first valid reading. Each later reading overwrites it with a
         * percentage from 0 to 100.
         */
        public static float level;
    }
}
