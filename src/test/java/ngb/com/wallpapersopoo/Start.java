/*
 * Runs the app inside Robolectric from a single JUnit method and prints what a user would see. The
 * method starts each launcher entry of the package, dumps its view tree, and keeps every started
 * activity. It then walks the comma-separated tap list, clicking each named view on the current
 * screen or on the first launched screen that has it. After each click it follows any activity the
 * click started and reports the resulting toast and wallpaper.
 */
package ngb.com.wallpapersopoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, not a test: `mvn -q test -Dtest=Start` starts each launcher entry in
 * Robolectric and prints its label and what its screen shows. With -Dtap=button83,fab832 it then
 * taps those views in turn, opens each screen a tap starts and prints it, the toast and the
 * colour of the system wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The package manager is taken from Robolectric's application, which the test runner sets up
     * before this field initializer runs.
     */
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    @Test
    public void start() throws Exception {
        // Restricting the intent to this package keeps the query to the app's own launcher
        // entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> launched = new ArrayList<>();
        for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
            System.out.println("\n== launcher entry \"" + entry.loadLabel(pm) + "\"");
            launched.add(open(main, entry));
        }
        // This stays null until the first tap, so that tap always searches the launched screens.
        Activity screen = null;
        // Splitting the default empty string yields one empty name, which the next line skips, so
        // with no tap property nothing is clicked.
        for (String name : System.getProperty("tap", "").split(",")) {
            if (name.isEmpty()) continue;
            int id = screen == null ? 0 : screen.getResources().getIdentifier(name, "id", screen.getPackageName());
            // The current screen is kept while it has the view; otherwise the launched screens are
            // tried in order. If none of them has the view, launched.get runs past the end and
            // throws IndexOutOfBoundsException.
            for (int i = 0; screen == null || screen.findViewById(id) == null; i++) {
                screen = launched.get(i);
                id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
            }
            System.out.println("\n-- tap " + name);
            // The toast count is captured before the click, so only a toast raised by this click
            // is printed.
            int toasts = ShadowToast.shownToastCount();
            screen.findViewById(id).performClick();
            // Idling the main looper runs anything the click posted before its results are read.
            shadowOf(Looper.getMainLooper()).idle();
            // This call removes the intent from the shadow's queue, so each started activity is
            // reported once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                System.out.println("\n== " + next.getAction());
                // The new activity becomes the current screen, so later taps look in it first.
                screen = open(next, pm.resolveActivity(next, 0));
            }
            if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
            // The mask drops the alpha byte. For example, a pixel of 0xff336699 prints as #336699.
            if (wallpaper != null) System.out.printf("system wallpaper colour: #%06x%n", wallpaper.getPixel(0, 0) & 0xffffff);
        }
    }

    private Activity open(Intent intent, ResolveInfo entry) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        // setup() drives the activity through creation to resumed and visible, so its layout is
        // inflated before printing.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println(type.getSimpleName() + " shows:");
        print(screen.findViewById(android.R.id.content), "  ");
        return screen;
    }

    private void print(View view, String indent) {
        // Views whose id is not positive, such as those without an id, print no resource name.
        String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces to the indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
