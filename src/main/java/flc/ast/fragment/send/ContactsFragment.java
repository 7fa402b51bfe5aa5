/*
 * Loads the device contacts, drops any without a name or phone, lists the rest, and lets the user
 * toggle single contacts or all of them into the shared SelectFileManager selection. Selection is
 * kept in four places that the handlers update together: the selected flag on each ContactInfo,
 * the selectName list shared with the adapter, the manager's selectFileBeans, and the local
 * mSelectFileBeanList that clearContacts uses to pick which manager entries to remove. After each
 * change the host SendActivity, which mContext is cast to, is told whether all contacts are
 * selected and given the manager to refresh its bottom data. mHasPermission, set from outside,
 * decides whether the list or a permission layout is shown.
 */
package flc.ast.fragment.send;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cupable.R;

import flc.ast.activity.SendActivity;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.bean.ContactBean;
import flc.ast.databinding.FragmentContactsBinding;
import flc.ast.util.SelectFileManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

public class ContactsFragment extends BaseNoModelFragment<FragmentContactsBinding> {

    private ContactsAdapter mContactsAdapter;

    private List<ContactInfo> mContactInfoArrayList;
    /**
     * Read when the load result reaches accept, not when initData starts.
     */
    public boolean mHasPermission;

    private SelectFileManager mInstance;
    private List<ContactBean> mSelectFileBeans;
    private List<ContactBean> mSelectFileBeanList;
    /**
     * The same list object is handed to the adapter in initView, so adding and removing names here
     * is seen by the adapter too.
     */
    private List<String> selectName;

