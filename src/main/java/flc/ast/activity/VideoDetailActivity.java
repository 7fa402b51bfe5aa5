/*
 * Plays one video whose address and title come from two static fields, which the caller must set
 * before starting this screen. initView sets up the player, starts playback at once and wires the
 * fullscreen and back buttons. The lifecycle methods pause on leaving the foreground, resume on
 * return, and release the player on destroy. Of the player callbacks, only a play error does
 * anything: it shows a short toast.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.easy.cupable.R;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoDetailBinding;

public class VideoDetailActivity extends BaseAc<ActivityVideoDetailBinding> implements VideoAllCallBack {

    /**
     * Both must be set before this screen starts; initView reads them once, so later changes do
     * not affect a running player.
     */
    public static String videoPreviewUrl;//视频地址
    public static String videoPlayTitle;//视频标题
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Ties screen rotation to the player; the fullscreen button goes through resolveByClick on it.
     */
    public OrientationUtils orientationUtils;

    @Override
    public int onCreate() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        videoPlayer = mDataBinding.videoPlayer;
        //设置播放URL
        videoPlayer.setUp(videoPreviewUrl, true, null, videoPlayTitle);
        //显示标题
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //开启返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer, null);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        // The player's back button pauses playback before leaving, so sound stops before the
        // screen closes.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.onVideoPause();
                onBackPressed();
            }
        });
        // Playback starts right away; the callback is attached just after, so onPlayError is what
        // reports a failure.
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground. onResume goes on from there.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused before release so playback has stopped when its resources are
        // freed.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
            videoPlayer.release();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // The only callback with a body: any play error shows a short toast and nothing else.
        ToastUtils.showShort(R.string.error);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }

}
