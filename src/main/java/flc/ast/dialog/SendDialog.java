/*
 * Centered send-progress dialog that registers itself with the TransferableSendManager singleton
 * when its view is built. As sent counts arrive it redraws its ring and texts. When every item has
 * been sent, it closes through the GetQrActivity callback and steps back from that activity. The
 * cancel button clears the send manager and dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.easy.cupable.R;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.activity.GetQrActivityCallback;
import flc.ast.databinding.DialogSendStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class SendDialog extends BaseSmartDialog<DialogSendStyleBinding> implements TransferableSendManager.ISendListener,View.OnClickListener{

    private SendDialogListener listener;
    private long mTotalSize;

    public SendDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    public void initView(View rootView) {
        // Registration happens here, so count updates only reach a dialog whose view has been
        // built.
        TransferableSendManager.getInstance().setSendListener(this);
        mDataBinding.progressView.setProgColor(R.color.out_color);
        mDataBinding.progressView.setProgWidth(15);
        mDataBinding.progressView.setBackColor(R.color.cpv_nei_color);
        mDataBinding.progressView.setBackWidth(15);
        mDataBinding.cancelImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCancelSend) {
            TransferableSendManager.getInstance().clear();
            dismiss();
        }
    }


    @Override
    public void onCompleteCount(final int totalCount, final int sentCount) {
        // Float division keeps the fraction until the int cast truncates it: 2 of 3 gives 66, 3 of
        // 4 gives 75.
        int newProgress = (int) (sentCount * 1.0f / totalCount * 100);
        mDataBinding.progressView.setProgress(newProgress);
        mDataBinding.percentText.setText("" + newProgress);
        mDataBinding.waitText.setText("已发送:"+sentCount + "/" + totalCount);

        // By the final count the listener must already be a GetQrActivityCallback, since it is
        // cast and used without a null check.
        if (sentCount == totalCount) {
            GetQrActivityCallback callback = (GetQrActivityCallback) listener;
            callback.activity.mSendDialog.dismiss();
            callback.activity.onBackPressed();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_style;
    }

    public interface SendDialogListener{
    }

    public void setListener(SendDialogListener listener) {
        this.listener = listener;
    }
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public void setTotalSize(long totalSize) {
        this.mTotalSize = totalSize;
    }


}
