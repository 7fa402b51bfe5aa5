/*
 * Checks the home screen's information page against faked device state: a sticky battery
 * broadcast, StatFs figures for the data directory, Build fields and ActivityManager memory info.
 * Each test sets this state before open() so the page reads it when first shown. Later broadcasts
 * check which figures follow the battery live. reshow() checks which figures reload only when the
 * page is shown again. Static DeviceLibrary fields are reset before every test, and the last test
 * checks that destroying the activity unregisters the library's receiver.
 */
package flc.ast;

import static android.os.BatteryManager.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.easy.cupable.R;
import com.zy.devicelibrary.DeviceLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.HomeActivity;
import flc.ast.adapter.InfoAdapter;
import flc.ast.bean.InfoBean;
import flc.ast.fragment.InfoFragment;
import flc.ast.fragment.InfoTabFragment;

/** Device information: home's information tab, its battery and storage figures and its three tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class InfoTest {
    /**
     * These two rows close the battery tab whatever the broadcast says, so every battery-row
     * assertion ends with them.
     */
    private static final String NAME = "电池类型：锂离子电池", CAPACITY = "电池容量：以设备标注为准";
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private InfoFragment info;

    /**
     * Static fields live for the whole run, so the library's registration flag and cached level
     * are cleared here before each test.
     */
    @Before
    public void freshProcess() {
        // If this flag were left true from an earlier test, the library receiver checks at the end
        // of the receiver test could see stale state.
        DeviceLibrary.batteryReceiverRegistered = false;
        DeviceLibrary.Battery.level = 0;
        Host.setUp();
    }

    /**
     * The broadcast is sticky, so a receiver registered later in open() still gets these values,
     * and receivers that are already registered get them at once.
     */
    private static void battery(int status, int health, int plugged, int level, int scale) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(EXTRA_STATUS, status).putExtra(EXTRA_HEALTH, health).putExtra(EXTRA_PLUGGED, plugged)
                .putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_SCALE, scale));
        Host.settle(0);
    }

    /**
     * Free and available blocks are both set to the same count, so the free figure and the
     * available figure agree. With 4096-byte blocks, 2560 blocks total 10,485,760 bytes, which the
     * page shows as "10.000MB".
     */
    private static void disk(int blocks, int available) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, available, available);
    }

    /**
     * The information page is the fragment tagged "3", and it is only added after its tab is
     * clicked.
     */
    private void open() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        home.mDataBinding.tvInfo.performClick();
        Host.settle(0);
        info = (InfoFragment) home.getSupportFragmentManager().findFragmentByTag("3");
    }

    /**
     * Switching to the home tab and back makes the information page show again, which is where it
     * reloads its figures.
     */
    private void reshow() {
        home.mDataBinding.tvHome.performClick();
        home.mDataBinding.tvInfo.performClick();
        Host.settle(0);
    }

    /**
     * Index 0, 1 and 2 give the basic, battery and storage tabs. Each row's text is read from the
     * adapter data, not from views, so rows count even when they are off screen.
     */
    private List<String> rows(int tab) {
        List<String> texts = new ArrayList<>();
        InfoTabFragment fragment = (InfoTabFragment) info.getChildFragmentManager().getFragments().get(tab);
        for (InfoBean bean : ((InfoAdapter) fragment.mDataBinding.infoList.getAdapter()).getData()) {
            texts.add(bean.text);
        }
        return texts;
    }

    /**
     * Reads the ProgressBar's private field by reflection and returns it boxed, so assertEquals
     * compares it with an Integer.
     */
    private Object progress() {
        return ReflectionHelpers.getField(info.mDataBinding.progressBar, "mProgress");
    }

    @Test
    public void showsBatteryLevelChargingAndStorage() {
        // 1920 free of 2560 blocks leaves 640 used, so the page should show 25 percent used.
        disk(2560, 1920);
        // A level of 3 on a scale of 5 gives 3 * 100 / 5 = 60 percent.
        battery(BATTERY_STATUS_CHARGING, BATTERY_HEALTH_GOOD, BATTERY_PLUGGED_AC, 3, 5);
        open();
        assertEquals("60", info.mDataBinding.numberText.getText().toString());
        assertEquals(60, progress());
        assertEquals(View.VISIBLE, info.mDataBinding.chargeImage.getVisibility());
        assertEquals("10.000MB", info.mDataBinding.totalStorageText.getText().toString());
        assertEquals("25", info.mDataBinding.useStorageText.getText().toString());
        // The page is not reshown here, so the text and icon must follow the broadcast live. A
        // level of 1 on a scale of 4 gives 25, and discharging hides the charging icon.
        battery(BATTERY_STATUS_DISCHARGING, BATTERY_HEALTH_GOOD, 0, 1, 4);
        assertEquals("25", info.mDataBinding.numberText.getText().toString());
        assertEquals(View.GONE, info.mDataBinding.chargeImage.getVisibility());
    }

    @Test
    public void threeTabsShowBasicBatteryAndStorage() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setModel("M2012K11AC");
        ShadowBuild.setVersionRelease("13");
        // 4 GiB total with 1 GiB available should give rows of 4.000GB, 3.000GB used and 1.000GB
        // available.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
        disk(2560, 1920);
        // A full, cold battery on USB is used to check the wording of the battery tab rows.
        battery(BATTERY_STATUS_FULL, BATTERY_HEALTH_COLD, BATTERY_PLUGGED_USB, 100, 100);
        open();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(title(i).getText().toString());
        }
        assertEquals(Arrays.asList("基本信息", "电池信息", "存储信息"), titles);
        // Tab 0 starts selected. Selecting tab 2 must swap the colour and background of both tabs.
        tab(0, true);
        tab(1, false);
        info.mDataBinding.tabLayout.getTabAt(2).select();
        Host.settle(0);
        assertEquals(2, info.mDataBinding.viewPager.getCurrentItem());
        tab(0, false);
        tab(2, true);
        // 1080x1920 at 480 dpi: 4.589 inches, of which "4.59" keeps three characters.
        assertEquals(Arrays.asList("Xiaomi M2012K11AC", "Android 13", "1080x1920", Build.DISPLAY, "4.5英寸"), rows(0));
        assertEquals(Arrays.asList("已充满", "电池温度过低", "USB充电", NAME, CAPACITY), rows(1));
        // The storage rows are total disk, used disk, then total, used and available memory.
        assertEquals(Arrays.asList("10.000MB", "2.500MB", "4.000GB", "3.000GB", "1.000GB"), rows(2));
    }

    private TextView title(int tab) {
        return info.mDataBinding.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tvTitle);
    }

    private void tab(int tab, boolean selected) {
        // A selected title is white text on aasel; an unselected title is 0xFFBCBCBC text on
        // aaunsel.
        assertEquals(selected ? 0xFFFFFFFF : 0xFFBCBCBC, title(tab).getCurrentTextColor());
        assertEquals(selected ? R.drawable.aasel : R.drawable.aaunsel,
                shadowOf(title(tab).getBackground()).getCreatedFromResId());
    }

    @Test
    public void batteryTabFollowsBatteryChange() {
        battery(BATTERY_STATUS_CHARGING, BATTERY_HEALTH_GOOD, BATTERY_PLUGGED_AC, 50, 100);
        open();
        assertEquals(Arrays.asList("充电中", "电池良好", "交流电源充电", NAME, CAPACITY), rows(1));
        // The battery tab is rebuilt from each broadcast without a reshow.
        battery(BATTERY_STATUS_DISCHARGING, BATTERY_HEALTH_OVERHEAT, BATTERY_PLUGGED_WIRELESS, 40, 100);
        assertEquals(Arrays.asList("放电中", "电池过热", "无线充电", NAME, CAPACITY), rows(1));
    }

    @Test
    public void reshowReloadsAndLeavingUnregistersLibraryReceiver() {
        disk(2560, 1920);
        battery(BATTERY_STATUS_DISCHARGING, BATTERY_HEALTH_GOOD, 0, 30, 100);
        open();
        // 5120 blocks make 20 MiB, and 1280 free leaves 3840 used, which is 75 percent.
        disk(5120, 1280);
        battery(BATTERY_STATUS_DISCHARGING, BATTERY_HEALTH_GOOD, 0, 90, 100);
        // Unlike the level text in the first test, the progress bar keeps its first value until
        // the page is shown again.
        assertEquals(30, progress());
        reshow();
        assertEquals(90, progress());
        assertEquals("20.000MB", info.mDataBinding.totalStorageText.getText().toString());
        assertEquals("75", info.mDataBinding.useStorageText.getText().toString());
        // A second reshow must not add receivers: the count stays at the library's receiver plus
        // the page's single listener.
        reshow();
        // the library's receiver and the page's one battery listener
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
        assertTrue(libraryReceiverRegistered());
        // Destroying the activity must remove the library's receiver and clear its flag.
        controller.pause().stop().destroy();
        assertFalse(libraryReceiverRegistered());
        assertFalse(DeviceLibrary.batteryReceiverRegistered);
    }

    private static boolean libraryReceiverRegistered() {
        return shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).contains(DeviceLibrary.batteryReceiver);
    }

    @Test
    public void batteryStatusHealthAndPlugMapToTexts() {
        battery(BATTERY_STATUS_DISCHARGING, BATTERY_HEALTH_GOOD, 0, 50, 100);
        open();
        // Columns: status, health, plug, then the expected status, health and plug texts and the
        // charging icon's visibility. Unknown health gives an empty text, a dock plug reads as
        // unplugged, and health 99 falls back to the unknown-failure text.
        Object[][] cases = {
                {BATTERY_STATUS_UNKNOWN, BATTERY_HEALTH_UNKNOWN, 0, "未知状态", "", "未接电源", View.GONE},
                {BATTERY_STATUS_NOT_CHARGING, BATTERY_HEALTH_DEAD, BATTERY_PLUGGED_USB, "未充电", "电池损坏", "USB充电", View.GONE},
                {BATTERY_STATUS_FULL, BATTERY_HEALTH_OVER_VOLTAGE, BATTERY_PLUGGED_DOCK, "已充满", "电池电压过高", "未接电源", View.VISIBLE},
                {BATTERY_STATUS_NOT_CHARGING, BATTERY_HEALTH_UNSPECIFIED_FAILURE, BATTERY_PLUGGED_AC, "未充电", "电池未知故障", "交流电源充电", View.VISIBLE},
                {BATTERY_STATUS_CHARGING, 99, BATTERY_PLUGGED_AC, "充电中", "电池未知故障", "交流电源充电", View.VISIBLE},
        };
        for (Object[] c : cases) {
            // Level and scale stay at 50 of 100, so only the three mapped texts and the icon
            // change between cases.
            battery((int) c[0], (int) c[1], (int) c[2], 50, 100);
            assertEquals(Arrays.asList(c[3], c[4], c[5], NAME, CAPACITY), rows(1));
            assertEquals(c[6], info.mDataBinding.chargeImage.getVisibility());
        }
    }

    @Test
    public void storagePercentRoundsAndEmptyDiskShowsZero() {
        // 2 used of 3 blocks is 66.67 percent, which is shown rounded up as "67".
        disk(3, 1);
        battery(BATTERY_STATUS_DISCHARGING, BATTERY_HEALTH_GOOD, 0, 50, 100);
        open();
        assertEquals("67", info.mDataBinding.useStorageText.getText().toString());
        // With zero blocks the percentage must come out as "0", not as a division failure, and the
        // total reads "0.000B".
        disk(0, 0);
        reshow();
        assertEquals("0", info.mDataBinding.useStorageText.getText().toString());
        assertEquals("0.000B", info.mDataBinding.totalStorageText.getText().toString());
    }
}
