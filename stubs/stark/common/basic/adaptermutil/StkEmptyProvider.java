// Stand-in for the maker's common library (not served): the blank row of a provider adapter.
package stark.common.basic.adaptermutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A blank row {@code heightDp} tall. {@link StkProviderMultiAdapter} shows it once, after the
 * items, as a footer; no item ever has its type.
 */
public class StkEmptyProvider<T> extends BaseItemProvider<T> {

    public static final int EMPTY_TYPE = -1;

    private final int mHeightDp;

    public StkEmptyProvider(int heightDp) {
        mHeightDp = heightDp;
    }

    public View createSpaceView(Context context) {
        Space space = new Space(context);
        int height = Math.round(mHeightDp * context.getResources().getDisplayMetrics().density);
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return space;
    }

    @Override
    public int getItemViewType() {
        return EMPTY_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
