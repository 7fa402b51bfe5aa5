/*
 * Keeps typed references to the video screen's root container and its StandardGSYVideoPlayer. A
 * subclass passes both in, and the constructor stores them in final fields after handing the root
 * and local field count to the base class.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the video screen: the container root and the player.
 */
public abstract class ActivityVideoDetailBinding extends ViewDataBinding
{
    /**
     * Despite the name, the shown subclass fills this from slot 0, which is the layout root
     * itself.
     */
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout titleBar;

    @NonNull
    public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer;

    @SuppressWarnings("deprecation")
    public ActivityVideoDetailBinding(Object bindingComponent, View root, int localFieldCount
        , stark.common.basic.view.container.StkRelativeLayout titleBar
        , com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.videoPlayer = videoPlayer;
    }
}
