package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.Locale;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.view.RoundImageView;

/**
 * Selectable video list; each row's selection state comes from the entity's checked flag.
 */
public class VideoSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public VideoSelectAdapter() {
        addItemProvider(new StkEmptyProvider<>(120));
        addItemProvider(new SelectVideoProvider());
    }

    public class SelectVideoProvider extends BaseItemProvider {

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
            SelectMediaEntity item = (SelectMediaEntity) data;
            Glide.with(getContext()).load(item.getPath()).into((RoundImageView) helper.getView(R.id.ivVideoImage));
            // The selector and the highlight follow the same flag. Both are set on every bind
            // because recycled rows keep their earlier state.
            helper.getView(R.id.ivSelector).setSelected(item.isChecked());
            ImageView ivSelectBg = helper.getView(R.id.ivSelectBg);
            if (item.isChecked()) {
                ivSelectBg.setVisibility(View.VISIBLE);
            } else {
                ivSelectBg.setVisibility(View.GONE);
            }
            // The duration is read from the file at the path each time the row is bound, not taken
            // from the entity, and is shown as mm:ss with hours dropped. It is a length, not a time
            // of day, so no time zone applies.
            long duration = MediaUtil.getDuration(item.getPath());
            helper.setText(R.id.tvDuration, String.format(Locale.getDefault(), "%02d:%02d", duration / 60000 % 60, duration / 1000 % 60));
        }
    }
}
