/*
 * First intro page: it inflates fragment_splash_one, and a tap on its next-button asks the hosting
 * intro activity to show the second page.
 */
package flc.ast.fragment.splash;

import android.view.View;

import com.easy.cupable.R;

import flc.ast.activity.IntroActivity;
import flc.ast.databinding.FragmentSplashOneBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * First intro page; its button turns to the second page.
 */
public class SplashOneFragment extends BaseNoModelFragment<FragmentSplashOneBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_splash_one;
    }

    @Override
    public void initView() {
        mDataBinding.tvNext.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Casting the host means this page must only be shown inside IntroActivity; anywhere else the
     * tap throws ClassCastException.
     */
    @Override
    public void onClickCallback(View view) {
        ((IntroActivity) getActivity()).oneClickTwo();
    }
}
