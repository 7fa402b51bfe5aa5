/*
 * Shows stored contact records read-only, using the same row layout as the selectable contact
 * list. Each row copies the bean's name and phone fields straight into the layout and removes the
 * selection marker.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;

import flc.ast.bean.ContactBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ContactsRecordAdapter extends StkProviderMultiAdapter<ContactBean> {

    public ContactsRecordAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new RecordContactProvider());
    }

    public class RecordContactProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            ContactBean item = (ContactBean) data;
            helper.setText(R.id.tvMailListName, item.name);
            helper.setText(R.id.tvMailListPhone, item.phone);
            // The marker is removed on every bind rather than once, so a recycled row never shows
            // it even though the layout is shared with the selectable list.
            helper.getView(R.id.ivMailListSelector).setVisibility(View.GONE);
        }
    }
}
