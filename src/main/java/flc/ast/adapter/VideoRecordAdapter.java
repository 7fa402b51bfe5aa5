package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;

import flc.ast.bean.ContactBean;

import java.util.Locale;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

/**
 * Display-only video list for stored records; it uses the video cell layout shared with
 * VideoSelectAdapter.
 */
public class VideoRecordAdapter extends StkProviderMultiAdapter<ContactBean> {

    public VideoRecordAdapter() {
        addItemProvider(new StkEmptyProvider<>(120));
        addItemProvider(new RecordVideoProvider());
    }

    public class RecordVideoProvider extends BaseItemProvider {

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
            ContactBean item = (ContactBean) data;
            // Glide is given the video path and shows a frame from the video as the thumbnail.
            Glide.with(getContext()).load(item.path).into((RoundImageView) helper.getView(R.id.ivVideoImage));
            // Selection is not offered here, so the selector is hidden.
            helper.getView(R.id.ivSelector).setVisibility(View.GONE);
            // duration is in milliseconds and is formatted with minutes and seconds only, so any
            // hour part is dropped. It is a length, not a time of day, so no time zone applies.
            helper.setText(R.id.tvDuration, String.format(Locale.getDefault(), "%02d:%02d", item.duration / 60000 % 60, item.duration / 1000 % 60));
        }
    }
}
