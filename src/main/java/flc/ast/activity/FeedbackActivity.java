/*
 * Lets the user type feedback and submit it through StkApi.addFeedback. A text watcher keeps
 * mContent and mHasDesc in step with the input and swaps the submit button image. The click
 * handler reads those two fields to decide between sending the text and showing a hint toast.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.easy.cupable.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFeedbackBinding;

import stark.common.api.StkApi;
import stark.common.base.ResultCallback;

public class FeedbackActivity extends BaseAc<ActivityFeedbackBinding> {

    /**
     * Holds the last non-blank text. It is not cleared when the box becomes blank, so only
     * mHasDesc tells whether it is current.
     */
    private String mContent;
    private boolean mHasDesc = false;

    @Override
    public int onCreate() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivComment.setOnClickListener(this);

        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty: "  " trims to "" and disables submission,
                // while " a " passes and is stored untrimmed.
                if (!s.toString().trim().equals("")) {
                    mContent = s.toString();
                    mHasDesc = true;
                    mDataBinding.ivComment.setImageResource(R.drawable.aatijiaofk);
                } else {
                    mHasDesc = false;
                    mDataBinding.ivComment.setImageResource(R.drawable.aatjfk);
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivComment:
                if (mHasDesc) {
                    // Only a successful result shows a toast; when success is false the callback
                    // does nothing and msg is not used.
                    StkApi.addFeedback(this, mContent, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(boolean success, String msg, @Nullable Boolean obj) {
                            if (success) {
                                ToastUtils.showShort(R.string.submit_success);
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort(R.string.feedback_hint);
                }
                break;
            default:
                // Ids not handled here are passed to the base class click handler.
                super.onClick(v);
        }
    }
}
