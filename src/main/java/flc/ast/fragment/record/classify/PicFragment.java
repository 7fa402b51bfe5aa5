/*
 * Shows the images returned by MediaLoader.loadImageLimitByPath in a three-column grid, or an
 * empty state, and opens PictureDetailActivity for a tapped image by handing its URI over through
 * a static field. The bottom button either goes back when mHasReceive is set, or asks for three
 * permissions and starts ReceiveActivity for a result. A RESULT_OK result reloads the grid through
 * initData, and refreshData gives the host the same reload.
 */
package flc.ast.fragment.record.classify;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cupable.R;

import flc.ast.ClickGuard;
import flc.ast.activity.PictureDetailActivity;
import flc.ast.activity.ReceiveActivity;
import flc.ast.adapter.PicRecordReceiveAdapter;
import flc.ast.databinding.FragmentPicBinding;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.ImgBean;

public class PicFragment extends BaseNoModelFragment<FragmentPicBinding> {

    /**
     * Set from outside; when true, the button only calls the activity's onBackPressed.
     */
    public boolean mHasReceive;

    private PicRecordReceiveAdapter mPicRecordReceiveAdapter;

    @Override
    public void initData() {
        // A null or empty result resets the text on hintText and the image on sendImage, hides picList
        // and shows notDataLayout. Otherwise picList shows the list and notDataLayout is hidden.
        List<ImgBean> list = MediaLoader.loadImageLimitByPath(true);
        if (list == null || list.size() == 0) {
            mDataBinding.hintText.setText(R.string.no_receive_data);
            mDataBinding.sendImage.setImageResource(R.drawable.aaqujs);
            mDataBinding.picList.setVisibility(View.GONE);
            mDataBinding.notDataLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.picList.setVisibility(View.VISIBLE);
            mDataBinding.notDataLayout.setVisibility(View.GONE);
            // The hint text and image set in the empty branch are not put back here, so once the
            // empty state has been shown they keep those values during this view's life.
            mPicRecordReceiveAdapter.setList(list);
        }
    }

    @Override
    public void initView() {
        // Three images per row.
        mDataBinding.picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicRecordReceiveAdapter = new PicRecordReceiveAdapter();
        mDataBinding.picList.setAdapter(mPicRecordReceiveAdapter);
        // Item taps come back to this fragment's onItemClickCallback.
        mPicRecordReceiveAdapter.setOnItemClickListener(this);

        mDataBinding.sendImage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, leaves the grid as it is; the request code is
        // not checked.
        if (resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivToSend) {
            // Checked before both branches, so a rejected tap neither goes back nor asks for
            // permissions.
            if (ClickGuard.isFastClick()) return;
            if (mHasReceive) {
                getActivity().onBackPressed();
            } else {
                PermissionUtils permissionUtils = PermissionUtils.permission(new String[]{
                        "android.permission.WRITE_CONTACTS", "android.permission.CAMERA",
                        "android.permission.ACCESS_FINE_LOCATION"});
                permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The static flag is set before starting ReceiveActivity; 200 is the
                        // request code that onActivityResult receives back.
                        ReceiveActivity.sHasRecord = true;
                        startActivityForResult(new Intent(mContext, ReceiveActivity.class), 200);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.permission_no_granted);
                    }
                });
                // The callback is attached first so it is in place before the permission answer
                // arrives.
                permissionUtils.request();
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The static field is assigned before startActivity so the URI of the tapped item is in
        // place when the detail activity is launched.
        PictureDetailActivity.sPhotoPath = mPicRecordReceiveAdapter.getItem(position).getUri();
        startActivity(PictureDetailActivity.class);
    }

    public void refreshData() {
        initData();
    }
}
