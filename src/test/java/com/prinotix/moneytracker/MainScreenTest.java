/*
 * Checks navigation and dialogs of the main screen and the shared top menu under Robolectric.
 * start launches MainActivity with a launcher intent; clicked presses a view and maps the next
 * started intent to its class through classOf, giving null when the press started nothing. Other
 * tests answer the back-key question, open the changelog and count starts for the rating prompt,
 * whose state sits in the default SharedPreferences.
 */
package com.prinotix.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.prinotix.moneytracker.activities.BookmarksActivity;
import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.ChartsActivity;
import com.prinotix.moneytracker.activities.HistoryActivity;
import com.prinotix.moneytracker.activities.MainActivity;
import com.prinotix.moneytracker.activities.PreferencesActivity;
import com.prinotix.moneytracker.activities.StatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static Class<?> clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Null marks a press that started no activity, which is what the current screen's own
        // button must give.
        return started == null ? null : classOf(started);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so a component name with no matching class fails the test instead
            // of needing a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void mainMenuOpensEachScreen() {
        MainActivity activity = start();
        GridView menu = (GridView) activity.findViewById(R.id.main_menu);
        // Five tiles, whose positions line up with the screens array below.
        assertEquals(5, menu.getAdapter().getCount());
        Class<?>[] screens = {CategoriesActivity.class, BookmarksActivity.class, HistoryActivity.class,
            StatisticsActivity.class, PreferencesActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Clicking tile i must start screens[i]; each started intent is taken off the shadow
            // before the next click.
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, 0);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i], classOf(started));
        }
    }

    @Test
    public void topMenuOpensOtherScreensAndLocksTheCurrentOne() {
        Activity bookmarks = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        // The current screen's button is drawn pressed and made unclickable, so clicking it starts
        // nothing.
        assertTrue(bookmarks.findViewById(R.id.menu_bookmarks).isPressed());
        assertFalse(bookmarks.findViewById(R.id.menu_bookmarks).isClickable());
        assertNull(clicked(bookmarks, R.id.menu_bookmarks));
        assertEquals(MainActivity.class, clicked(bookmarks, R.id.menu_start_screen));
        assertEquals(CategoriesActivity.class, clicked(bookmarks, R.id.menu_categories));
        bookmarks.findViewById(R.id.menu_history).performClick();
        Intent history = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(HistoryActivity.class, classOf(history));
        // History from the top menu carries category 0, the all-categories view; the default of -1
        // shows the extra is really present.
        assertEquals(0, history.getIntExtra("category_id", -1));

        // The same locking holds on the statistics screen, whose menu also reaches the charts
        // screen.
        Activity statistics = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertTrue(statistics.findViewById(R.id.menu_analysis).isPressed());
        assertNull(clicked(statistics, R.id.menu_analysis));
        assertEquals(ChartsActivity.class, clicked(statistics, R.id.menu_charts));
        assertEquals(MainActivity.class, clicked(statistics, R.id.menu_start_screen));
    }

    @Test
    public void backOnTheMainScreenAsksBeforeClosing() {
        MainActivity activity = start();
        // Back returns true, meaning MainActivity consumes the key and asks instead of closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Negative dismisses the question and keeps the screen open.
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the finish posted by the positive button runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutButtonShowsTheChangelog() {
        MainActivity activity = start();
        activity.findViewById(R.id.about_button).performClick();
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        String changelog = ((TextView) about.findViewById(R.id.changelog)).getText().toString();
        // The changelog view opens with the first entry of the changelog string array.
        assertTrue(changelog.startsWith(activity.getResources().getStringArray(R.array.changelog)[0]));
        // With activity checks on, starting an intent no activity answers throws, so the neutral
        // click passes only if whatever it starts is handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratePromptComesAfterAFewStartsUntilDontShowAgainOrRated() {
        // No store app here: rating still closes the prompt for good.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int button : new int[] {R.id.dont_show_again_button, R.id.rate_button}) {
            // Preferences are cleared each round so the start count begins again for each button.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
            // Clears the recorded latest dialog so the null check sees only dialogs from the
            // starts that follow.
            ShadowDialog.reset();
            start();
            start();
            assertNull(ShadowDialog.getLatestDialog());
            // The prompt appears on the third start, not the first two.
            start();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertNotNull(prompt);
            prompt.findViewById(button).performClick();
            // Either button closes the prompt.
            assertFalse(prompt.isShowing());

            ShadowDialog.reset();
            start();
            start();
            // Starts four and five after that choice show no prompt.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
