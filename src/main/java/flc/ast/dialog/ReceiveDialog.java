/*
 * Centered progress dialog shown while receiving. It exposes its progress ring and two text views
 * as public fields so the owning activity can update them. When the listener is a
 * ReceiveActivityCallback, tapping cancel dismisses through the activity's reference and then
 * leaves the activity with onBackPressed.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.easy.cupable.R;

import flc.ast.activity.ReceiveActivityCallback;
import flc.ast.databinding.DialogReceiveStyleBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.view.CircularProgressView;

public class ReceiveDialog extends BaseSmartDialog<DialogReceiveStyleBinding>implements View.OnClickListener{
    private ReceiveDialogListener listener;
    /**
     * Assigned only in initView, so these fields stay null until the dialog's view has been built.
     */
    public CircularProgressView progressView;
    public TextView mPercentText;
    public TextView tvWaitReceive;

    public ReceiveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View rootView) {
        progressView=mDataBinding.progressView;
        mPercentText=mDataBinding.percentText;
        tvWaitReceive=mDataBinding.waitText;
        // The progress arc and the background track are drawn at the same width, 25, and each
        // takes a colour resource id.
        mDataBinding.progressView.setProgColor(R.color.out_color);
        mDataBinding.progressView.setProgWidth(25);
        mDataBinding.progressView.setBackColor(R.color.cpv_nei_color);
        mDataBinding.progressView.setBackWidth(25);
        // onClick checks R.id.ivCancelReceive, so cancelImage must carry that id to cancel.
        mDataBinding.cancelImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCancelReceive) {
            if (listener != null) {
                // The listener must be a ReceiveActivityCallback; any other listener type fails
                // this cast.
                ReceiveActivityCallback callback = (ReceiveActivityCallback) listener;
                callback.activity.mReceiveDialog.dismiss();
                callback.activity.onBackPressed();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_receive_style;
    }

    public interface ReceiveDialogListener{
    }

    public void setListener(ReceiveDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;

    }
}
