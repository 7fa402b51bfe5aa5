/*
 * A single test walks the intro pager's three pages through each page's next button and checks the
 * page index after each tap. The last tap starts HomeActivity, which is built from that intent.
 * Four bottom buttons then switch tabs, and each switch is checked by shows(), which asserts that
 * the expected fragment is visible and the other three are hidden. find() looks up pages by type
 * because the tests only need the page of a given class, not its position.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.IntroActivity;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.InfoFragment;
import flc.ast.fragment.record.ReceiveFragment;
import flc.ast.fragment.record.SendFragment;
import flc.ast.fragment.splash.SplashOneFragment;
import flc.ast.fragment.splash.SplashThreeFragment;
import flc.ast.fragment.splash.SplashTwoFragment;

/**
 * The start, as README's start command runs it: the launcher's three intro pages, then the home screen and its four
 * tabs. Prints what each screen shows and saves a PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {

    @Test
    public void introLeadsToHomeAndItsFourTabsShow() throws Exception {
        Host.setUp();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Host.settle();
        Host.screen(intro, "1-intro-one");
        // Each splash page is found by class among the fragments the pager has attached. If none
        // matches, find throws.
        find(intro.getSupportFragmentManager().getFragments(), SplashOneFragment.class).mDataBinding.tvNext.performClick();
        Host.settle();
        assertEquals(1, intro.mDataBinding.vpSlide.getCurrentItem());
        Host.screen(intro, "2-intro-two");
        find(intro.getSupportFragmentManager().getFragments(), SplashTwoFragment.class).mDataBinding.tvNext.performClick();
        Host.settle();
        assertEquals(2, intro.mDataBinding.vpSlide.getCurrentItem());
        Host.screen(intro, "3-intro-three");
        find(intro.getSupportFragmentManager().getFragments(), SplashThreeFragment.class).mDataBinding.tvNext.performClick();
        // On the last page, next starts the home screen instead of turning the pager.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so whatever the intro put in it reaches HomeActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Host.settle();
        // Fetched once, right after setup. shows() requires four entries each time, so all tabs
        // exist from the start and later taps only hide and show these same fragments.
        java.util.List<Fragment> tabs = home.getSupportFragmentManager().getFragments();
        shows(tabs, HomeFragment.class);
        Host.screen(home, "4-home");
        home.mDataBinding.tvSendRecord.performClick();
        Host.settle();
        shows(tabs, SendFragment.class);
        Host.screen(home, "5-home-send-records");
        home.mDataBinding.tvReceiveRecord.performClick();
        Host.settle();
        shows(tabs, ReceiveFragment.class);
        Host.screen(home, "6-home-receive-records");
        home.mDataBinding.tvInfo.performClick();
        Host.settle();
        shows(tabs, InfoFragment.class);
        Host.screen(home, "7-home-info");
        home.mDataBinding.tvHome.performClick();
        Host.settle();
        shows(tabs, HomeFragment.class);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test with the missing fragment's class name rather than returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The given tab is the one shown; the other three are hidden. */
    private static void shows(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        assertEquals(4, fragments.size());
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                assertFalse(fragment.isHidden());
                // isShown also needs the view to be attached and every ancestor to be visible,
                // which is stricter than the fragment not being hidden.
                assertTrue(fragment.getView().isShown());
            } else {
                // The class name is the failure message, so a wrongly shown tab is named in the
                // report.
                assertTrue(fragment.getClass().getSimpleName(), fragment.isHidden());
            }
        }
    }
}
