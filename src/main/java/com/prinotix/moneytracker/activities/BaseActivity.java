/*
 * Shared base for the app's screens. It binds the navigation buttons, asks for confirmation before
 * leaving from the task root, and on every start reloads user preferences into static Formats
 * fields and applies the chosen locale. Subclasses set their layout in onCreate, then call
 * setupTopMenu or setupStatisticsMenu from their own onStart after super.onStart, because the menu
 * buttons are looked up in that layout. The static scaleDrawable is used by dialogs in other
 * screens to size their icons.
 */
package com.prinotix.moneytracker.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.prinotix.moneytracker.R;

import java.util.Locale;

import unnamed.AnalysisClickListener;
import unnamed.BookmarksClickListener;
import unnamed.CategoriesClickListener;
import unnamed.ChartsClickListener;
import unnamed.ExitConfirmListener;
import unnamed.Formats;
import unnamed.HistoryClickListener;
import unnamed.StartScreenClickListener;
import unnamed.StatisticsStartClickListener;

public abstract class BaseActivity extends Activity {

    /**
     * Points at the activity itself, so static helpers and listener objects that are handed the
     * activity can use it as a Context.
     */
    public Context context = this;
    /**
     * Assigned in onStart, so it is null until the first start.
     */
    protected SharedPreferences preferences;

    /**
     * Works only for drawables backed by a BitmapDrawable, since the cast fails otherwise. The
     * bitmap is resampled with filtering to exactly width by height pixels, for example 70 by 70
     * for the dialog icons.
     */
    public static Drawable scaleDrawable(Drawable drawable, int width, int height) {
        Drawable d = drawable;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, width, height, true);

        return new BitmapDrawable(bitmapResized);
    }

    /**
     * Sets up top menu with specified navigation button marked as selected or
     * not clickable.
     * @param goTo name of the current screen
     */
    public final void setupTopMenu(String goTo) {
        // The start-screen button always gets a listener, because this menu has no selected state
        // for it.
        ImageButton startScreenButton = (ImageButton) findViewById(R.id.menu_start_screen);
        startScreenButton.setOnClickListener(new StartScreenClickListener(this));

        ImageButton categories = (ImageButton) findViewById(R.id.menu_categories);
        // The button for the current screen is shown pressed and made unclickable instead of
        // getting a listener, so tapping it does nothing.
        if (goTo == "categories") {
            categories.setPressed(true);
            categories.setClickable(false);
        } else {
            categories.setOnClickListener(new CategoriesClickListener(this));
        }

        ImageButton bookmarks = (ImageButton) findViewById(R.id.menu_bookmarks);
        if (goTo == "bookmarks") {
            bookmarks.setPressed(true);
            bookmarks.setClickable(false);
        } else {
            bookmarks.setOnClickListener(new BookmarksClickListener(this));
        }

        ImageButton history = (ImageButton) findViewById(R.id.menu_history);
        if (goTo == "history") {
            history.setPressed(true);
            history.setClickable(false);
        } else {
            history.setOnClickListener(new HistoryClickListener(this));
        }
    }

    public final void setupStatisticsMenu(String goTo) {
        ImageButton startScreenButton = (ImageButton) findViewById(R.id.menu_start_screen);
        ImageButton statistics = (ImageButton) findViewById(R.id.menu_analysis);
        ImageButton charts = (ImageButton) findViewById(R.id.menu_charts);

        // This menu's start button uses StatisticsStartClickListener rather than the listener that
        // setupTopMenu installs.
        startScreenButton.setOnClickListener(new StatisticsStartClickListener(this));
        if (goTo == "statistics") {
            statistics.setPressed(true);
            statistics.setClickable(false);
        } else {
            statistics.setOnClickListener(new AnalysisClickListener(this));
        }

        if (goTo == "charts") {
            charts.setPressed(true);
            charts.setClickable(false);
        } else {
            charts.setOnClickListener(new ChartsClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Catches back button press event and displays confirmation dialog if back
     * button was pressed on root activity. Calls {@code super.onKeyDown()}
     * otherwise.
     * @param keyCode key code
     * @param event key event
     * @return true if back button was pressed on root activity, the result of
     *         {@code super.onKeyDown()} otherwise
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key on the task's root activity is intercepted. Returning true consumes
        // the event, so the activity stays open until the Yes listener acts; No just closes the
        // dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isTaskRoot()) {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.exit_app_confirmation)
                    .setPositiveButton(R.string.yes, new ExitConfirmListener(this))
                    .setNegativeButton(R.string.no, null)
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pick the fullscreen theme matching the API level
        Formats.apiLevel = Integer.valueOf(Build.VERSION.SDK_INT);
        // Devices below Honeycomb (API 11) get the plain fullscreen theme. The stored apiLevel is
        // static and is also read by ChartsActivity.
        if (Formats.apiLevel < Build.VERSION_CODES.HONEYCOMB) {
            setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        } else {
            setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        }

        // Preferences are reloaded on every start, so settings changed on another screen take
        // effect when this one returns.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With readAgain false, the XML defaults are applied only if they have not been applied
        // before, so user choices are not overwritten.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        // Copies three settings into static Formats fields that every screen formatting amounts
        // shares. The inline fallbacks, such as "$" for the currency, are used only when a key is
        // absent.
        Formats.showUnit = preferences.getBoolean("show_currency", true);
        Formats.period = preferences.getString("total_calculation", "month");
        Formats.unit = preferences.getString("currency", "$");

        // Set chosen locale on start
        String languageToLoad = preferences.getString("language", "lang");
        // The stored language code becomes both the JVM default locale and the locale of this
        // activity's base resources; passing null metrics leaves the display metrics unchanged.
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, null);
    }
}
