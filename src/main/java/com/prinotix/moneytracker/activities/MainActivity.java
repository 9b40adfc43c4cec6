/*
 * Builds the start screen from a menu grid, an about button that carries the changelog, and a rate
 * prompt. onCreate fills the grid from the main_menu string array and a parallel icon array, and
 * attaches MainMenuClickListener. It then hands the changelog to AboutDialogClickListener. Last,
 * it counts this start in the default SharedPreferences and shows the rate dialog once the count
 * reaches the threshold, unless the don't-show-again flag is set.
 */
package com.prinotix.moneytracker.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.GridView;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AboutDialogClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.DontShowAgainClickListener;
import unnamed.MainMenuAdapter;
import unnamed.MainMenuClickListener;
import unnamed.RateAppClickListener;

/**
 * Start screen: a grid of the five main screens, the about button and, after a few starts, the
 * prompt to rate the app.
 */
public class MainActivity extends BaseActivity {

    /**
     * Starts counted before the rate prompt appears.
     */
    private static final int STARTS_UNTIL_RATE_PROMPT = 3;

    /**
     * Static accessor that lets listeners reach the context field this activity inherits from
     * BaseActivity.
     */
    public static Context getContext(MainActivity activity) {
        return activity.context;
    }

    /**
     * Counts this start and shows the rate prompt once enough starts are counted, unless the
     * user asked not to see it again.
     */
    private void showRateDialogIfDue() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Once the flag is set, starts are no longer counted either.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // Example: the first start reads 0 and stores 1. The third start stores 3 and shows the
        // dialog, and so does every later start until the flag is set.
        int starts = prefs.getInt("launch_count", 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("launch_count", starts);
        // commit() writes synchronously, so the new count is stored before the dialog is built.
        editor.commit();
        if (starts >= STARTS_UNTIL_RATE_PROMPT) {
            // The same editor goes to the rate and don't-show-again listeners, so they write to
            // these preferences.
            Dialog dialog = new Dialog(this);
            dialog.setTitle(R.string.rate_us);
            dialog.setContentView(R.layout.dialog_rate);
            ((Button) dialog.findViewById(R.id.rate_button))
                    .setOnClickListener(new RateAppClickListener(this, editor, dialog));
            ((Button) dialog.findViewById(R.id.remind_button))
                    .setOnClickListener(new DismissDialogClickListener(dialog));
            ((Button) dialog.findViewById(R.id.dont_show_again_button))
                    .setOnClickListener(new DontShowAgainClickListener(editor, dialog));
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Icons in the order MainMenuClickListener serves the positions.
        int[] icons = {R.drawable.menu_categories, R.drawable.menu_bookmarks, R.drawable.menu_history,
            R.drawable.menu_statistics, R.drawable.menu_settings};
        GridView menu = (GridView) findViewById(R.id.main_menu);
        // Labels and icons are passed as parallel arrays, so both must list the screens in the
        // same order.
        menu.setAdapter(new MainMenuAdapter(this, getResources().getStringArray(R.array.main_menu), icons));
        menu.setOnItemClickListener(new MainMenuClickListener(this));

        // Copied into an ArrayList because Arrays.asList returns a fixed-size view of the array.
        ArrayList changelog = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.changelog)));
        findViewById(R.id.about_button).setOnClickListener(
                new AboutDialogClickListener(this, getLayoutInflater(), changelog));

        // Runs on every onCreate, so a recreated activity, for example after a rotation, counts as
        // another start.
        showRateDialogIfDue();
    }
}
