/*
 * Robolectric tests for the home page's four entries and for the feedback screen. Each test builds
 * HomeActivity through home(), which has Host register content providers and grant exactly the
 * listed permissions, then idles the main looper so the home fragment is attached. Taps go through
 * binding views, and results are read from the next started intent, static flags on target
 * activities, the latest toast and the permission label's text. When utilcode requests permissions
 * that are not granted, Host.deny answers that request with all of them refused.
 */
package flc.ast;

import static android.Manifest.permission.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.easy.cupable.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import flc.ast.activity.FeedbackActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.ReceiveActivity;
import flc.ast.activity.SendActivity;
import flc.ast.fragment.HomeFragment;
import stark.common.api.StkApi;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity activity;

    /** Home with the given permissions granted; returns its home fragment. */
    private HomeFragment home(String... permissions) {
        Host.setUp(permissions);
        // setup() drives the activity through create, start and resume, so the fragment exists
        // once the looper settles.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle(50);
        // Assumes the home fragment is the first fragment the activity holds.
        return (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so a second call after a single
        // start gives null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void toast(int res) {
        // The toast is posted on the main thread, so the looper runs before its text is read.
        Host.settle(50);
        assertEquals(RuntimeEnvironment.getApplication().getString(res), Host.toast());
    }

    @Test
    public void sendEntrySetsPermissionFromStorageAndContacts() {
        HomeFragment home = home(READ_EXTERNAL_STORAGE);
        home.mDataBinding.tvSend.performClick();
        // Only storage is granted, so the check over storage and contacts is false; after contacts
        // is granted as well, the same tap yields true.
        assertFalse(SendActivity.sHasPermission);
        assertEquals(SendActivity.class.getName(), started());
        Host.setUp(READ_CONTACTS);
        home.mDataBinding.tvSend.performClick();
        assertTrue(SendActivity.sHasPermission);
    }

    @Test
    public void receiveEntryWhenGrantedOpensReceiveWithoutRecord() {
        HomeFragment home = home(WRITE_CONTACTS, CAMERA, ACCESS_FINE_LOCATION);
        // Seeded true so that the assertion shows the granted path reset it.
        ReceiveActivity.sHasRecord = true;
        home.mDataBinding.tvReceive.performClick();
        Host.settle(50);
        assertFalse(ReceiveActivity.sHasRecord);
        assertEquals(ReceiveActivity.class.getName(), started());
    }

    @Test
    public void receiveEntryWhenDeniedOnlyToasts() {
        // ACCESS_FINE_LOCATION is left out, so utilcode opens its request screen, which Host.deny
        // then refuses.
        HomeFragment home = home(WRITE_CONTACTS, CAMERA);
        home.mDataBinding.tvReceive.performClick();
        Host.deny(activity);
        toast(R.string.permission_no_granted);
        assertNull(started());
    }

    private Dialog permissionDialog(HomeFragment home) {
        home.mDataBinding.tvPermission.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void permissionDialogConfirmShowsGrantAndWifiState() {
        // This test grants one permission more than the denial test below, so confirming succeeds
        // and only the Wi-Fi state chooses the label.
        HomeFragment home = home(ACCESS_COARSE_LOCATION, ACCESS_WIFI_STATE, ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        for (boolean on : new boolean[] {true, false}) {
            shadowOf(wifi).setWifiState(on ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED);
            // Cleared on each round so the text left by the first round cannot satisfy the second
            // round's assertion.
            home.mDataBinding.tvPermission.setText("");
            Dialog dialog = permissionDialog(home);
            dialog.findViewById(R.id.tvPermissionConfirm).performClick();
            Host.settle(50);
            assertFalse(dialog.isShowing());
            assertEquals(activity.getString(on ? R.string.permission_granted_wifi_on
                    : R.string.permission_granted_wifi_off), home.mDataBinding.tvPermission.getText().toString());
        }
    }

    @Test
    public void permissionDialogCancelAndDenialMarkNotPermitted() {
        HomeFragment home = home(ACCESS_COARSE_LOCATION, ACCESS_WIFI_STATE);
        // Cancel fails directly, while confirm fails after its request is refused; both must show
        // the same toast and label.
        for (int button : new int[] {R.id.tvPermissionCancel, R.id.tvPermissionConfirm}) {
            home.mDataBinding.tvPermission.setText("");
            // Reset so each round checks its own toast rather than the one before it.
            ShadowToast.reset();
            Dialog dialog = permissionDialog(home);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            if (button == R.id.tvPermissionConfirm) {
                Host.deny(activity);
            }
            toast(R.string.failure_get_permission);
            assertEquals(activity.getString(R.string.not_permission), home.mDataBinding.tvPermission.getText().toString());
        }
    }

    @Test
    public void feedbackKeepsRealTextOnlyAndCloses() throws Exception {
        // A tap on feedback from home must start FeedbackActivity, which is then built separately
        // because Robolectric doesn't launch started intents.
        home().mDataBinding.tvFeedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), started());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        File kept = new File(feedback.getFilesDir(), StkApi.FEEDBACK_FILE);
        feedback.mDataBinding.etContent.setText("draft");
        assertEquals(R.drawable.aatijiaofk, icon(feedback));
        // Whitespace-only text counts as empty and switches the icon back to aatjfk; submitting it
        // shows the hint and writes no file.
        feedback.mDataBinding.etContent.setText(" \n\t ");
        assertEquals(R.drawable.aatjfk, icon(feedback));
        feedback.mDataBinding.ivComment.performClick();
        toast(R.string.feedback_hint);
        assertFalse(kept.exists());

        feedback.mDataBinding.etContent.setText(" 传输很快 ");
        feedback.mDataBinding.ivComment.performClick();
        toast(R.string.submit_success);
        // The entry is stored untrimmed and followed by a newline.
        assertTrue(new String(Files.readAllBytes(kept.toPath()), "UTF-8").contains(" 传输很快 \n"));
        feedback.mDataBinding.ivBack.performClick();
        assertTrue(feedback.isFinishing());
    }

    private static int icon(FeedbackActivity feedback) {
        // Reports which drawable resource the icon's current image was created from.
        return shadowOf(feedback.mDataBinding.ivComment.getDrawable()).getCreatedFromResId();
    }
}
