// Stand-in for the maker's common library (not served): the RecyclerView its pages use.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class StkRecycleView extends RecyclerView {

    public StkRecycleView(Context context) {
        super(context);
    }

    public StkRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
