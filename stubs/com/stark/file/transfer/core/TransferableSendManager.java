// Stand-in for the maker's transfer library (not served): the sending side. Opens a server socket,
// waits for one receiver and writes the item count, then each item, over TCP.
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class TransferableSendManager {
    /** Port the sender listens on and the receiver connects to. */
    public static final int PORT = 8899;

    private static TransferableSendManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> mTransferables = new ArrayList<>();
    private ISendListener mSendListener;
    private ServerSocket mServerSocket;
    private Socket mClient;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    public void setTransferables(List<Transferable> transferables) {
        mTransferables = transferables;
    }

    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
    }

    public void createServerSocket(final IServerCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ServerSocket serverSocket = new ServerSocket(PORT);
                    mServerSocket = serverSocket;
                    Socket client = serverSocket.accept();
                    mClient = client;
                    serverSocket.close();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFirstClientCome();
                        }
                    });
                    send(client);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void clear() {
        mTransferables = new ArrayList<>();
        close(mServerSocket);
        close(mClient);
    }

    private void send(Socket client) throws IOException {
        List<Transferable> items = new ArrayList<>(mTransferables);
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
        final int total = items.size();
        out.writeInt(total);
        for (int i = 0; i < total; i++) {
            Transferable item = items.get(i);
            out.writeUTF(item.getTransferType().name());
            if (item instanceof FileInfo) {
                writeFile(out, (FileInfo) item);
            } else {
                List<ContactInfo> contacts = ((TfContactInfo) item).getContactInfoList();
                out.writeInt(contacts.size());
                for (ContactInfo contact : contacts) {
                    writeStr(out, contact.getName());
                    writeStr(out, contact.getPhone());
                }
            }
            out.flush();
            final int sent = i + 1;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSendListener != null) {
                        mSendListener.onCompleteCount(total, sent);
                    }
                }
            });
        }
        client.close();
    }

    /** Name, type, then the content in chunks (length + bytes), ended by a zero length. */
    private void writeFile(DataOutputStream out, FileInfo info) throws IOException {
        writeStr(out, info.getName());
        writeStr(out, info.getType() == null ? null : info.getType().name());
        String path = info.getPath();
        InputStream in = path.startsWith("content://")
                ? Utils.getApp().getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path);
        try {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.writeInt(n);
                out.write(buf, 0, n);
            }
            out.writeInt(0);
        } finally {
            in.close();
        }
    }

    static void writeStr(DataOutputStream out, String s) throws IOException {
        out.writeBoolean(s != null);
        if (s != null) {
            out.writeUTF(s);
        }
    }

    static void close(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int total, int sent);
    }
}
