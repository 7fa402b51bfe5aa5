/*
 * Shows received images read-only in the picture cell layout. Images are loaded from the bean's
 * URI rather than a file path string, so Glide resolves each one as a Uri.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easy.cupable.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.ImgBean;
import stark.common.basic.view.RoundImageView;

public class PicRecordReceiveAdapter extends StkProviderMultiAdapter<ImgBean> {

    public PicRecordReceiveAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(120));
        addItemProvider(new ReceivePictureProvider());
    }

    public class ReceivePictureProvider extends BaseItemProvider {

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
            ImgBean item = (ImgBean) data;
            // No disk cache strategy is set, so Glide's default applies, unlike the path-based
            // picture adapters, which cache the RESOURCE form.
            Glide.with(getContext()).load(item.getUri()).into((RoundImageView) helper.getView(R.id.ivPictureImage));
            helper.getView(R.id.ivSelector).setVisibility(View.GONE);
        }
    }
}
