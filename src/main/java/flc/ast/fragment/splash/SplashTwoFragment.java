/*
 * Second intro page: it inflates fragment_splash_two, and its next-button tells the hosting intro
 * activity to move on to the third page.
 */
package flc.ast.fragment.splash;

import android.view.View;

import com.easy.cupable.R;

import flc.ast.activity.IntroActivity;
import flc.ast.databinding.FragmentSplashTwoBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Second intro page; its button turns to the third page.
 */
public class SplashTwoFragment extends BaseNoModelFragment<FragmentSplashTwoBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_splash_two;
    }

    @Override
    public void initView() {
        mDataBinding.tvNext.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Casts the host activity to IntroActivity, so this page only works inside it; any other host
     * throws ClassCastException.
     */
    @Override
    public void onClickCallback(View view) {
        ((IntroActivity) getActivity()).twoClickThree();
    }
}
