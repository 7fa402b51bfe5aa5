/*
 * Receiver side of a file transfer. The base scanner activity reads the sender's QR code, then
 * this class connects to the scanned IP with TransferableReceiveManager and registers itself as
 * the listener. Count callbacks update a ReceiveDialog. Contact transfers are merged into a JSON
 * list kept in SPUtils under "contact". When every item has arrived it either returns RESULT_OK or
 * opens RecordActivity for a result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.easy.cupable.R;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.dialog.ReceiveDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.view.container.StkRelativeLayout;

public class ReceiveActivity extends BaseReceiveScanQrActivity1 implements TransferableReceiveManager.IReceiveListener {
    public ReceiveDialog mReceiveDialog;
    /**
     * When true, a finished transfer returns RESULT_OK and closes this screen instead of opening
     * RecordActivity.
     */
    public static boolean sHasRecord;

    @Override
    public void goFileReceiveActivity(String targetIp) {
        //接收端 连接socket服务端
        TransferableReceiveManager receiveManager = TransferableReceiveManager.getInstance();
        // The listener is set before connecting, so callbacks from this connection reach this
        // activity.
        receiveManager.setListener(this);
        receiveManager.connectSender(targetIp);
    }

    @Override
    public void initUI() {
        super.initUI();
        // 状态栏透明
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this, 16);
        StkRelativeLayout rlContainer = findViewById(R.id.rl_container);
        EventStatProxy.getInstance().statEvent1(this, rlContainer);

        TitleBar titleBar = findViewById(R.id.titleBar);

        // Clears the caption text drawn by the scanner's viewfinder.
        mViewfinderView.setLabelText("");
        mReceiveDialog = new ReceiveDialog(this);
        mReceiveDialog.setListener(new ReceiveActivityCallback(this));

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A RESULT_OK from RecordActivity, started with request code 200, closes this screen as
        // well; any other result code is ignored whatever the request code.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive;
    }

    @Override
    public void onAfterGoFileReceiveActivity() {
        //准备接收的文件进度条dialog
        mReceiveDialog.show();
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable transferable) {
        TransferableType transferType = transferable.getTransferType();

        // Only contact items are processed by this method; other transfer types pass through
        // without action.
        if (transferType == TransferableType.CONTACT) {
            // 通讯录处理，获取通讯录中的联系人列表
            TfContactInfo contactInfo = (TfContactInfo) transferable;
            Type type = new TypeToken<List<ContactInfo>>(){}.getType();
            String storedJson = SPUtils.getInstance().getString("contact", "");
            // Gson returns null for an empty stored string, so a first run yields null here and an
            // empty list is created below.
            List<ContactInfo> contactInfos = GsonUtils.fromJson(storedJson, type);
            List<ContactInfo> contactInfoList = contactInfo.getContactInfoList();
            // Returning here leaves the stored list unchanged.
            if (contactInfoList == null) {
                return;
            }

            if (contactInfos == null) {
                contactInfos = new ArrayList<>();
            }

            for (ContactInfo info : contactInfoList) {
                // contains relies on ContactInfo's equals, so entries already stored are skipped:
                // stored [A] plus incoming [A, B] saves [A, B].
                if (!contactInfos.contains(info)) {
                    contactInfos.add(info);
                }
            }

            String contactInfoJson = GsonUtils.toJson(contactInfos);
            SPUtils.getInstance().put("contact", contactInfoJson);
        }
    }

    @Override
    public void onGetTotalReceiveCount(int total) {
        mReceiveDialog.tvWaitReceive.setText(getString(R.string.receive_file) + "0/" + total);
    }

    @Override
    public void onCompleteCount(int total, int receivedCount) {
        // Float division avoids integer truncation: 3 of 8 gives 0.375 * 100 = 37.5, cast to 37.
        // With total 0 the quotient is NaN and the cast gives 0.
        int progress = (int) ((receivedCount * 1.0F / total) * 100);
        mReceiveDialog.progressView.setProgress(progress);
        mReceiveDialog.mPercentText.setText("" + progress);
        mReceiveDialog.tvWaitReceive.setText(getString(R.string.receive_file) + receivedCount + "/" + total);
        // Completion is detected by exact equality between received and total counts.
        if (receivedCount == total) {
            mReceiveDialog.dismiss();
            if (sHasRecord) {
                setResult(RESULT_OK);
                onBackPressed();
            } else {
                // Static flag read by RecordActivity.initView, which passes it to all three
                // fragments.
                RecordActivity.sHasReceive = true;
                // Uses request code 200; the dialog is then reset to 0 and "0/0" so a later
                // transfer starts from zero.
                startActivityForResult(new Intent(this, RecordActivity.class), 200);
                mReceiveDialog.progressView.setProgress(0);
                mReceiveDialog.mPercentText.setText("0");
                mReceiveDialog.tvWaitReceive.setText(getString(R.string.receive_file) + "0/" + 0);
            }
        }
    }

}
