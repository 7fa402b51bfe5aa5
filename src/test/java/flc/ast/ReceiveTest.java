/*
 * Runs the app's own send and receive screens against each other over real TCP on 127.0.0.1.
 * GetQrActivity serves the items held by the TransferableSendManager singleton. ReceiveActivity
 * connects when a scanned QR result carries the address. TextWatchers on the receive dialog
 * collect every count and percent text in the order shown. After a batch, the tests compare the
 * received bytes in MediaLoader's limit directory, the contact list stored as JSON under the
 * "contact" preference key, and which screen ReceiveActivity opens or returns to. Every activity
 * opened goes through open() so that tearDown can destroy it and clear the singleton before the
 * next test.
 */
package flc.ast;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.easy.cupable.R;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import flc.ast.activity.GetQrActivity;
import flc.ast.activity.ReceiveActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SendActivity;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaLoader;

/** Receiving over real TCP on 127.0.0.1 between the app's GetQrActivity and ReceiveActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {
    /**
     * Contacts that equal each other by value. The stored list is compared against these, so a
     * duplicate would show up as a third entry.
     */
    private static final ContactInfo ANN = contact("Ann", "111"), BOB = contact("Bob", "222");
    /**
     * Every activity opened is kept here so tearDown can destroy it, including the sending screen
     * that may still hold the port.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Texts the receive dialog showed, in order, including a reset after the batch ends.
     */
    private final List<String> counts = new ArrayList<>(), percents = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // The send manager is a singleton, so its items are cleared here or they would be sent
        // again in the next test.
        TransferableSendManager.getInstance().clear();
        Host.settle(100);
    }

    @Test
    public void receivesABatchThenOpensTheRecords() throws Exception {
        ContentResolver cr = Host.setUp(READ_CONTACTS, READ_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION).getContentResolver();
        File a = Host.picture("DCIM/a.png", Color.RED);
        File b = Host.picture("DCIM/b.png", Color.BLUE);
        File v = Host.video("Movies/v.mp4", bytes(3000), 2000);
        for (ContactInfo c : Arrays.asList(ANN, BOB)) {
            ContentValues row = new ContentValues();
            row.put(Phone.DISPLAY_NAME, c.getName());
            row.put(Phone.NUMBER, c.getPhone());
            cr.insert(Phone.CONTENT_URI, row);
        }
        SendActivity.sHasPermission = true;
        SendActivity send = open(SendActivity.class, null);
        Host.settle();
        // Select-all on each of the three tabs picks every picture, the video and the contacts.
        for (int tab = 0; tab < 3; tab++) {
            send.mDataBinding.tabLayout.getTabAt(tab).select();
            Host.touch(send.mDataBinding.ivSelectAll);
        }
        send.mDataBinding.tvConfirmTransfer.performClick();
        // Confirming on the send screen starts the QR screen, which is built from the intent it
        // sent.
        GetQrActivity qr = open(GetQrActivity.class, shadowOf(send).getNextStartedActivity());
        // With no record screen behind, a finished receive should open the record screen itself
        // and mark it as having received.
        ReceiveActivity.sHasRecord = false;
        RecordActivity.sHasReceive = false;
        ReceiveActivity ra = receive();

        String rf = ra.getString(R.string.receive_file);
        // two pictures, a video and one item holding both contacts
        assertEquals(Arrays.asList(rf + "0/4", rf + "1/4", rf + "2/4", rf + "3/4", rf + "4/4", rf + "0/0"), counts);
        // Each of the four items adds 100 / 4 = 25 percent. The trailing "0" is the reset after
        // the batch.
        assertEquals(Arrays.asList("25", "50", "75", "100", "0"), percents);
        arrived(a, b, v);
        // Only the three files land in the directory; the contacts go to the preference instead.
        assertEquals(3, MediaLoader.getLimitDir().list().length);
        assertEquals(Arrays.asList(ANN, BOB), stored());
        assertEquals("已发送:4/4", ((TextView) qr.mSendDialog.findViewById(R.id.tvWaitTransfer)).getText().toString());
        assertFalse(qr.mSendDialog.isShowing());
        assertTrue(qr.isFinishing());

        assertFalse(ra.mReceiveDialog.isShowing());
        assertTrue(RecordActivity.sHasReceive);
        // The record screen is started for a result, so it can report back to the receive screen.
        Intent next = shadowOf(ra).getNextStartedActivityForResult().intent;
        RecordActivity record = open(RecordActivity.class, next);
        Host.settle();
        assertTrue(record.mPicFragment.mHasReceive && record.mContactFragment.mHasReceive);
        assertEquals(2, record.mReceivePicBeans.size());
        assertEquals(1, record.mReceiveVideoBeans.size());
    }

    @Test
    public void withRecordShownTheBatchReturnsOkAndCloses() throws Exception {
        Host.setUp();
        // With a record screen already behind it, the receive screen returns RESULT_OK and
        // finishes instead of starting a new one.
        ReceiveActivity.sHasRecord = true;
        sender(new TfContactInfo(Arrays.asList(ANN)));
        ReceiveActivity ra = receive();
        assertEquals(Activity.RESULT_OK, shadowOf(ra).getResultCode());
        assertTrue(ra.isFinishing());
        assertNull(shadowOf(ra).getNextStartedActivity());
    }

    @Test
    public void cancelButtonsCloseTheDialogsAndStopTheSend() throws Exception {
        Host.setUp();
        // 8 MiB cannot fit in the small receive buffer, so the send stays mid-file until this
        // socket is read.
        File big = Host.video("Movies/big.mp4", bytes(8 << 20), 1000);
        GetQrActivity qr = sender(new FileInfo("big.mp4", big.getPath(), FileType.VIDEO, big.length()));
        Socket client = new Socket(); // a receiver that does not read yet, so the send waits mid-file
        client.setReceiveBufferSize(4096);
        // Bounds each blocking read to ten seconds.
        client.setSoTimeout(10000);
        client.connect(new InetSocketAddress("127.0.0.1", TransferableSendManager.PORT));
        ReceiveActivity ra = receive();
        assertTrue(qr.mSendDialog.isShowing());
        assertTrue(ra.mReceiveDialog.isShowing());

        // Cancelling the receive closes its dialog and finishes the screen. The sending dialog
        // stays open until its own cancel is pressed.
        Host.touch(ra.mReceiveDialog.findViewById(R.id.ivCancelReceive));
        assertFalse(ra.mReceiveDialog.isShowing());
        assertTrue(ra.isFinishing());

        Host.touch(qr.mSendDialog.findViewById(R.id.ivCancelSend));
        assertFalse(qr.mSendDialog.isShowing());
        // Drains what the sender wrote. A reset counts as the end, and anything short of the
        // file's length shows the send stopped.
        long read = 0;
        try (InputStream in = client.getInputStream()) {
            for (int n; (n = in.read(new byte[65536])) > 0; ) {
                read += n;
            }
        } catch (SocketException reset) { // the sender closed the connection
        }
        assertTrue(read < big.length());
        Host.settle();
        // Cancelling the send closes only its dialog; the QR screen itself stays open.
        assertFalse(qr.isFinishing());
    }

    @Test
    public void aScannedAddressWithoutSenderLeavesTheScreenAsItWas() {
        Host.setUp();
        // No sender was opened, so nothing listens on the port and the scan must change nothing on
        // screen.
        ReceiveActivity ra = receive();
        assertTrue(counts.isEmpty());
        assertFalse(ra.mReceiveDialog.isShowing());
        assertFalse(ra.isFinishing());
        assertNull(shadowOf(ra).getNextStartedActivity());
    }

    @Test
    public void contactsMergeWithoutDuplicatesAndPercentTruncates() throws Exception {
        Host.setUp();
        // Ann is already stored, so the batch must add only Bob, even though Bob is sent three
        // times across two contact items.
        SPUtils.getInstance().put("contact", GsonUtils.toJson(Arrays.asList(ANN)));
        File big = Host.video("Movies/big.mp4", bytes(200_000), 1000);
        ReceiveActivity.sHasRecord = true;
        sender(new TfContactInfo(Arrays.asList(ANN, BOB, BOB)),
                new FileInfo("big.mp4", big.getPath(), FileType.VIDEO, big.length()), new TfContactInfo(Arrays.asList(BOB)));
        receive();
        // Three items give 1/3 and 2/3 of 100, shown as 33 and 66, so the percent is truncated
        // rather than rounded.
        assertEquals(Arrays.asList("33", "66", "100"), percents);
        assertEquals(Arrays.asList(ANN, BOB), stored());
        assertArrayEquals(new String[]{"big.mp4"}, MediaLoader.getLimitDir().list());
        arrived(big);
    }

    /** The QR screen, its items set as SendActivity sets them. */
    private GetQrActivity sender(Transferable... items) {
        // The list is copied into a new ArrayList before it is handed to the manager.
        TransferableSendManager.getInstance().setTransferables(new ArrayList<>(Arrays.asList(items)));
        GetQrActivity qr = open(GetQrActivity.class, null);
        Host.settle();
        return qr;
    }

    /** The receive screen, recording its dialog's count and percent, after scanning 127.0.0.1. */
    private ReceiveActivity receive() {
        // Settling first lets a just-opened sender get ready before the scan is made.
        Host.settle();
        ReceiveActivity ra = open(ReceiveActivity.class, null);
        // create() inflates the dialog now, so its text views exist when the watchers are
        // attached, before anything is received.
        ra.mReceiveDialog.create();
        record(ra.mReceiveDialog.tvWaitReceive, counts);
        record(ra.mReceiveDialog.mPercentText, percents);
        // The scanned text is the sender's address.
        ra.onScanResultCallback(new Result("127.0.0.1", null, null, null));
        // Received items arrive over the socket, so this waits for the whole batch to be written
        // and shown.
        Host.settle(2000);
        return ra;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void record(TextView view, List<String> into) {
        view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            // Only the finished text is recorded, once per change, so repeated values appear
            // repeatedly.
            public void afterTextChanged(Editable s) {
                into.add(s.toString());
            }
        });
    }

    /**
     * Each sent file must reappear under the same name with identical bytes.
     */
    private static void arrived(File... sent) throws Exception {
        for (File f : sent) {
            assertArrayEquals(Files.readAllBytes(f.toPath()),
                    Files.readAllBytes(new File(MediaLoader.getLimitDir(), f.getName()).toPath()));
        }
    }

    private static ContactInfo contact(String name, String phone) {
        ContactInfo c = new ContactInfo();
        c.setName(name);
        c.setPhone(phone);
        return c;
    }

    /**
     * Reads back the contact JSON under "contact" as a list, for comparing with the expected
     * contacts.
     */
    private static List<ContactInfo> stored() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString("contact", ""),
                new TypeToken<List<ContactInfo>>() { }.getType());
    }

    /**
     * Seeding with the size gives the same content for the same length on every run.
     */
    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        return b;
    }
}
