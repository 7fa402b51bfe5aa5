/*
 * Shows one picture full screen: initData loads the path held in the static sPhotoPath into the
 * image view with Glide, and the back button closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.easy.cupable.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPictureDetailBinding;

public class PictureDetailActivity extends BaseAc<ActivityPictureDetailBinding> {

    /**
     * Must be set by the caller before starting this activity, since initData reads it once.
     */
    public static String sPhotoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        
        mDataBinding.ivDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(sPhotoPath).into(mDataBinding.ivPrePhoto);
    }

}
