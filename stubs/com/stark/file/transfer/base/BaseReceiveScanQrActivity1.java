// Stand-in for the maker's transfer library (not served): the receiver's scanning screen. The
// camera decoder is a device; decoded text arrives through onScanResultCallback, named as in
// zxing-lite's CaptureActivity.
package com.stark.file.transfer.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.king.zxing.ViewfinderView;

import java.net.InetSocketAddress;
import java.net.Socket;

public abstract class BaseReceiveScanQrActivity1 extends AppCompatActivity {
    /** Port GetQrActivity waits on to learn that a receiver found it. */
    private static final int CHECK_PORT = 8898;

    protected ViewfinderView mViewfinderView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        mViewfinderView = findViewfinder(getWindow().getDecorView());
    }

    private ViewfinderView findViewfinder(View view) {
        if (view instanceof ViewfinderView) {
            return (ViewfinderView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewfinderView found = findViewfinder(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Called by the decoder with a scanned code holding the sender's address. Checks in the
     * background that the sender is waiting, then goes on to receive; on failure nothing happens.
     */
    public boolean onScanResultCallback(Result result) {
        final String ip = result.getText();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket socket = new Socket();
                    socket.connect(new InetSocketAddress(ip, CHECK_PORT), 5000);
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        goFileReceiveActivity(ip);
                        onAfterGoFileReceiveActivity();
                    }
                });
            }
        }).start();
        return true;
    }

    public abstract int getLayoutId();

    public abstract void goFileReceiveActivity(String ip);

    public abstract void onAfterGoFileReceiveActivity();
}
