/*
 * Shows device pictures in a selectable grid. Each bind loads the image path with Glide and shows
 * the entity's checked flag on two views. To toggle a selection, the caller changes isChecked and
 * rebinds the row.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class PhonePictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PhonePictureAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(120));
        addItemProvider(new PhonePictureProvider());
    }

    public class PhonePictureProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_picture;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            SelectMediaEntity item = (SelectMediaEntity) data;
            // With RESOURCE disk caching, Glide keeps the decoded, transformed image rather than
            // the source data, so rebinding a cell reuses the cached result.
            Glide.with(getContext()).load(item.getPath()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((RoundImageView) helper.getView(R.id.ivPictureImage));
            helper.getView(R.id.ivSelector).setSelected(item.isChecked());
            // Both branches are needed because a recycled cell keeps the visibility it had for its
            // last item. Without the else branch, a cell that was checked and is reused for an
            // unchecked picture would keep its background.
            if (item.isChecked()) {
                helper.getView(R.id.ivSelectBg).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivSelectBg).setVisibility(View.GONE);
            }
        }
    }
}
