package flc.ast;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within INTERVAL ms of the last accepted one counts as a fast click.
 */
public class ClickGuard {

    private static final long INTERVAL = 500;
    private static long sLastClickTime = -INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
