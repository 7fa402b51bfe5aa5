package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;

import java.util.Locale;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.VideoBean;
import stark.common.basic.view.RoundImageView;

/**
 * Display-only video list built from VideoBean; it uses the same cell layout as the other video
 * adapters.
 */
public class VideoRecordReceiveAdapter extends StkProviderMultiAdapter<VideoBean> {

    public VideoRecordReceiveAdapter() {
        addItemProvider(new StkEmptyProvider<>(120));
        addItemProvider(new ReceiveVideoProvider());
    }

    public class ReceiveVideoProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            VideoBean item = (VideoBean) data;
            // Glide is given the video path and shows a frame from the video as the thumbnail.
            Glide.with(getContext()).load(item.getPath()).into((RoundImageView) helper.getView(R.id.ivVideoImage));
            // Selection is not offered here, so the selector is hidden.
            helper.getView(R.id.ivSelector).setVisibility(View.GONE);
            // The duration comes from the bean in milliseconds and is shown as mm:ss, so any hour
            // part is dropped. It is a length, not a time of day, so no time zone applies.
            helper.setText(R.id.tvDuration, String.format(Locale.getDefault(), "%02d:%02d", item.getDuration() / 60000 % 60, item.getDuration() / 1000 % 60));
        }
    }
}
