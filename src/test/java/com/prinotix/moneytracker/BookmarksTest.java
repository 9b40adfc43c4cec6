/*
 * Robolectric tests of the bookmarks screen from end to end. Each test writes categories straight
 * into the database, starts BookmarksActivity, drives its dialogs through their real buttons, and
 * checks both the grid and the DAOs. Saving or deleting finishes the activity and starts a new
 * one, so tests follow the started intent with restarted() to see the refreshed grid. Posted
 * dialog callbacks run only when the main looper is idled, so every step that opens or submits a
 * dialog is followed by idle().
 */
package com.prinotix.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinotix.moneytracker.activities.BookmarksActivity;
import com.prinotix.moneytracker.widget.TrackerWidgetProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import unnamed.Bookmark;
import unnamed.DaoRegistry;
import unnamed.ExpenseEntry;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * The most recently started screen. start() replaces it, and restarted() reads the intent the
     * previous screen launched.
     */
    private BookmarksActivity activity;

    /**
     * Bookmark keeps the DaoRegistry.bookmarks of the first test that loaded it (a new process
     * loads it afresh); point it at this test's database.
     */
    @Before
    public void freshBookmarkStore() throws Exception {
        // Reflection is needed because the field is private and static; passing null as the target
        // is how Field.set writes a static field.
        Field store = Bookmark.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, DaoRegistry.bookmarks);
    }

    private static long category(String name) {
        ContentValues values = new ContentValues();
        values.put("_name", name);
        values.put("_total", 0f);
        // Inserts a row with a zero total and returns its row id, which tests compare with stored
        // category ids. The helper is closed right after the insert.
        long id = DaoRegistry.categories.open().insert("categories", null, values);
        DaoRegistry.categories.helper.close();
        return id;
    }

    private GridView start(Intent intent) {
        // setup() takes the activity through create to resume, so the grid is laid out and its
        // children exist for longPress.
        activity = Robolectric.buildActivity(BookmarksActivity.class, intent).setup().get();
        return (GridView) activity.findViewById(R.id.grid_bookmarks);
    }

    /** Restarts the screen as the app does after a save or delete. */
    private GridView restarted() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each save or
        // delete can be followed by restarted() only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookmarksActivity.class.getName(), next.getComponent().getClassName());
        // The old screen must be finishing, which matches the finish() that follows startActivity
        // in the save path.
        assertTrue(activity.isFinishing());
        return start(next);
    }

    private static void fill(AlertDialog dialog, String name, String amount, int category,
            String comment) {
        ((EditText) dialog.findViewById(R.id.bookmark_name_value)).setText(name);
        ((EditText) dialog.findViewById(R.id.bookmark_amount_value)).setText(amount);
        ((Spinner) dialog.findViewById(R.id.bookmark_category_value)).setSelection(category);
        ((EditText) dialog.findViewById(R.id.bookmark_comment_value)).setText(comment);
        // The click reaches whatever listener the dialog's show listener installed, not the one
        // the builder set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs what the dialogs posted (their show and dismiss listeners), as a user's pause would. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog newBookmark(String name, String amount, int category, String comment) {
        activity.findViewById(R.id.new_bookmark_button).performClick();
        idle();
        // This is the dialog the button just opened, because idle() let its show run.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        fill(dialog, name, amount, category, comment);
        return dialog;
    }

    private static String text(GridView grid, int position, int id) {
        // Builds a fresh item view from the adapter, so cell text can be read even when that cell
        // is not on screen.
        View item = grid.getAdapter().getView(position, null, grid);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Holds a finger on the cell past the long-press time, then lifts it. */
    private static void longPress(GridView grid, int position) {
        View cell = grid.getChildAt(position);
        // The centre of the cell in the grid's own coordinates, which is what the grid's
        // dispatchTouchEvent expects.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // idleFor moves Robolectric's main-looper clock forward, which runs the delayed long-press
        // check while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Event time 1000 matches the second advanced above; the up event ends the gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void newBookmarksAreStoredAndShown() {
        // Inserted in this order, so spinner position 0 is Food and position 1 is Rent, as the
        // category id assertions below expect.
        long food = category("Food");
        long rent = category("Rent");
        start(null);
        newBookmark("Coffee", "3.5", 0, "morning");
        GridView grid = restarted();
        newBookmark("Bus", "2", 1, "");
        grid = restarted();

        assertEquals(2, grid.getAdapter().getCount());
        // Laid out on the screen below the ad view, cells included.
        assertTrue(activity.findViewById(R.id.new_bookmark_button).getHeight() > 0 && grid.getHeight() > 0);
        assertEquals(2, grid.getChildCount());
        assertEquals("Coffee", text(grid, 0, R.id.bookmark_name));
        // Amounts appear with the currency sign after the number and no trailing zeros, as 3.5 and
        // 2 show.
        assertEquals("3.5 $", text(grid, 0, R.id.bookmark_amount));
        assertEquals("Bus", text(grid, 1, R.id.bookmark_name));
        assertEquals("2 $", text(grid, 1, R.id.bookmark_amount));
        // getItem returns the stored Bookmark, so category id and comment are checked on the
        // object rather than on the cell.
        Bookmark coffee = (Bookmark) grid.getAdapter().getItem(0);
        assertEquals(food, coffee.getCategoryId());
        assertEquals("morning", coffee.getComment());
        assertEquals(rent, ((Bookmark) grid.getAdapter().getItem(1)).getCategoryId());
    }

    @Test
    public void emptyNameOrAmountKeepsDialogOpenAndStoresNothing() {
        category("Food");
        start(null);
        // With an empty name the save handler returns early, and the dialog stays shown.
        AlertDialog dialog = newBookmark("", "3.5", 0, "");
        assertTrue(dialog.isShowing());
        fill(dialog, "Coffee", "", 0, "");
        assertTrue(dialog.isShowing());
        // A lone "." parses to 0 and fails the near-zero check, again without closing the dialog.
        fill(dialog, "Coffee", ".", 0, "");
        assertTrue(dialog.isShowing());
        // None of the three attempts asked for a relaunch, and the fresh screen below finds
        // nothing stored.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, start(null).getAdapter().getCount());
    }

    @Test
    public void withoutCategoriesSpinnerOffersNoCategoryAndSaveStoresNothing() {
        // No category() call here, so the categories table is empty.
        start(null);
        AlertDialog dialog = newBookmark("Coffee", "3.5", 0, "");
        Spinner spinner = (Spinner) dialog.findViewById(R.id.bookmark_category_value);
        // The spinner still holds one entry, the placeholder, which the save handler rejects by
        // its name.
        assertEquals(1, spinner.getCount());
        assertEquals("No Category", ((TextView) spinner.getAdapter().getView(0, null, spinner))
                .getText().toString());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, start(null).getAdapter().getCount());
    }

    @Test
    public void tappingBookmarkAddsExpenseNowAndUpdatesWidget() {
        long food = category("Food");
        start(null);
        newBookmark("Coffee", "3.5", 0, "morning");
        GridView grid = restarted();

        // before and after bracket the click, so the expense timestamp can be checked without a
        // fixed clock.
        long before = System.currentTimeMillis();
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, grid.getAdapter().getItemId(0));
        long after = System.currentTimeMillis();

        List expenses = DaoRegistry.expenses.getAll();
        assertEquals(1, expenses.size());
        ExpenseEntry expense = (ExpenseEntry) expenses.get(0);
        assertEquals(3.5f, expense.getAmount(), 0f);
        assertEquals(food, expense.getCategoryId());
        assertEquals("morning", expense.getComment());
        assertTrue(expense.getDateMillis() >= before && expense.getDateMillis() <= after);
        // The toast joins the category name, the amount and the currency sign.
        assertEquals("Expense added to Food : 3.5 $", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must carry the widget update action and be addressed to
        // TrackerWidgetProvider by component.
        Intent update = sent.get(sent.size() - 1);
        assertEquals(TrackerWidgetProvider.ACTION_UPDATE, update.getAction());
        assertEquals(TrackerWidgetProvider.class.getName(), update.getComponent().getClassName());
    }

    @Test
    public void longPressEditsAndDeletesAfterConfirmation() {
        category("Food");
        start(null);
        newBookmark("Coffee", "3.5", 0, "morning");
        GridView grid = restarted();

        // A long press opens the item menu and must not add an expense the way a tap does.
        longPress(grid, 0);
        assertTrue(DaoRegistry.expenses.getAll().isEmpty());
        // Item 0 of the long-press menu opens the edit dialog; item 1 leads to the delete
        // confirmation.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Coffee", ((EditText) edit.findViewById(R.id.bookmark_name_value)).getText().toString());
        ((EditText) edit.findViewById(R.id.bookmark_amount_value)).setText(".");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(R.id.bookmark_amount_value)).setText("4");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        grid = restarted();
        assertEquals("4 $", text(grid, 0, R.id.bookmark_amount));
        assertEquals("Coffee", text(grid, 0, R.id.bookmark_name));

        longPress(grid, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button of the confirmation leaves things as they are: no restart, and the
        // bookmark remains.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, start(null).getAdapter().getCount());

        // start() replaced activity, so the grid has to be looked up again on the new instance.
        grid = (GridView) activity.findViewById(R.id.grid_bookmarks);
        longPress(grid, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete?", shadowOf(confirm).getTitle().toString());
        // Confirming deletes the bookmark and restarts the screen, and the relaunched grid is
        // empty.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, restarted().getAdapter().getCount());
    }
}
