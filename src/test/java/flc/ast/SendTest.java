/*
 * Robolectric tests that drive SendActivity's picture, video and contact tabs, then GetQrActivity
 * and the socket server it opens. Picking items fills the shared SelectFileManager list (sel),
 * which the tests read back as sorted type codes. Confirm packs that list into the
 * TransferableSendManager singleton (mgr) and starts the QR page. The tests then check the page's
 * size, time and QR text, and the bytes a client reads from the port. Every SendActivity and QR
 * controller made through send() or the QR test goes into open, so close() tears it down after
 * each test.
 */
package flc.ast;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cupable.R;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.stark.file.transfer.core.*;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.util.*;
import java.util.stream.Collectors;

import flc.ast.activity.*;
import flc.ast.bean.ContactBean;
import flc.ast.util.SelectFileManager;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/** Sending: picking pictures, videos and contacts, the QR page and its send server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SendTest {
    /**
     * Filled by send() and the QR test. The confirm test builds and destroys its own QR controller
     * instead.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();
    private final List<ContactBean> sel = SelectFileManager.getInstance().selectFileBeans;
    private final TransferableSendManager mgr = TransferableSendManager.getInstance();

    @After
    public void close() {
        // Pause, stop and destroy run in lifecycle order, so the activities' teardown code runs
        // before the next test.
        for (ActivityController<?> c : open) c.pause().stop().destroy();
    }

    @Test
    public void listsMediaAndContactsAndTapsToggleSelection() throws Exception {
        // Contacts come as name/phone pairs. Only Ann/111 and Dan/444 show (checked below),
        // because a null or empty name and a null or empty number each drop a row. The 65_000 ms
        // video shows as 01:05.
        media("Ann", "111", null, "222", "", "333", "Bob", null, "Cat", "", "Dan", "444");
        SendActivity a = send(true);
        assertEquals(2, data(list(a, 0)).size());
        assertEquals(asList("01:05"), Host.texts(list(a, 1)));
        assertEquals(asList("Ann", "111", "Dan", "444"), Host.texts(list(a, 2)));
        // Picks the second picture, the only video and the second contact (Dan). That gives types
        // 1, 2 and 3 and a confirm count of 3.
        Host.tap(list(a, 0), 1);
        tab(a, 1);
        Host.tap(list(a, 1), 0);
        tab(a, 2);
        Host.tap(list(a, 2), 1);
        assertTrue(((SelectMediaEntity) data(list(a, 0)).get(1)).isChecked());
        assertEquals("确认发送（3)", str(a.mDataBinding.tvConfirmTransfer));
        assertEquals(asList(1, 2, 3), types());
        // Tapping the picture and Dan again unpicks them, leaving only the video (type 2).
        Host.tap(list(a, 0), 1);
        Host.tap(list(a, 2), 1);
        assertEquals(asList(2), types());
        assertEquals("确认发送（1)", str(a.mDataBinding.tvConfirmTransfer));
    }

    @Test
    public void selectAllActsOnTheShownTabAndItsIconFollows() throws Exception {
        media("Ann", "111", "Dan", "444");
        SendActivity a = send(true);
        // Picking one picture first shows that select-all completes the tab rather than toggling
        // each item: after it, both pictures are picked.
        Host.tap(list(a, 0), 0);
        all(a);
        assertEquals(R.drawable.aaqxqx, icon(a));
        assertEquals(asList(1, 1), types());
        tab(a, 1);
        // The icon follows only the tab on screen. It is aaqxqx while every item there is picked
        // and aaqx otherwise, even though pictures stay picked.
        assertEquals(R.drawable.aaqx, icon(a));
        Host.tap(list(a, 1), 0);
        assertEquals(R.drawable.aaqxqx, icon(a));
        all(a);
        assertEquals(R.drawable.aaqx, icon(a));
        tab(a, 2);
        // On the contacts tab, select-all picks both contacts, a tap unpicks one, and select-all
        // picks it back, giving [1, 1, 3, 3].
        all(a);
        Host.tap(list(a, 2), 0);
        all(a);
        assertEquals(asList(1, 1, 3, 3), types());
        tab(a, 0);
        assertEquals(R.drawable.aaqxqx, icon(a));
        // With the pictures tab all picked, select-all clears just that tab, so the contacts stay
        // picked.
        all(a);
        assertEquals(asList(3, 3), types());
        tab(a, 2);
        all(a);
        assertTrue(sel.isEmpty());
    }

    @Test
    public void withoutPermissionOrDataEachTabShowsItsHint() throws Exception {
        Host.setUp();
        // With no permission, the bottom bar is hidden and each of the three pages shows the same
        // hint and button.
        SendActivity a = send(false);
        assertFalse(a.mDataBinding.llBottom.isShown());
        assertEquals(asList("未获取权限", "去开启", "未获取权限", "去开启", "未获取权限", "去开启"), Host.texts(a.mDataBinding.viewPager));
        a = send(true);
        assertTrue(a.mDataBinding.llBottom.isShown());
        assertEquals(asList("暂无数据", "暂无视频", "暂无数据"), Host.texts(a.mDataBinding.viewPager));
        // A nameless contact and one with an empty number are both dropped, so the contacts page
        // still shows its empty hint.
        contacts(null, "222", "Bob", "");
        assertEquals(asList("暂无数据", "暂无视频", "暂无数据"), Host.texts(send(true).mDataBinding.viewPager));
    }

    @Test
    public void confirmPacksTheSelectionAndOpensTheQrPage() throws Exception {
        media("Ann", "111");
        SendActivity a = send(true);
        // With nothing picked, confirm only shows a toast and starts no activity.
        confirm(a);
        assertEquals("请先选择要发送的文件", Host.toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Picks the first item of each tab, so the manager holds picture, video and contact in
        // that order.
        for (int i = 0; i < 3; i++) Host.tap(list(a, i), 0);
        confirm(a);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GetQrActivity.class.getName(), next.getComponent().getClassName());
        List<?> items = (List<?>) get(mgr, "mTransferables");
        FileInfo pic = (FileInfo) items.get(0), video = (FileInfo) items.get(1);
        SelectMediaEntity e = (SelectMediaEntity) data(list(a, 0)).get(0);
        File f = new File(e.getPath());
        assertEquals(asList(f.getName(), e.getUri(), FileType.IMAGE, f.length()),
                asList(pic.getName(), pic.getPath(), pic.getType(), get(pic, "size")));
        assertEquals(asList("v.mp4", FileType.VIDEO, 3000L), asList(video.getName(), video.getType(), get(video, "size")));
        assertEquals("Ann", ((TfContactInfo) items.get(2)).getContactInfoList().get(0).getName());
        ActivityController<GetQrActivity> c = Robolectric.buildActivity(GetQrActivity.class, next).setup();
        GetQrActivity q = c.get();
        // The size is the picture's bytes plus the video's 3000 plus 1 for the contact. One small
        // contact pick gives a whole second, shown as "1".
        assertEquals(ConvertUtils.byte2FitMemorySize(f.length() + 3000 + 1, 1), str(q.mDataBinding.tvSize));
        assertEquals("1", str(q.mDataBinding.tvDuration));
        // Waits up to 300 × 10 ms for the QR page's server socket to exist and the manager's to be
        // open. Destroying the page then has a running server to stop, and it empties the
        // manager's list.
        for (int i = 0; i < 300 && (get(q, "mServerSocket") == null || ((ServerSocket) get(mgr, "mServerSocket")).isClosed()); i++) Thread.sleep(10);
        c.pause().stop().destroy();
        assertTrue(((List<?>) get(mgr, "mTransferables")).isEmpty());
    }

    @Test
    public void qrPageShowsTheAddressAndServesAReceiver() throws Exception {
        Host.setUp();
        ContactInfo ann = new ContactInfo();
        ann.setName("Ann");
        mgr.setTransferables(new ArrayList<>(asList(new TfContactInfo(asList(ann)))));
        ActivityController<GetQrActivity> c = Robolectric.buildActivity(GetQrActivity.class);
        open.add(c);
        GetQrActivity q = c.setup().get();
        Bitmap bm = ((BitmapDrawable) q.mDataBinding.ivQrCode.getDrawable()).getBitmap();
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        String ip = NetworkUtils.getIPAddress(true);
        // An empty local IP address is encoded as "invalid_ip".
        assertEquals(ip.isEmpty() ? "invalid_ip" : ip, new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText());
        // Waits until port 8898 accepts a connection, then drops it.
        connect(8898).close();
        try (Socket s = connect(TransferableSendManager.PORT)) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            // The fields are read in the order the server writes them for one contact item; any
            // change in field order or types breaks this read.
            assertEquals(asList(1, "CONTACT", 1, true, "Ann"),
                    asList(in.readInt(), in.readUTF(), in.readInt(), in.readBoolean(), in.readUTF()));
        }
        Host.settle();
        assertSame(q.mSendDialog, ShadowDialog.getLatestDialog());
        // One connected receiver is enough to count the single item as sent and to finish the
        // page.
        assertEquals("已发送:1/1", str(q.mSendDialog.findViewById(R.id.tvWaitTransfer)));
        assertTrue(q.isFinishing());
    }

    @Test
    public void sendSecondsAreWhole22_5MiBUnitsButAtLeastOne() throws Exception {
        media();
        SendActivity a = send(true);
        // u = 22.5 × 1,048,576. Worked cases: 1 byte → 1 (the floor); 2u − 1 → 1.99 → 1; u + u →
        // 2; 100 MiB = 104,857,600 / u ≈ 4.44 → 4.
        long u = 23_592_960L;
        long[][] sizes = {{1}, {2 * u - 1}, {u, u}, {100L << 20}};
        long[] seconds = {1, 1, 2, 4};
        for (int i = 0; i < sizes.length; i++) {
            // Cleared each round, so one round's sizes don't add to the next.
            sel.clear();
            for (long size : sizes[i]) sel.add(new ContactBean("content://x", "x", "", 1, size, false));
            confirm(a);
            assertEquals(seconds[i], GetQrActivity.sSpendTime);
        }
    }

    /** Two pictures, a 65 s video and the given contacts; location granted. */
    private static void media(String... contacts) throws Exception {
        Host.setUp(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Host.picture("DCIM/a.png", Color.RED);
        Host.picture("DCIM/b.png", Color.BLUE);
        Host.video("Movies/v.mp4", new byte[3000], 65_000);
        contacts(contacts);
    }

    private static void contacts(String... nameThenPhone) {
        // Expects name/phone pairs; an odd count throws on the missing phone.
        for (int i = 0; i < nameThenPhone.length; i += 2) {
            ContentValues v = new ContentValues();
            v.put(Phone.DISPLAY_NAME, nameThenPhone[i]);
            v.put(Phone.NUMBER, nameThenPhone[i + 1]);
            Utils.getApp().getContentResolver().insert(Phone.CONTENT_URI, v);
        }
    }

    private SendActivity send(boolean permission) {
        // Set before setup, so the new activity is built with this permission state.
        SendActivity.sHasPermission = permission;
        ActivityController<SendActivity> c = Robolectric.buildActivity(SendActivity.class);
        open.add(c);
        c.setup();
        Host.settle();
        return c.get();
    }

    private static RecyclerView list(SendActivity a, int tab) {
        // Tab index 0, 1 and 2 maps to the picture, video and contact lists, found by id anywhere
        // in the activity.
        return a.findViewById(new int[]{R.id.rvPicture, R.id.rvVideo, R.id.rvContact}[tab]);
    }

    private static void tab(SendActivity a, int i) {
        a.mDataBinding.tabLayout.getTabAt(i).select();
        Host.settle(50);
    }

    private static void all(SendActivity a) {
        Host.touch(a.mDataBinding.ivSelectAll);
    }

    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }


    /** Taps confirm, past the fast-tap guard (the host clock restarts with each test). */
    private static void confirm(SendActivity a) throws Exception {
        // Puts the last click far in the past. Half of Long.MIN_VALUE keeps "now minus last click"
        // from overflowing, which subtracting MIN_VALUE itself would do for any positive now.
        ReflectionHelpers.setStaticField(ClickGuard.class, "sLastClickTime", Long.MIN_VALUE / 2);
        a.mDataBinding.tvConfirmTransfer.performClick();
        Host.settle(50);
    }

    private List<Integer> types() {
        // Sorted, so the order in which items were picked doesn't matter.
        return sel.stream().map(b -> b.type).sorted().collect(Collectors.toList());
    }

    private static String str(TextView t) {
        return t.getText().toString();
    }

    private static int icon(SendActivity a) {
        // The resource id the shadow records for the drawable, which is how the two select-all
        // icons are told apart.
        return shadowOf(a.mDataBinding.ivSelectAll.getDrawable()).getCreatedFromResId();
    }

    private static Object get(Object o, String name) throws Exception {
        // Looks only in the object's own class, not its superclasses; a missing name throws
        // NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static Socket connect(int port) throws Exception {
        // Retries every 20 ms while the connection is refused and rethrows after about 100 tries
        // (roughly 2 s). Any other exception fails at once.
        for (int i = 0; ; i++, Thread.sleep(20)) {
            try {
                return new Socket("127.0.0.1", port);
            } catch (ConnectException e) {
                if (i > 100) throw e;
            }
        }
    }
}
