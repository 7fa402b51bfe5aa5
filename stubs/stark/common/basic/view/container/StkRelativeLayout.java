// Stand-in for the maker's common library (not served): the RelativeLayout its pages use as a container.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class StkRelativeLayout extends RelativeLayout {

    public StkRelativeLayout(Context context) {
        super(context);
    }

    public StkRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
