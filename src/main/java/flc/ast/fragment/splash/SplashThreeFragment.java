/*
 * Last intro page: its next-button starts the home screen and then finishes the activity hosting
 * the intro.
 */
package flc.ast.fragment.splash;

import android.view.View;

import com.easy.cupable.R;

import flc.ast.activity.HomeActivity;
import flc.ast.databinding.FragmentSplashThreeBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Last intro page; its button opens the home screen and closes the intro.
 */
public class SplashThreeFragment extends BaseNoModelFragment<FragmentSplashThreeBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_splash_three;
    }

    @Override
    public void initView() {
        mDataBinding.tvNext.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Home is started before finishing, so the intro leaves the back stack and Back from home
        // doesn't return to it.
        startActivity(HomeActivity.class);
        getActivity().finish();
    }
}
