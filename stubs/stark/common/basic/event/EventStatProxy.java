// Stand-in for the maker's ad and statistics service (not served): records nothing and shows nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /**
     * The service would fill {@code container} on {@code activity}; there is no service here.
     */
    public void statEvent1(Activity activity, View container) {
    }
}
