/*
 * Shows a three-column grid of media entries, lets the user tick them and mirrors each tick into
 * the shared selection list owned by the SelectFileManager singleton. initView has to run before
 * initData, a click or a select-all call, because it builds the lists, fetches the singleton and
 * attaches the adapter. initData feeds the grid from the list that reaches accept, or shows the
 * no-data text or the permission prompt according to mHasPermission. Every change to the shared
 * list ends with refreshBottomData on the hosting SendActivity, and every single tick also reports
 * select-all state through refreshSelectAll.
 */
package flc.ast.fragment.send;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cupable.R;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SendActivity;
import flc.ast.adapter.VideoSelectAdapter;
import flc.ast.bean.ContactBean;
import flc.ast.databinding.FragmentVideoBinding;
import flc.ast.util.SelectFileManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * 传送视频fragment界面
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {

    /**
     * Entities from the latest load. The adapter is given this same list in initData, so its items
     * and the select-all loops see one set of objects.
     */
    private List<SelectMediaEntity> mSelectMediaEntityList;
    /**
     * Set from outside this class and read only when the loaded list reaches accept, to choose
     * between the grid and the permission prompt.
     */
    public boolean mHasPermission;
    /**
     * ContactBeans this fragment has added to the shared list; clearVideo matches their uris to
     * decide which shared entries to remove. This class never removes from it.
     */
    private List<ContactBean> mSelectFileList;
    /**
     * Same list object as mInstance.selectFileBeans, taken in initView, so a removal through
     * either reference changes the one list.
     */
    private List<ContactBean> mSelectFileBeans;
    private VideoSelectAdapter mVideoSelectAdapter;
    private SelectFileManager mInstance;

    /**
     * 从全局选中列表中移除本界面添加过的文件
     */
    private void clearVideo() {
        // Each shared entry whose uri matches any local one is removed, and i steps back so the
        // element that moves into slot i is examined next. For example, shared [A,B,C] with local
        // [B,C] keeps A, removes B at i=1, then C at i=1 again, leaving [A].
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
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        mSelectMediaEntityList = new ArrayList<>();
        mSelectFileList = new ArrayList<>();
        mInstance = SelectFileManager.getInstance();
        mSelectFileBeans = mInstance.selectFileBeans;
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVideoSelectAdapter = new VideoSelectAdapter();
        mDataBinding.videoList.setAdapter(mVideoSelectAdapter);
        mVideoSelectAdapter.setOnItemClickListener(this);
        mDataBinding.openPermissionImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> t) {
                // Without permission the stored list keeps its old entries and only the prompt is
                // shown. With permission it is cleared before refilling, so repeated refreshData
                // calls do not stack duplicates.
                if (mHasPermission) {
                    mSelectMediaEntityList.clear();
                    mDataBinding.notPermissionLayout.setVisibility(View.GONE);
                    // A null or empty result shows the no-data text in place of the grid.
                    if (t != null && t.size() != 0) {
                        mSelectMediaEntityList.addAll(t);
                        mDataBinding.notDataText.setVisibility(View.GONE);
                        mDataBinding.videoList.setVisibility(View.VISIBLE);
                        mVideoSelectAdapter.setNewInstance(mSelectMediaEntityList);
                        mVideoSelectAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.notDataText.setVisibility(View.VISIBLE);
                        mDataBinding.videoList.setVisibility(View.GONE);
                    }
                } else {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.notDataText.setVisibility(View.GONE);
                    mDataBinding.notPermissionLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(@NonNull ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The returned list is passed on to accept as allVideos.
                List<SelectMediaEntity> allVideos = com.stark.picselect.utils.a.a(mContext, 2);
                emitter.onNext(allVideos);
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
     * 2 passed along is the same value this fragment puts into its ContactBeans.
     */
    public void isSelectAll() {
        boolean hasUnchecked = false;
        for (SelectMediaEntity entity : mSelectMediaEntityList) {
            if (!entity.isChecked()) {
                hasUnchecked = true;
            }
        }
        if (hasUnchecked) {
            ((SendActivity) mContext).refreshSelectAll(false, 2);
        } else {
            ((SendActivity) mContext).refreshSelectAll(true, 2);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tick flips before isSelectAll runs, so the select-all state reflects this click.
        mVideoSelectAdapter.getItem(position).setChecked(!mVideoSelectAdapter.getItem(position).isChecked());
        mVideoSelectAdapter.notifyDataSetChanged();
        isSelectAll();
        boolean isRepeat = false;
        int remove = -1;
        // remove is incremented before each comparison, so at the break it is the index of the
        // matching shared entry. With shared [A,B,C] and a click on C, it stops at 2. If nothing
        // matches, remove is left at the last index and is not used.
        for (ContactBean bean : mSelectFileBeans) {
            remove++;
            if (mVideoSelectAdapter.getItem(position).getUri().equals(bean.uri)) {
                isRepeat = true;
                break;
            }
        }
        // A matching uri means the file is already shared, so only that shared entry is removed.
        // Otherwise a new bean is appended to both the shared and the local list.
        if (isRepeat) {
            mInstance.selectFileBeans.remove(remove);
        } else {
            mInstance.selectFileBeans.add(new ContactBean(
                    mVideoSelectAdapter.getItem(position).getUri(),
                    mVideoSelectAdapter.getItem(position).getMediaName(),
                    "",
                    2,
                    mVideoSelectAdapter.getItem(position).getSize(), false));
            mSelectFileList.add(new ContactBean(
                    mVideoSelectAdapter.getItem(position).getUri(),
                    mVideoSelectAdapter.getItem(position).getMediaName(),
                    "",
                    2,
                    mVideoSelectAdapter.getItem(position).getSize(), true));
        }
        ((SendActivity) mContext).refreshBottomData(mInstance);
    }

    /**
     * 如果全选，就将所有选中，否则清除
     */
    public void selectVideoSelectAll(boolean isSelectAll) {
        // Unchecked entities are first appended to both lists, then every entity takes the new
        // state. For example, with A unchecked and B checked, only A is appended, and both end
        // checked when isSelectAll is true.
        for (SelectMediaEntity entity : mSelectMediaEntityList) {
            if (!entity.isChecked()) {
                mInstance.selectFileBeans.add(new ContactBean(
                        entity.getUri(),
                        entity.getMediaName(),
                        "",
                        2,
                        entity.getSize(), false));
                mSelectFileList.add(new ContactBean(
                        entity.getUri(),
                        entity.getMediaName(),
                        "",
                        2,
                        entity.getSize(), false));
            }
            if (isSelectAll) {
                entity.setChecked(true);
            } else {
                // When clearing, clearVideo runs on every pass and removes each shared entry whose
                // uri appears in the local list, including beans just appended above.
                clearVideo();
                entity.setChecked(false);
            }
        }
        mVideoSelectAdapter.notifyDataSetChanged();
        ((SendActivity) mContext).refreshBottomData(mInstance);
    }
}
