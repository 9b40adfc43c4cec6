/*
 * Drives the app's launch path inside Robolectric. The launcher class is looked up from the
 * package manager, not named in code, so the test follows whichever activity the manifest marks as
 * the launcher. Menu labels come from the grid's adapter, and the screenshot from the decor view
 * after setup() has laid it out.
 */
package com.prinotix.moneytracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this machine, where Robolectric is the host: launches the manifest's
 * MAIN/LAUNCHER activity, prints the main menu and saves a screenshot to target/main-screen.png.
 * Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the named class is not an Activity, before any
        // build is tried.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the views have sizes before the
        // screenshot is taken.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        GridView menu = (GridView) activity.findViewById(R.id.main_menu);
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Asks the adapter for fresh item views instead of reading the grid's children, so
            // every item is printed even when the grid has not laid them all out.
            View item = adapter.getView(i, null, menu);
            System.out.println(((TextView) item.findViewById(R.id.menu_item_name)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap has the decor view's laid-out size; createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
