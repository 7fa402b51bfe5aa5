// Stand-in for the maker's common library (not served): battery state from the battery broadcast.
package stark.common.basic.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a receiver for {@link Intent#ACTION_BATTERY_CHANGED} on the given context; the listener
 * hears the current state at once (the broadcast is sticky) and every change after it, until it is
 * unregistered.
 */
public class BatteryUtil {

    private static final Map<OnBatteryStatusChangedListener, BroadcastReceiver> sReceivers = new HashMap<>();

    public interface OnBatteryStatusChangedListener {
        void onBatteryStatusChanged(BatteryInfo batteryInfo);
    }

    public static void registerBatteryStateChangedListener(Context context,
                                                           final OnBatteryStatusChangedListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onBatteryStatusChanged(new BatteryInfo(intent));
            }
        };
        sReceivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Stops the given listener's updates; a listener that isn't registered (or null) is ignored. */
    public static void unregisterBatteryStateChangedListener(Context context, OnBatteryStatusChangedListener listener) {
        BroadcastReceiver receiver = sReceivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * The values of one battery broadcast, as {@link BatteryManager} defines them.
     */
    public static class BatteryInfo {
        private final int status;
        private final int health;
        private final int plugged;
        private final int level;
        private final int scale;

        BatteryInfo(Intent intent) {
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        }

        public int getStatus() {
            return status;
        }

        public int getHealth() {
            return health;
        }

        public int getPlugged() {
            return plugged;
        }

        public int getLevel() {
            return level;
        }

        public int getScale() {
            return scale;
        }
    }
}