    @Override
    public void initData() {
        // Clearing and notifying first empties the visible list before the asynchronous load
        // refills it.
        mContactInfoArrayList.clear();
        mContactsAdapter.notifyDataSetChanged();
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {
            @Override
            @SuppressLint("MissingPermission")
            public void doBackground(ObservableEmitter emitter) {
                // The whole contact list from ContactUtil is emitted once and delivered to accept
                // below.
                emitter.onNext(ContactUtil.getAllContact());
            }

            @Override
            public void accept(List<ContactInfo> contactInfos) {
                // mHasPermission decides the view. When it is false, only notPermissionLayout is shown, whatever the
                // load returned.
                if (mHasPermission) {
                    mDataBinding.notPermissionLayout.setVisibility(View.GONE);
                    if (contactInfos == null || contactInfos.size() == 0) {
                        mDataBinding.notDataText.setVisibility(View.VISIBLE);
                        mDataBinding.contactList.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < contactInfos.size(); i++) {
                            if (TextUtils.isEmpty(contactInfos.get(i).getName()) ||
                                    TextUtils.isEmpty(contactInfos.get(i).getPhone())) {
                                contactInfos.remove(i);
                                // Stepping i back keeps the next contact, which has shifted into
                                // slot i, from being skipped: for [A, B without phone, C], B is
                                // removed at i = 1, i drops to 0 and the loop's increment then
                                // checks C at 1.
                                i--;
                            }
                        }
                        if (contactInfos.size() == 0) {
                            mDataBinding.notDataText.setVisibility(View.VISIBLE);
                            mDataBinding.contactList.setVisibility(View.GONE);
                        } else {
                            // Only the filtered contacts are copied in, and the adapter is given
                            // this list, so the adapter's items are the same ContactInfo objects
                            // that isSelectAll and selectMailListSelectAll walk over.
                            mContactInfoArrayList.addAll(contactInfos);
                            mDataBinding.notDataText.setVisibility(View.GONE);
                            mDataBinding.contactList.setVisibility(View.VISIBLE);
                            mContactsAdapter.setNewInstance(mContactInfoArrayList);
                            mContactsAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    mDataBinding.contactList.setVisibility(View.GONE);
                    mDataBinding.notDataText.setVisibility(View.GONE);
                    mDataBinding.notPermissionLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        selectName = new ArrayList<>();
        mContactInfoArrayList = new ArrayList<>();
        mInstance = SelectFileManager.getInstance();
        // Keeps a reference to the manager's list as read here, so removals made through mInstance
        // in clearContacts change the same list that mSelectFileBeans iterates.
        mSelectFileBeans = mInstance.selectFileBeans;
        mSelectFileBeanList = new ArrayList<>();
        mDataBinding.contactList.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactsAdapter();
        mDataBinding.contactList.setAdapter(mContactsAdapter);
        mContactsAdapter.selectedNames = selectName;
        mContactsAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_contacts;
    }

    /**
     * Reports true only when no loaded contact is unselected, so an empty list also reports true;
     * with three contacts and one unselected it reports false.
     */
    public void isSelectAll() {
        boolean hasUnselected = false;
        for (ContactInfo contactInfo : mContactInfoArrayList) {
            if (!contactInfo.isSelected()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            ((SendActivity) mContext).refreshSelectAll(false, 3);
        } else {
            ((SendActivity) mContext).refreshSelectAll(true, 3);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // index starts at -1 and is raised before each comparison, so at break it is the position
        // of the first name in selectName equal to the tapped contact's; when nothing matches,
        // isExist stays false and index is not used.
        int index = -1;
        boolean isExist = false;
        for (String string : selectName) {
            index++;
            if (mContactsAdapter.getItem(position).getName().equals(string)) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            mContactsAdapter.getItem(position).setSelected(false);
            // remove(int) removes by position here, using the index found above.
            selectName.remove(index);
        } else {
            mContactsAdapter.getItem(position).setSelected(true);
            selectName.add(mContactsAdapter.getItem(position).getName());
        }
        mContactsAdapter.notifyDataSetChanged();
        int index2 = -1;
        boolean isExist2 = false;
        // The manager list is searched on its own by ContactBean.name, so the bean found there is
        // the first one with an equal name, whatever selectName held.
        for (ContactBean contactBean : mSelectFileBeans) {
            index2++;
            if (mContactsAdapter.getItem(position).getName().equals(contactBean.name)) {
                isExist2 = true;
                break;
            }
        }
        if (isExist2) {
            mInstance.selectFileBeans.remove(index2);
        } else {
            // The bean added to the manager and the one added to mSelectFileBeanList differ only
            // in the fifth constructor argument, 1L against 0L.
            mInstance.selectFileBeans.add(new ContactBean("",
                    mContactsAdapter.getItem(position).getName(), mContactsAdapter.getItem(position).getPhone(),
                    3, 1L, false));
            mSelectFileBeanList.add(new ContactBean("",
                    mContactsAdapter.getItem(position).getName(), mContactsAdapter.getItem(position).getPhone(),
                    3, 0L, false));
        }
        // Afterwards the host's select-all state and bottom data are refreshed from the manager.
        isSelectAll();
        ((SendActivity) mContext).refreshBottomData(mInstance);
    }

    public void refreshData() {
        initData();
    }

    /**
     * Removes from the manager's list each bean whose path equals the path of some bean in
     * mSelectFileBeanList; i-- after a removal keeps the shifted next bean from being skipped, and
     * break stops comparing a bean already removed.
     */
    private void clearContacts() {
        for (int i = 0; i < this.mSelectFileBeans.size(); i++) {
            boolean isDel = false;
            for (int k = 0; k < this.mSelectFileBeanList.size(); k++) {
                if (this.mSelectFileBeans.get(i).path.equals(this.mSelectFileBeanList.get(k).path)) {
                    isDel = true;
                }
                if (isDel) {
                    this.mInstance.selectFileBeans.remove(i);
                    i--;
                    break;
                }
            }
        }
    }

    /**
     * With true, selectName, the matching manager entries and the local list are emptied first,
     * then every loaded contact is marked selected and added to all three.
     */
    public void selectMailListSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            if (selectName != null) {
                selectName.clear();
            }
            if (mInstance != null) {
                clearContacts();
            }
            if (mSelectFileBeanList != null) {
                mSelectFileBeanList.clear();
            }
        }
        // With false, each pass deselects one contact and clears selectName and the manager
        // entries again; with no loaded contacts the loop never runs and nothing is cleared, and
        // mSelectFileBeanList is left as it is in this branch.
        for (ContactInfo contactInfo : mContactInfoArrayList) {
            if (isSelectAll) {
                contactInfo.setSelected(true);
                this.selectName.add(contactInfo.getName());
                mInstance.selectFileBeans.add(new ContactBean("",
                        contactInfo.getName(), contactInfo.getPhone(),
                        3, 1L, false));
                mSelectFileBeanList.add(new ContactBean("",
                        contactInfo.getName(), contactInfo.getPhone(),
                        3, 0L, true));
            } else {
                contactInfo.setSelected(false);
                selectName.clear();
                clearContacts();
            }
        }
        // One adapter refresh after the loop redraws all changed rows, then the host's bottom data
        // is refreshed from the manager.
        mContactsAdapter.notifyDataSetChanged();
        ((SendActivity) mContext).refreshBottomData(mInstance);
    }
}
