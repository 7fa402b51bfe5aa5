/*
 * Lists contacts with a selection marker on each row whose name appears in selectedNames. The
 * constructor registers an empty provider, then the row provider. Each bind reads the shared
 * selectedNames list, so the caller owns that list and must rebind rows after changing it.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;

import java.util.List;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {
    /**
     * Must be assigned before any row is bound, because convert loops over it without a null
     * check.
     */
    public List<String> selectedNames;

    public ContactsAdapter() {

        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ContactItemProvider());
    }

    public class ContactItemProvider extends BaseItemProvider {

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
            boolean match = false;
            // The name match is exact and case-sensitive, and the loop stops at the first hit; for
            // example, with three names where the second matches, it makes two comparisons.
            for (String name : selectedNames) {
                if (item.getName().equals(name)) {
                    match = true;
                    break;
                }
            }
            helper.getView(R.id.ivMailListSelector).setSelected(match);
            helper.setText(R.id.tvMailListName, item.getName());
            helper.setText(R.id.tvMailListPhone, item.getPhone());
        }
    }
}
