// Stand-in for the maker's common library (not served): a BaseRecyclerViewAdapterHelper provider adapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Every item is shown by the data provider of type {@link #ITEM_TYPE}. A {@link StkEmptyProvider}
 * added to it becomes a blank footer row at the end of the list, so the last items can be scrolled
 * clear of what floats over the list's bottom.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /**
     * The view type the callers' data providers give.
     */
    public static final int ITEM_TYPE = 1;

    private StkEmptyProvider<T> mEmptyProvider;

    public StkProviderMultiAdapter() {
        super();
    }

    /**
     * @param spanCount columns of the grid the list is shown in. The caller sets the grid itself,
     *                  and the footer row already spans all of its columns, so nothing else
     *                  depends on it.
     */
    public StkProviderMultiAdapter(int spanCount) {
        super();
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        if (provider instanceof StkEmptyProvider) {
            mEmptyProvider = (StkEmptyProvider<T>) provider;
        }
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return ITEM_TYPE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mEmptyProvider != null && !hasFooterLayout()) {
            addFooterView(mEmptyProvider.createSpaceView(recyclerView.getContext()));
        }
    }
}
