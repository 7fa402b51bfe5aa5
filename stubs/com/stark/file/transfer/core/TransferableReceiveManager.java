// Stand-in for the maker's transfer library (not served): the receiving side. Connects to the
// sender, reads the item count and each item; files go to MediaLoader.getLimitDir().
package com.stark.file.transfer.core;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaLoader;

public class TransferableReceiveManager {
    private static TransferableReceiveManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener mListener;

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableReceiveManager();
        }
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    public void connectSender(final String ip) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket = null;
                try {
                    socket = new Socket(ip, TransferableSendManager.PORT);
                    receive(new DataInputStream(new BufferedInputStream(socket.getInputStream())));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    TransferableSendManager.close(socket);
                }
            }
        }).start();
    }

    private void receive(DataInputStream in) throws IOException {
        final int total = in.readInt();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetTotalReceiveCount(total);
                }
            }
        });
        for (int i = 0; i < total; i++) {
            final Transferable item;
            if (TransferableType.valueOf(in.readUTF()) == TransferableType.FILE) {
                item = readFile(in);
            } else {
                int count = in.readInt();
                List<ContactInfo> contacts = new ArrayList<>();
                for (int j = 0; j < count; j++) {
                    ContactInfo contact = new ContactInfo();
                    contact.setName(readStr(in));
                    contact.setPhone(readStr(in));
                    contacts.add(contact);
                }
                item = new TfContactInfo(contacts);
            }
            final int received = i + 1;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onReceivedTransferable(item);
                        mListener.onCompleteCount(total, received);
                    }
                }
            });
        }
    }

    private FileInfo readFile(DataInputStream in) throws IOException {
        String name = readStr(in);
        String type = readStr(in);
        File dir = MediaLoader.getLimitDir();
        dir.mkdirs();
        File file = new File(dir, name);
        long size = 0;
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[64 * 1024]; // the sender's chunks are at most this long
            int n;
            while ((n = in.readInt()) > 0) {
                in.readFully(buf, 0, n);
                out.write(buf, 0, n);
                size += n;
            }
        } finally {
            out.close();
        }
        // Lets the phone's media store pick up the new picture or video.
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{file.getPath()}, null, null);
        return new FileInfo(name, file.getPath(), type == null ? null : FileType.valueOf(type), size);
    }

    private static String readStr(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }

    public interface IReceiveListener {
        void onReceivedTransferable(@NonNull Transferable transferable);

        void onGetTotalReceiveCount(int total);

        void onCompleteCount(int total, int receivedCount);
    }
}
