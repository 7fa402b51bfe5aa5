/*
 * Sender-side screen that shows a QR code of this device's IP address and waits for a receiver to
 * connect. initView shows the static transfer totals and builds the SendDialog. It draws the QR
 * code and registers a connectivity receiver that redraws it on network changes. It starts
 * TransferableSendManager's server socket, whose first client sets hasGoFileSend and opens the
 * dialog. A separate background task listens on its own port for a single connection. onDestroy
 * clears the send manager only if no client arrived, then unregisters the receiver and closes the
 * listening socket.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.easy.cupable.R;
import com.king.zxing.util.CodeUtils;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGetQrBinding;
import flc.ast.dialog.SendDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class GetQrActivity extends BaseAc<ActivityGetQrBinding> {

    private ImageView mQrCodeView;
    private BroadcastReceiver mNetReceiver;
    private ServerSocket mServerSocket;
    /**
     * Set once a client reaches the send manager's server; after that onDestroy no longer calls
     * clear() on the manager.
     */
    private boolean hasGoFileSend = false;
    public SendDialog mSendDialog;

    public static long sTotalSize;//发送的总大小
    public static long sSpendTime;//发送耗时

    @Override
    public int onCreate() {
        return R.layout.activity_get_qr;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        // sTotalSize and sSpendTime are static and are read once here, so the caller must set them
        // before this activity is created; the size is formatted as a memory size with one decimal
        // place.
        mDataBinding.tvSize.setText(ConvertUtils.byte2FitMemorySize(sTotalSize, 1));
        // The duration is shown as the raw number, with no unit added.
        mDataBinding.tvDuration.setText("" + sSpendTime);
        hasGoFileSend = false;

        ImageView qrCodeImage = mDataBinding.ivQrCode;
        mSendDialog = new SendDialog(mContext);

        mSendDialog.setListener(new GetQrActivityCallback(this));

        mQrCodeView = qrCodeImage;
        updateQrView(qrCodeImage);
        registerNetReceiver();
        // Tapping the code area regenerates the QR code, picking up the current IP.
        mDataBinding.flGetQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateQrView(qrCodeImage);
            }
        });

        //开启选中文件 -> socket文件发送服务监听
        TransferableSendManager sendManager = TransferableSendManager.getInstance();
        sendManager.createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                // Marking the send as started keeps onDestroy from clearing the send manager when
                // this screen closes.
                hasGoFileSend = true;
                mSendDialog.setTotalSize(sTotalSize);
                mSendDialog.show();
            }
        });

        createCheckConnectTask();

        mDataBinding.ivGetQrBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    /**
     * Blocks in the background until one client connects, then closes both sockets and emits true,
     * which is ignored. If binding or accept fails, the error is printed and true is still
     * emitted.
     */
    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    // 在 8898 端口等待一个客户端连接
                    mServerSocket = new ServerSocket(8898);
                    // accept blocks this background thread until a client connects; closing
                    // mServerSocket from destroyCheckConnectTask makes accept throw, which lands
                    // in the catch below.
                    mServerSocket.accept().close();
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {

            }
        });
    }

    /**
     * Closing the listening socket here ends a pending accept in the background task.
     */
    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    /**
     * The null check stops a second call from registering a second receiver; unregisterNetReceiver
     * resets the field so the pair can run again.
     */
    private void registerNetReceiver() {
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Redraws on every connectivity broadcast, so the code follows the address the
                    // device currently has.
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    private String getIp() {
        // 本机IP
        return NetworkUtils.getIPAddress(true);
    }

    private void updateQrView(ImageView qrCodeView) {
        int imgHeight = configQrCodeHeight();
        String ip = getIp();
        // With no address the code encodes the placeholder text "invalid_ip" instead of an empty
        // string.
        Bitmap qrCode = CodeUtils.createQRCode(TextUtils.isEmpty(ip) ? "invalid_ip" : ip, imgHeight);
        qrCodeView.setImageBitmap(qrCode);
    }

    public int configQrCodeHeight() {
        // Converts 300dp to pixels so the code scales with screen density; at density 3.0 this
        // gives 900 px for the square bitmap.
        return SizeUtils.dp2px(300.0F);
    }
}
