/*
 * Shows a three-column grid of media entries, lets the user tick them and mirrors each tick into
 * the shared selection list held by the SelectFileManager singleton. initView must run before
 * initData, a click or a select-all call, because it creates the lists, takes the singleton and
 * binds the adapter. initData fills the grid from the list handed to accept, or shows the no-data
 * text or the permission prompt depending on mHasPermission. Each change to the shared list ends
 * with refreshBottomData on the hosting SendActivity, and each single tick also triggers a
 * select-all check through refreshSelectAll.
 */
package flc.ast.fragment.send;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cupable.R;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SendActivity;
import flc.ast.adapter.PhonePictureAdapter;
import flc.ast.bean.ContactBean;
import flc.ast.databinding.FragmentPictureBinding;
import flc.ast.util.SelectFileManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * 传送图片fragment界面
 */
public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {

    /**
     * Entities from the latest load, walked by the select-all loops. addAll copies references, so
     * checks set through the adapter items show up here too.
     */
    private List<SelectMediaEntity> mSelectMediaEntityList;
    private PhonePictureAdapter mPicAdapter;
    /**
     * Set from outside this class and read only when the loaded list reaches accept, to choose
     * between the grid and the permission prompt.
     */
    public boolean mHasPermission;
    /**
     * ContactBeans this fragment has added to the shared list; clearPic matches their uris to find
     * the shared entries to take out. This class adds to this list but never removes from it.
     */
    private List<ContactBean> mSelectFileList;
    /**
     * Same list object as mInstance.selectFileBeans, taken in initView, so a removal through
     * either name changes the one list.
     */
    private List<ContactBean> mSelectFileBeans;
    private SelectFileManager mInstance;

    /**
     * 从全局选中列表中移除本界面添加过的文件
     */
    private void clearPic() {
        // Each shared entry whose uri matches any local one is removed, and i steps back so the
        // element that shifts into slot i is checked next. For example, shared [A,B,C] with local
        // [A,B] removes A at i=0, then B at i=0 again, leaving [C].
        for (int i = 0; i < mSelectFileBeans.size(); i++) {
            for (int j = 0; j < mSelectFileList.size(); j++) {
                if (mSelectFileBeans.get(i).uri.equals(mSelectFileList.get(j).uri)) {
                    mInstance.selectFileBeans.remove(i);
                    i--;
                    break;
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView() {
        mSelectMediaEntityList = new ArrayList<>();
        mSelectFileList = new ArrayList<>();
        mInstance = SelectFileManager.getInstance();
        mSelectFileBeans = mInstance.selectFileBeans;
        mDataBinding.pictureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicAdapter = new PhonePictureAdapter();
        mDataBinding.pictureList.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(this);
        mDataBinding.openPermissionImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> t) {
                // Without permission the stored list is left as it was and only the prompt is
                // shown. With permission the old entries are cleared before the new ones are
                // added, so repeated refreshData calls do not duplicate them.
                if (mHasPermission) {
                    mSelectMediaEntityList.clear();
                    mDataBinding.notPermissionLayout.setVisibility(View.GONE);
                    // A null or empty result shows the no-data text in place of the grid.
                    if (t != null && t.size() != 0) {
                        mSelectMediaEntityList.addAll(t);
                        mPicAdapter.setNewInstance(t);
                        mDataBinding.notDataText.setVisibility(View.GONE);
                        mDataBinding.pictureList.setVisibility(View.VISIBLE);
                        mPicAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.notDataText.setVisibility(View.VISIBLE);
                        mDataBinding.pictureList.setVisibility(View.GONE);
                    }
                } else {
                    mDataBinding.pictureList.setVisibility(View.GONE);
                    mDataBinding.notDataText.setVisibility(View.GONE);
                    mDataBinding.notPermissionLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(@NonNull ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The returned list is passed on to accept as t.
                List<SelectMediaEntity> allPictures = com.stark.picselect.utils.a.a(mContext, 1);
                emitter.onNext(allPictures);
            }
        });
    }

    /**
     * Repeats the whole load, including the permission check on mHasPermission.
     */
    public void refreshData() {
        initData();
    }

    /**
     * Reports true only if every loaded entity is checked, so an empty list also reports true. The
     * 1 passed along is the same value this fragment puts into its ContactBeans.
     */
    public void isSelectAll() {
        boolean hasUnchecked = false;
        for (SelectMediaEntity entity : mSelectMediaEntityList) {
            if (!entity.isChecked()) {
                hasUnchecked = true;
            }
        }
        if (hasUnchecked) {
            ((SendActivity) mContext).refreshSelectAll(false, 1);
        } else {
            ((SendActivity) mContext).refreshSelectAll(true, 1);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tick flips first, so isSelectAll already sees the new state.
        mPicAdapter.getItem(position).setChecked(!mPicAdapter.getItem(position).isChecked());
        mPicAdapter.notifyDataSetChanged();
        isSelectAll();
        boolean isRepeat = false;
        int remove = -1;
        // remove is incremented before the comparison, so it equals the index of the current
        // shared entry. With shared [A,B] and a click on B, the loop stops at 1. If no uri
        // matches, remove is left at the last index and is not used.
        for (ContactBean bean : mSelectFileBeans) {
            remove++;
            if (mPicAdapter.getItem(position).getUri().equals(bean.uri)) {
                isRepeat = true;
                break;
            }
        }
        // A matching uri means the file is already shared, so only that shared entry is dropped.
        // Otherwise a new bean goes into both the shared and the local list.
        if (isRepeat) {
            mInstance.selectFileBeans.remove(remove);
        } else {
            mInstance.selectFileBeans.add(new ContactBean(
                    mPicAdapter.getItem(position).getUri(),
                    mPicAdapter.getItem(position).getMediaName(),
                    "",
                    1,
                    mPicAdapter.getItem(position).getSize(), false));
            mSelectFileList.add(new ContactBean(
                    mPicAdapter.getItem(position).getUri(),
                    mPicAdapter.getItem(position).getMediaName(),
                    "",
                    1,
                    mPicAdapter.getItem(position).getSize(), false));
        }
        ((SendActivity) mContext).refreshBottomData(mInstance);
    }

    /**
     * 如果全选，就将所有选中，否则清除
     */
    public void selectPictureSelectAll(boolean isSelectAll) {
        // Unchecked entities are first added to both lists, then every entity takes the new state.
        // For example, with A checked and B unchecked, only B is added, and both end checked when
        // isSelectAll is true.
        for (SelectMediaEntity entity : mSelectMediaEntityList) {
            if (!entity.isChecked()) {
                mInstance.selectFileBeans.add(new ContactBean(
                        entity.getUri(),
                        entity.getMediaName(),
                        "",
                        1,
                        entity.getSize(), false));
                mSelectFileList.add(new ContactBean(
                        entity.getUri(),
                        entity.getMediaName(),
                        "",
                        1,
                        entity.getSize(), true));
            }
            if (isSelectAll) {
                entity.setChecked(true);
            } else {
                // When clearing, clearPic runs on every pass and removes each shared entry whose
                // uri is in the local list, including beans just added above.
                clearPic();
                entity.setChecked(false);
            }
        }
        mPicAdapter.notifyDataSetChanged();
        ((SendActivity) mContext).refreshBottomData(mInstance);
    }

}
