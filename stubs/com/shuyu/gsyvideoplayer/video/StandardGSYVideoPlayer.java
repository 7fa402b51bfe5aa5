// Stand-in for the GSYVideoPlayer library (not served): a plain video player view on android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

/**
 * Plays the address given to {@link #setUp} in a TextureView, under a top row of back button and
 * title and a full-screen button at the bottom right. Events reach the {@link VideoAllCallBack} on
 * the main thread, after the call that caused them returns; an address that can't be opened gives
 * onPlayError.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    /**
     * Only the video surface, back button, title and full-screen button are built. The library's
     * standard player also has a start button, a progress bar and time labels, which this stub
     * lacks.
     */
    private final TextureView mTextureView;
    private final TextView mBackButton;
    private final TextView mTitleTextView;
    private final TextView mFullscreenButton;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private VideoAllCallBack mCallBack;
    private String mUrl;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private boolean mPrepared;
    private boolean mFailed;
    private boolean mPlayWhenReady;
    private boolean mIsTouchWiget;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        mTextureView = new TextureView(context);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                if (mPlayer != null) {
                    mPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                if (mPlayer != null) {
                    mPlayer.setSurface(null);
                }
                mSurface.release();
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        mTextureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With touch control on, a tap pauses or goes on playing.
                if (!mIsTouchWiget) {
                    return;
                }
                if (mPlayWhenReady) {
                    onVideoPause();
                } else {
                    startPlayLogic();
                }
            }
        });

        mBackButton = new TextView(context);
        mBackButton.setText("←");
        mBackButton.setTextColor(Color.WHITE);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mBackButton.setPadding(padding, padding, padding, padding);
        mBackButton.setVisibility(GONE);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setPadding(padding * 4, padding, padding, padding);
        mTitleTextView.setVisibility(GONE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = new TextView(context);
        mFullscreenButton.setText("全屏");
        mFullscreenButton.setTextColor(Color.WHITE);
        mFullscreenButton.setPadding(padding, padding, padding, padding);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Takes the address to play and the title to show; the cache arguments are not used, the
     * address is read directly. Returns true once taken.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        release();
        mUrl = url;
        mFailed = false;
        mTitleTextView.setText(title);
        return true;
    }

    /**
     * Opens the address and plays it once it is prepared; on a player already open, goes on
     * playing. Does nothing after the address failed, until the next setUp.
     */
    public void startPlayLogic() {
        if (mFailed) {
            return;
        }
        mPlayWhenReady = true;
        if (mPlayer != null) {
            if (mPrepared && !mPlayer.isPlaying()) {
                mPlayer.start();
            }
            return;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                if (mCallBack != null) {
                    mCallBack.onPrepared(mUrl);
                }
                if (mPlayWhenReady) {
                    mp.start();
                }
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayWhenReady = false;
                if (mCallBack != null) {
                    mCallBack.onAutoComplete(mUrl);
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail();
                return true;
            }
        });
        if (mSurface != null) {
            mPlayer.setSurface(mSurface);
        }
        try {
            mPlayer.setDataSource(mUrl);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
            return;
        }
        final String url = mUrl;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.onStartPrepared(url);
                }
            }
        });
    }

    public void onVideoPause() {
        mPlayWhenReady = false;
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /** Goes on playing a paused player from where it stopped. */
    public void onVideoResume() {
        if (mPlayer != null && !mPlayWhenReady) {
            mPlayWhenReady = true;
            if (mPrepared) {
                mPlayer.start();
            }
        }
    }

    private void fail() {
        release();
        mFailed = true;
        final String url = mUrl;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.onPlayError(url);
                }
            }
        });
    }

    /** Frees the player; the next startPlayLogic opens the address anew. */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mPlayWhenReady = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }
}
