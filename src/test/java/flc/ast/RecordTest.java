/*
 * Checks RecordActivity's three record tabs (pictures, videos, contacts), the screens they open,
 * clearing everything received, and the receive button on an empty tab. Files are placed under the
 * FileTransfer/ folder, and contacts come from JSON under the "contact" preference. open() stores
 * that JSON and RecordActivity.sHasReceive before the activity is built. A last test checks the
 * same three-tab strip on the home screen's send and receive pages.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cupable.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

import flc.ast.activity.*;
import flc.ast.databinding.*;
import flc.ast.fragment.record.*;
import stark.common.basic.media.bean.VideoBean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RecordTest {
    /**
     * Pictures and videos made under this folder are the ones the record tabs list.
     */
    private static final String D = "FileTransfer/";
    /**
     * One contact in the JSON form the stored list uses, which the contact tab shows as name then
     * phone.
     */
    private static final String CONTACT = "[{\"name\":\"张三\",\"phone\":\"123\"}]";

    /**
     * The permissions are granted, and the preference and flag set, before the activity is built,
     * so they are in place when it first loads.
     */
    private static RecordActivity open(String contacts, boolean hasReceive, String... granted) throws Exception {
        Host.setUp(granted);
        SPUtils.getInstance().put("contact", contacts);
        RecordActivity.sHasReceive = hasReceive;
        RecordActivity a = Robolectric.buildActivity(RecordActivity.class).setup().get();
        Host.settle();
        return a;
    }

    /**
     * Titles come from the titles array in order. Only the selected tab has full alpha and a
     * visible selector; the others sit at half alpha.
     */
    private static void tabs(TabLayout tabs, int selected) {
        String[] titles = tabs.getResources().getStringArray(R.array.titles);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            View v = tabs.getTabAt(i).getCustomView();
            TextView title = v.findViewById(R.id.tvTabTitle);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(i == selected ? 1f : 0.5f, title.getAlpha(), 0f);
            assertEquals(i == selected, v.findViewById(R.id.ivTabSelector).getVisibility() == View.VISIBLE);
        }
    }


    /**
     * Fails unless the next activity started is of the given class, then returns its intent for
     * building that screen.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void threeTabsShowPicturesVideosWithDurationAndContacts() throws Exception {
        Host.picture(D + "a.png", Color.RED);
        Host.video(D + "v.mp4", new byte[64], 83_000);
        RecordActivity a = open(CONTACT, false);
        tabs(a.mDataBinding.tabLayout, 0);
        RecyclerView pictures = a.mPicFragment.mDataBinding.picList;
        assertEquals(1, ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().size());
        assertEquals(Color.RED, Host.shownColor(pictures.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivPictureImage)));
        a.mDataBinding.tabLayout.getTabAt(1).select();
        Host.settle();
        tabs(a.mDataBinding.tabLayout, 1);
        assertEquals(1, a.mDataBinding.viewPager.getCurrentItem());
        // 83,000 ms is 83 seconds, shown as one minute twenty-three.
        assertTrue(Host.texts(a.mVideoFragment.getView()).contains("01:23"));
        assertEquals(Arrays.asList("张三", "123"), Host.texts(a.mContactFragment.getView()));
    }

    @Test
    public void tappedPictureAndVideoOpenTheirDetailScreensAndABadVideoToasts() throws Exception {
        // Red is older than blue, so position 1 holding red shows the pictures are listed newest
        // first.
        Host.picture(D + "red.png", Color.RED).setLastModified(1_000_000L);
        Host.picture(D + "blue.png", Color.BLUE).setLastModified(2_000_000L);
        File good = Host.video(D + "good.mp4", new byte[64], 5_000);
        good.setLastModified(2_000_000L);
        Host.video(D + "bad.mp4", new byte[64], 5_000).setLastModified(1_000_000L);
        // Only the good video has media info registered, so the bad one fails to play and should
        // toast the error text.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(good.getPath()), new ShadowMediaPlayer.MediaInfo(5_000, 0));
        RecordActivity a = open("", false);
        Host.tap(a.mPicFragment.mDataBinding.picList, 1);
        PictureDetailActivity pic = Robolectric.buildActivity(PictureDetailActivity.class,
                started(a, PictureDetailActivity.class)).setup().get();
        assertEquals(Color.RED, Host.shownColor(pic.mDataBinding.ivPrePhoto));
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            Host.tap(a.mVideoFragment.mDataBinding.videoList, i);
            VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class,
                    started(a, VideoDetailActivity.class)).setup().get();
            Host.settle();
            assertEquals(i == 0 ? "good.mp4" : "bad.mp4", video.mDataBinding.videoPlayer.getTitleTextView().getText().toString());
            // Toasts are reset each round, so a toast seen here belongs to this tap only.
            assertEquals(i == 0 ? null : video.getString(R.string.error), Host.toast());
            assertFalse(video.isFinishing());
        }
    }

    @Test
    public void clearAsksThenDeletesEverythingReceivedAndEmptiesTheTabs() throws Exception {
        File[] files = {Host.picture(D + "a.png", Color.RED), Host.picture(D + "b.png", Color.BLUE),
                Host.video(D + "a.mp4", new byte[64], 1000), Host.video(D + "b.mp4", new byte[64], 1000)};
        RecordActivity a = open(CONTACT, false);
        a.mDataBinding.tvClear.performClick();
        assertTrue(a.mClearReceiveDialog.isShowing());
        // Cancelling must leave every file in place.
        a.mClearReceiveDialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(a.mClearReceiveDialog.isShowing());
        assertTrue(files[0].exists() && files[3].exists());
        a.mDataBinding.tvClear.performClick();
        a.mClearReceiveDialog.findViewById(R.id.ivClear).performClick();
        Host.settle();
        for (File f : files) {
            assertFalse(f.getName(), f.exists());
        }
        assertEquals(a.getString(R.string.delete), Host.toast());
        FragmentPicBinding p = a.mPicFragment.mDataBinding;
        FragmentVideo2Binding v = a.mVideoFragment.mDataBinding;
        FragmentContactBinding c = a.mContactFragment.mDataBinding;
        // Each pair is a tab's empty layout followed by its list. After clearing, the empty layout
        // must show the no-data text and the list must be gone.
        for (View[] tab : new View[][]{{p.notDataLayout, p.picList}, {v.notDataLayout, v.videoList},
                {c.notDataLayout, c.contactList}}) {
            assertEquals(View.VISIBLE, tab[0].getVisibility());
            assertEquals(View.GONE, tab[1].getVisibility());
            assertTrue(Host.texts(tab[0]).contains(a.getString(R.string.no_receive_data)));
        }
        // Nothing is left to clear, so the dialog must not open again.
        a.mDataBinding.tvClear.performClick();
        assertFalse(a.mClearReceiveDialog.isShowing());
    }

    @Test
    public void emptyTabReceiveOpensReceiveWhenGrantedAndReloadsOnOk() throws Exception {
        RecordActivity a = open("", false, "android.permission.WRITE_CONTACTS", "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION");
        ReceiveActivity.sHasRecord = false;
        // With the permissions granted, the empty tab's button must open the receive screen and
        // set sHasRecord so that screen returns here.
        a.mPicFragment.mDataBinding.sendImage.performClick();
        Intent next = started(a, ReceiveActivity.class);
        assertTrue(ReceiveActivity.sHasRecord);
        Host.picture(D + "new.png", Color.GREEN);
        // A picture is added before RESULT_OK comes back, so the reload must show the now
        // non-empty list.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, a.mPicFragment.mDataBinding.picList.getVisibility());
        a.mDataBinding.ivBack.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void receiveButtonGoesBackAfterAReceiveAndToastsWhenDenied() throws Exception {
        // With sHasReceive set, the button goes back by finishing this screen rather than opening
        // the receive screen.
        RecordActivity back = open("", true);
        back.mVideoFragment.mDataBinding.sendImage.performClick();
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
        RecordActivity a = open("", false);
        ReceiveActivity.sHasRecord = false;
        a.mContactFragment.mDataBinding.sendImage.performClick();
        // Denying the request must toast and leave sHasRecord unchanged.
        Host.deny(a);
        assertEquals(a.getString(R.string.permission_no_granted), Host.toast());
        assertFalse(ReceiveActivity.sHasRecord);
    }

    @Test
    public void homeRecordTabsShowTheThreeTabsAndSendOpensSendActivity() throws Exception {
        Host.setUp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        // The send page is the fragment tagged "1" and the receive page is tagged "2"; both start
        // on tab 0.
        SendFragment send = (SendFragment) home.getSupportFragmentManager().findFragmentByTag("1");
        tabs(send.mDataBinding.tabLayout, 0);
        tabs(((ReceiveFragment) home.getSupportFragmentManager().findFragmentByTag("2")).mDataBinding.tabLayout, 0);
        send.mDataBinding.ivToSend.performClick();
        started(home, SendActivity.class);
    }

    @Test
    public void clearOpensOnlyWhenSomeKindHasData() throws Exception {
        // Neither an empty preference nor an empty JSON list counts as data, so these calls must
        // toast instead of showing the dialog.
        assertFalse(clearOpens(""));
        assertFalse(clearOpens("[]"));
        assertTrue(clearOpens(CONTACT));
        // A single picture, or later a single video, is enough to open the dialog.
        File pic = Host.picture(D + "a.png", Color.RED);
        assertTrue(clearOpens(""));
        pic.delete();
        Host.video(D + "a.mp4", new byte[64], 1000);
        assertTrue(clearOpens(""));
    }

    private static boolean clearOpens(String contacts) throws Exception {
        ShadowToast.reset();
        RecordActivity a = open(contacts, false);
        a.mDataBinding.tvClear.performClick();
        boolean shown = a.mClearReceiveDialog.isShowing();
        // A toast is expected only when the dialog stayed closed.
        assertEquals(shown ? null : a.getString(R.string.no_data_modify), Host.toast());
        return shown;
    }

    @Test
    public void videoTitleIsTheLastPathSegment() throws Exception {
        RecordActivity a = open("", false);
        RecyclerView list = a.mVideoFragment.mDataBinding.videoList;
        // Each case pairs a path with its expected title, the text after the last slash. A path
        // without slashes, and an empty path, stay as they are.
        String[][] cases = {{"/a/b/clip one.mp4", "clip one.mp4"}, {"clip.mp4", "clip.mp4"}, {"", ""}};
        for (String[] c : cases) {
            ((BaseQuickAdapter<VideoBean, ?>) list.getAdapter()).setList(Arrays.asList(new VideoBean("u", c[0], 0)));
            Host.tap(list, 0);
            assertEquals(c[1], VideoDetailActivity.videoPlayTitle);
            assertEquals(c[0], VideoDetailActivity.videoPreviewUrl);
        }
    }
}
