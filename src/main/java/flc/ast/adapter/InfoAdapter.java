/*
 * Binds info items, each an icon resource id and a text, into a data-binding row layout.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.easy.cupable.R;

import flc.ast.bean.InfoBean;
import flc.ast.databinding.ItemRvInfoStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class InfoAdapter extends BaseDBRVAdapter<InfoBean, ItemRvInfoStyleBinding> {

    public InfoAdapter() {
        super(R.layout.item_rv_info_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvInfoStyleBinding> holder, InfoBean item) {
        // The base binding runs first, and then the icon and text are set through the generated
        // binding fields.
        super.convert(holder, item);
        ItemRvInfoStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivIcon.setImageResource(item.icon);
        dataBinding.tvInfo.setText(item.text);
    }
}
