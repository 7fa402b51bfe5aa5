// Stand-in for the maker's common library (not served): a BaseRecyclerViewAdapterHelper adapter whose rows are data bindings.
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * Each row is bound from {@code layoutResId}; when {@code variableId} is not 0 the row's item is set
 * on the binding under that variable.
 */
public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    private final int mVariableId;

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        mVariableId = variableId;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        DB binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        if (mVariableId != 0) {
            binding.setVariable(mVariableId, item);
        }
        binding.executePendingBindings();
    }
}
