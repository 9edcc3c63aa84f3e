/*
 * Checks the app's screens through Robolectric, reaching them the way a user would. Menus are
 * opened through launcher entries found by label, and wallpaper screens through the action strings
 * their menus fire, with classes resolved by the package manager. The menu checks spy on each
 * menu's interstitial ad and click all ten buttons. The screen checks compare the displayed image
 * and the set system wallpaper against the drawable's top-left pixel. A shadow that makes
 * WallpaperManager.setBitmap throw covers the failure path.
 */
package ngb.com.wallpapersopoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** The app's screens, started as the launcher and the manifest's actions start them. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {
    /**
     * Index n - 1 turns a button number into a class suffix. For example, n = 3 with "Nine" gives
     * NineThree.
     */
    private static final String[] NUMBERS = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten"};
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    /**
     * Returns the activity of the first launcher entry whose label matches exactly, or fails the
     * test when there is none.
     */
    private Activity launch(String label) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("ngb.com.wallpapersopoo");
        for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
            if (entry.loadLabel(pm).toString().equals(label)) return open(main, entry);
        }
        throw new AssertionError("no launcher entry " + label);
    }

    private Activity open(Intent intent, ResolveInfo entry) throws Exception {
        Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        // setup() brings the activity to resumed, so its views and click listeners exist before
        // the test uses them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int id(String name, String type) {
        // getIdentifier returns 0 for an unknown name, which makes the later findViewById or
        // decode fail.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "ngb.com.wallpapersopoo");
    }

    @Test
    public void aboutShowsTheAboutText() throws Exception {
        Activity about = launch("About");
        // The about text is expected to be the first child of the content frame.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Wallpapers for the Galaxy S8 and S9"));
    }

    @Test
    public void s8MenuOpensEachScreenAndShowsTheInterstitialOnFourButtons() throws Exception {
        Down down = (Down) launch("Galaxy S8");
        // The field is replaced with a spy so that show and loadAd calls made by the button
        // handlers can be counted.
        down.mInterstitialAd = spy(down.mInterstitialAd);
        // Buttons 1, 4, 6 and 9 of the S8 menu are the ones expected to show the interstitial.
        checkMenu(down, down.mInterstitialAd, "8", "Eight", 1, 4, 6, 9);
    }

    @Test
    public void s9MenuOpensEachScreenAndShowsTheInterstitialOnFourButtons() throws Exception {
        GalaxyNine nine = (GalaxyNine) launch("Galaxy S9");
        nine.mInterstitialAd = spy(nine.mInterstitialAd);
        checkMenu(nine, nine.mInterstitialAd, "9", "Nine", 2, 5, 7, 10);
    }

    private void checkMenu(Activity menu, InterstitialAd ad, String series, String screens, Integer... gated) {
        List<Integer> adGated = Arrays.asList(gated);
        for (int n = 1; n <= 10; n++) {
            // Invocations are cleared per button, so each verify counts only the current click.
            clearInvocations(ad);
            // Ids are built as button + series + number. For example, "9" and n = 10 give
            // button910.
            menu.findViewById(id("button" + series + n, "id")).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            String screen = screens + NUMBERS[n - 1];
            // The action is the package plus the screen name in upper case. For example, n = 3 on
            // the S9 menu expects ngb.com.wallpapersopoo.NINETHREE.
            assertEquals("ngb.com.wallpapersopoo." + screen.toUpperCase(), next.getAction());
            assertEquals("ngb.com.wallpapersopoo." + screen, pm.resolveActivity(next, 0).activityInfo.name);
            // a shown interstitial closes, and a new one is requested
            int shown = adGated.contains(n) ? 1 : 0;
            // Gated buttons must call show and loadAd exactly once, and other buttons must not
            // call them at all.
            verify(ad, times(shown)).show();
            verify(ad, times(shown)).loadAd(any());
        }
    }

    @Test
    public void adGatedButtonWithNoInterstitialLoadedStillOpensItsScreen() throws Exception {
        Down down = (Down) launch("Galaxy S8");
        down.mInterstitialAd = spy(down.mInterstitialAd);
        // Stubbing isLoaded to false exercises the path where no interstitial is ready.
        doReturn(false).when(down.mInterstitialAd).isLoaded();
        down.findViewById(R.id.button81).performClick();
        assertEquals("ngb.com.wallpapersopoo.EIGHTONE", shadowOf(down).getNextStartedActivity().getAction());
        verify(down.mInterstitialAd, never()).show();
    }

    private Activity openScreen(String screen) throws Exception {
        // The action string alone is enough for the package manager to find the screen's activity.
        Intent intent = new Intent("ngb.com.wallpapersopoo." + screen.toUpperCase());
        return open(intent, pm.resolveActivity(intent, 0));
    }

    @Test
    public void s8ScreensShowAndSetTheirWallpaper() throws Exception {
        checkScreens("Eight", "8");
    }

    @Test
    public void s9ScreensShowAndSetTheirWallpaper() throws Exception {
        checkScreens("Nine", "9");
    }

    private void checkScreens(String screens, String series) throws Exception {
        WallpaperManager wallpaper = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        for (int n = 1; n <= 10; n++) {
            Activity screen = openScreen(screens + NUMBERS[n - 1]);
            // The drawable's top-left pixel is the reference. For example, series "9" with n = 4
            // decodes s9w4.
            int colour = BitmapFactory.decodeResource(screen.getResources(), id("s" + series + "w" + n, "drawable")).getPixel(0, 0);
            ViewGroup layout = (ViewGroup) screen.findViewById(R.id.adView).getParent();
            // The wallpaper image is expected to be the first child of the layout that holds the
            // ad view.
            ImageView image = (ImageView) layout.getChildAt(0);
            assertEquals(colour, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));

            // Fab ids are fab + series + number + "2". For example, n = 10 in series 9 gives
            // fab9102.
            screen.findViewById(id("fab" + series + n + "2", "id")).performClick();
            Bitmap set = shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM);
            assertEquals(colour, set.getPixel(0, 0));
            // Toasts accumulate across the loop, so after screen n exactly n toasts have been
            // shown, one per successful set.
            assertEquals(n, ShadowToast.shownToastCount());
            assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        }
    }

    @Implements(WallpaperManager.class)
    public static class FailingWallpaperManager {
        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) throws IOException {
            throw new IOException("wallpaper refused");
        }
    }

    @Test
    @Config(shadows = FailingWallpaperManager.class)
    public void noWallpaperSetToastWhenSettingFails() throws Exception {
        // One screen from each series is tried, and both take the catch branch.
        for (String screen : new String[] {"EightOne", "NineOne"}) {
            openScreen(screen).findViewById(screen.startsWith("Eight") ? R.id.fab812 : R.id.fab912).performClick();
        }
        // Neither failed set may show a toast, because the toast line sits after the call that
        // throws.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
