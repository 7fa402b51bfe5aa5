/*
 * Centered confirm dialog that clears the owning RecordActivity's receive records when the clear
 * image is tapped, reaching the activity through its listener. On confirm it deletes each
 * unselected picture and video through the content resolver and drops it from its list. It then
 * overwrites the stored contact records, refreshes the three fragments and the activity, and hides
 * the progress dialog. Cancel only dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.easy.cupable.R;

import flc.ast.activity.RecordActivity;
import flc.ast.activity.RecordActivityCallback;
import flc.ast.databinding.DialogClearReceiveRecordStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class ClearReceiveDialog extends BaseSmartDialog<DialogClearReceiveRecordStyleBinding> implements View.OnClickListener {
    /**
     * Marker listener that onClick casts to RecordActivityCallback; with none set, tapping clear
     * does nothing, not even dismiss.
     */
    private ClearReceiveDialogListener listener;

    public ClearReceiveDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initView(View rootView) {
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id == R.id.ivClear) {
            if (listener != null) {
                RecordActivityCallback callback = (RecordActivityCallback) listener;
                // The dialog closes through the activity's own reference before the progress
                // dialog appears.
                callback.activity.mClearReceiveDialog.dismiss();
                RecordActivity activity = callback.activity;
                activity.showDialog(activity.getString(R.string.delete_ing));
                // Entries that are not selected are removed from the list and their media deleted
                if (activity.mReceivePicBeans != null && activity.mReceivePicBeans.size() != 0) {
                    for (int i = 0; i < activity.mReceivePicBeans.size(); i++) {
                        if (!activity.mReceivePicBeans.get(i).isSelected()) {
                            activity.mContext.getContentResolver()
                                    .delete(Uri.parse(activity.mReceivePicBeans.get(i).getUri()), null, null);
                            activity.mReceivePicBeans.remove(i);
                            // Stepping back after a removal rechecks slot i, which now holds the
                            // next entry: removing b from [a,b,c] moves c into index 1, and the
                            // next pass checks it.
                            i--;
                        }
                    }
                }
                if (activity.mReceiveVideoBeans != null && activity.mReceiveVideoBeans.size() != 0) {
                    for (int i = 0; i < activity.mReceiveVideoBeans.size(); i++) {
                        if (!activity.mReceiveVideoBeans.get(i).isSelected()) {
                            activity.mContext.getContentResolver()
                                    .delete(Uri.parse(activity.mReceiveVideoBeans.get(i).getUri()), null, null);
                            activity.mReceiveVideoBeans.remove(i);
                            i--;
                        }
                    }
                }
                // Clear the stored contact records
                String json = GsonUtils.toJson(null);
                SPUtils.getInstance().put("contact", json);
                activity.mPicFragment.refreshData();
                activity.mVideoFragment.refreshData();
                activity.mContactFragment.refreshData();
                // The fragments refresh from the pruned lists before the activity reloads its
                // data, and the progress dialog hides only after both.
                activity.initData();
                activity.dismissDialog();
                ToastUtils.showShort(R.string.delete);
            }
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_clear_receive_record_style;
    }

    public interface ClearReceiveDialogListener {
    }

    public void setListener(ClearReceiveDialogListener listener) {
        this.listener = listener;
    }
}
