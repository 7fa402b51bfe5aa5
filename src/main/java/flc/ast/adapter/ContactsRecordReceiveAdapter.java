/*
 * Shows received contacts read-only in the shared contact row layout, reading name and phone
 * through the ContactInfo getters. It differs from the record adapter only in the item type it
 * binds.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

public class ContactsRecordReceiveAdapter extends StkProviderMultiAdapter<ContactInfo> {

    public ContactsRecordReceiveAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ReceiveContactProvider());
    }

    public class ReceiveContactProvider extends BaseItemProvider {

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
            ContactInfo item = (ContactInfo) data;
            helper.setText(R.id.tvMailListName, item.getName());
            helper.setText(R.id.tvMailListPhone, item.getPhone());
            // GONE, unlike INVISIBLE, also frees the space the selector took. It is set on every
            // bind so a recycled row stays consistent.
            helper.getView(R.id.ivMailListSelector).setVisibility(View.GONE);
        }
    }
}
