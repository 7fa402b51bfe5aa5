/*
 * Shows stored picture records read-only, in the same cell layout as the picture picker. Each bind
 * loads the bean's path field through Glide with RESOURCE disk caching and hides the selector.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;

import flc.ast.bean.ContactBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class PicRecordAdapter extends StkProviderMultiAdapter<ContactBean> {

    public PicRecordAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(120));
        addItemProvider(new RecordPictureProvider());
    }

    public class RecordPictureProvider extends BaseItemProvider {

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
            ContactBean item = (ContactBean) data;
            Glide.with(getContext()).load(item.path).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((RoundImageView) helper.getView(R.id.ivPictureImage));
            // Only the selector is hidden here. Unlike the picker, this adapter never touches
            // ivSelectBg, so that view keeps the state set in the layout.
            helper.getView(R.id.ivSelector).setVisibility(View.GONE);
        }
    }
}
