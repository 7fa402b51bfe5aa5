/*
 * Shows the videos returned by MediaLoader.loadVideoLimitByPath in a three-column grid, or an
 * empty state, and opens VideoDetailActivity for a tapped video. The tap handler derives a title
 * from the file path and passes it, with the full path, through two static fields set before the
 * launch. The bottom button either goes back when mHasReceive is set, or asks for three
 * permissions and starts ReceiveActivity for a result. refreshData lets the host reload the grid
 * by rerunning initData.
 */
package flc.ast.fragment.record.classify;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cupable.R;

import flc.ast.ClickGuard;
import flc.ast.activity.ReceiveActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.VideoRecordReceiveAdapter;
import flc.ast.databinding.FragmentVideo2Binding;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.VideoBean;

public class VideoFragment extends BaseNoModelFragment<FragmentVideo2Binding> {

    /**
     * Set from outside; when true, the button only calls the activity's onBackPressed.
     */
    public boolean mHasReceive;

    private VideoRecordReceiveAdapter mVideoRecordReceiveAdapter;

    @Override
    public void initData() {
        // Empty and null results share the no-data state: text on hintText, image on sendImage, videoList hidden, notDataLayout
        // shown.
        List<VideoBean> list = MediaLoader.loadVideoLimitByPath(true);
        if (list == null || list.size() == 0) {
            mDataBinding.videoList.setVisibility(View.GONE);
            mDataBinding.hintText.setText(R.string.no_receive_data);
            mDataBinding.sendImage.setImageResource(R.drawable.aaqujs);
            mDataBinding.notDataLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.videoList.setVisibility(View.VISIBLE);
            mDataBinding.notDataLayout.setVisibility(View.GONE);
            // The empty-state hint text and image are not reset in this branch, so they keep the
            // values set when the list was last empty.
            mVideoRecordReceiveAdapter.setList(list);
        }
    }

    @Override
    public void initView() {
        // Three videos per row.
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVideoRecordReceiveAdapter = new VideoRecordReceiveAdapter();
        mDataBinding.videoList.setAdapter(mVideoRecordReceiveAdapter);
        // Item taps come back to this fragment's onItemClickCallback.
        mVideoRecordReceiveAdapter.setOnItemClickListener(this);

        mDataBinding.sendImage.setOnClickListener(this);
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
                        // The static flag is set before ReceiveActivity is started; 200 is the
                        // request code for the result.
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
        return R.layout.fragment_video2;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Title is the last segment of the video path
        String fileName = mVideoRecordReceiveAdapter.getItem(position).getPath();
        // If StringUtils.isEmpty accepts the path, the title is empty. Otherwise only the part after the last
        // File.separator is kept.
        if (StringUtils.isEmpty(fileName)) {
            fileName = "";
        } else {
            // Example: for "/a/b/clip.mp4" with "/" as separator, lastSeparator is 4 and the title
            // becomes "clip.mp4"; a path without any separator is kept whole.
            int lastSeparator = fileName.lastIndexOf(File.separator);
            if (lastSeparator != -1) {
                fileName = fileName.substring(lastSeparator + 1);
            }
        }
        VideoDetailActivity.videoPlayTitle = fileName;
        // The full path, not the trimmed title, is passed as the preview URL; both static fields
        // are set before startActivity.
        VideoDetailActivity.videoPreviewUrl = mVideoRecordReceiveAdapter.getItem(position).getPath();
        startActivity(VideoDetailActivity.class);
    }

    public void refreshData() {
        initData();
    }
}
