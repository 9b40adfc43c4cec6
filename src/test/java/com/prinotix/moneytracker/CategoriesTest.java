/*
 * Robolectric tests that drive the expense and income category screens through their real views,
 * dialogs and popup menu, then check the DAO lists and the intents that were started. Each
 * scenario is written once against a Tab, which holds the activity class, tab position, view ids
 * and kind string, and each test runs it for EXPENSE and then INCOME. The helpers start an
 * activity, fetch the latest dialog, press its buttons and drain the main looper. The activity
 * field is replaced on every start, so assertReopened and the preference edits always refer to the
 * most recently started screen.
 */
package com.prinotix.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;
import com.prinotix.moneytracker.activities.HistoryActivity;
import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;

import unnamed.Category;
import unnamed.DaoRegistry;
import unnamed.Formats;
import unnamed.Transaction;

/** The expense and income category tabs, each run directly, as a user works them. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /** What differs between the two tabs. */
    private static final class Tab {
        /**
         * The activity started directly for this tab, without CategoriesActivity around it.
         */
        final Class<? extends Activity> type;
        /**
         * position is the tab index CategoriesActivity is expected to reopen at, and it also picks
         * the DAO lists read below; the other ints are view ids inside the tab's layout and
         * dialogs.
         */
        final int position, button, grid, name, total, amount, comment, date;
        /**
         * Expected value of the "type" extra on the HistoryActivity intent.
         */
        final String kind;

        Tab(Class<? extends Activity> type, int position, String kind, int button, int grid,
                int name, int total, int amount, int comment, int date) {
            this.type = type; this.position = position; this.kind = kind; this.button = button;
            this.grid = grid; this.name = name; this.total = total; this.amount = amount;
            this.comment = comment; this.date = date;
        }

        /**
         * Position 0 reads expense categories and any other position reads income categories, so
         * the two tabs never share rows.
         */
        List categories() {
            return position == 0 ? DaoRegistry.categories.getAll() : DaoRegistry.incomeCategories.getAll();
        }

        /**
         * Same split as categories(): expenses for position 0, incomes otherwise.
         */
        List entries() {
            return position == 0 ? DaoRegistry.expenses.getAll() : DaoRegistry.incomes.getAll();
        }
    }

    /**
     * Expense tab at position 0, with its own button, grid, cell and entry dialog ids.
     */
    private static final Tab EXPENSE = new Tab(ExpenseCategoriesActivity.class, 0, "expense",
            R.id.new_expense_category_button, R.id.grid_expense_categories, R.id.category_name,
            R.id.category_total, R.id.edit_expense_amount, R.id.edit_expense_comment,
            R.id.edit_expense_button_date_picker);
    /**
     * Income tab at position 1; its cell and dialog ids differ from the expense ones, which is why
     * they live in Tab.
     */
    private static final Tab INCOME = new Tab(IncomeCategoriesActivity.class, 1, "income",
            R.id.new_income_category_button, R.id.grid_income_categories, R.id.income_category_name,
            R.id.income_category_total, R.id.edit_income_amount, R.id.edit_income_comment,
            R.id.edit_income_button_date_picker);

    /**
     * Most recently started screen; every start() overwrites it.
     */
    private Activity activity;

    /**
     * setup() runs create, start and resume, so the grid is already populated from the database
     * when it is returned.
     */
    private GridView start(Tab tab) {
        activity = Robolectric.buildActivity(tab.type).setup().get();
        return (GridView) activity.findViewById(tab.grid);
    }

    /**
     * Asserting isShowing makes a dismissed dialog from an earlier step fail here instead of being
     * reused.
     */
    private static AlertDialog shown() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Idling after the click runs posted work, such as a dismiss or startActivity, before the
     * caller asserts.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen went back to CategoriesActivity on the tab's own position, or nowhere. */
    private void assertReopened(Tab tab, boolean reopened) {
        // getNextStartedActivity consumes the intent, so each call sees only what was started
        // since the last check.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (!reopened) {
            assertNull(next);
            return;
        }
        assertEquals(CategoriesActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of passing as tab 0.
        assertEquals(tab.position, next.getIntExtra("position", -1));
        // The screen must also finish itself, so the reopened CategoriesActivity replaces it
        // instead of stacking on top.
        assertTrue(activity.isFinishing());
    }

    /**
     * stored true expects the dialog to save and reopen the tabs; false expects nothing started,
     * as for an empty name.
     */
    private void newCategory(Tab tab, String name, boolean stored) {
        start(tab);
        activity.findViewById(tab.button).performClick();
        AlertDialog dialog = shown();
        ((EditText) dialog.findViewById(R.id.category_edit_dialog_name_input)).setText(name);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertReopened(tab, stored);
    }

    /**
     * Builds a fresh cell through the adapter, so any position can be read whether or not it is
     * laid out.
     */
    private static String cell(GridView grid, int position, int id) {
        View item = grid.getAdapter().getView(position, null, grid);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private AlertDialog entryDialog(Tab tab, String amount, String comment) {
        GridView grid = start(tab);
        // Opens the entry dialog from the first cell; this needs at least one category to exist.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AlertDialog dialog = shown();
        ((EditText) dialog.findViewById(tab.amount)).setText(amount);
        ((EditText) dialog.findViewById(tab.comment)).setText(comment);
        return dialog;
    }

    /** Long-presses the first category and taps menu item n (1 add, 2 history, 3 edit, 4 delete). */
    private void menu(Tab tab, int n) {
        GridView grid = start(tab);
        View cell = grid.getChildAt(0);
        grid.getOnItemLongClickListener().onItemLongClick(grid, cell, 0, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup tracks = (ViewGroup) popup.findViewById(R.id.tracks);
        // Five children: index 0 comes before the four items, so n from 1 to 4 addresses the items
        // directly.
        assertEquals(1 + 4, tracks.getChildCount());
        // The first row has room above it on the screen: the popup sits there, its arrow on the cell.
        shadowOf(Looper.getMainLooper()).idle();
        View arrow = popup.findViewById(R.id.arrow_down);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        int[] cellAt = new int[2], popupAt = new int[2];
        cell.getLocationOnScreen(cellAt);
        popup.getLocationOnScreen(popupAt);
        // The arrow's left edge (popup x plus its left margin) must be within one arrow width of
        // the cell's centre. For example, a cell at 0 with width 160 has its centre at 80; a popup
        // at 20 with margin 50 gives 70, which passes if the arrow is at least 10 wide.
        assertEquals(cellAt[0] + cell.getWidth() / 2,
                popupAt[0] + ((ViewGroup.MarginLayoutParams) arrow.getLayoutParams()).leftMargin, arrow.getWidth());
        tracks.getChildAt(n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects two stored categories in insertion order, each with a zero total, while the empty
     * name adds no row.
     */
    private void createsCategories(Tab tab) {
        newCategory(tab, "Food", true);
        newCategory(tab, "Rent", true);
        // An empty name is rejected, so nothing restarts and the count stays at two.
        newCategory(tab, "", false);
        GridView grid = start(tab);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Food", cell(grid, 0, tab.name));
        assertEquals("Rent", cell(grid, 1, tab.name));
        assertEquals(Formats.formatAmount(0), cell(grid, 0, tab.total));
        assertEquals(Formats.formatAmount(0), cell(grid, 1, tab.total));
    }

    @Test
    public void newCategoriesShowWithZeroAndEmptyNameStoresNothing() {
        createsCategories(EXPENSE);
        createsCategories(INCOME);
    }

    private void addsEntry(Tab tab, String name, String amount, float value) {
        newCategory(tab, name, true);
        // Id of the only category, later compared with the stored entry's category id.
        long id = ((Category) tab.categories().get(0)).getId();
        AlertDialog dialog = entryDialog(tab, amount, "lunch");
        Calendar yesterday = Calendar.getInstance();
        // On the first of a month yesterday falls in the previous month, which the month-total
        // check below allows for.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        dialog.findViewById(tab.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) shown();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH),
                yesterday.get(Calendar.DAY_OF_MONTH));
        // The picker is confirmed before the entry dialog is saved, so the chosen date is in place
        // when the entry is stored.
        press(picker, AlertDialog.BUTTON_POSITIVE);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertReopened(tab, true);

        List entries = tab.entries();
        assertEquals(1, entries.size());
        Transaction entry = (Transaction) entries.get(0);
        assertEquals(id, entry.getCategoryId());
        // A small tolerance absorbs float rounding of the parsed amount.
        assertEquals(value, entry.getAmount(), 0.0001f);
        assertEquals("lunch", entry.getComment());
        // Both dates are compared through the same format, so the time of day is ignored.
        assertEquals(Formats.dateFormat.format(yesterday.getTime()),
                Formats.dateFormat.format(entry.getDate()));

        // Totals follow the period in settings: "month" (the default), then "overall".
        boolean thisMonth = yesterday.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        // Only the month field is compared. For example, run on March 1, yesterday is February 28,
        // so the month total is expected to be 0.
        assertEquals(Formats.formatAmount(thisMonth ? value : 0), cell(start(tab), 0, tab.total));
        // commit() writes synchronously, so the next start reads the "overall" period.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("total_calculation", "overall").commit();
        assertEquals(Formats.formatAmount(value), cell(start(tab), 0, tab.total));
        // Restores "month" so the INCOME run that follows starts from the default period.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("total_calculation", "month").commit();
    }

    @Test
    public void entryIsStoredWithPickedDateAndCountsInTotal() {
        addsEntry(EXPENSE, "Food", "12.5", 12.5f);
        addsEntry(INCOME, "Salary", "1000", 1000f);
    }

    private void refusesEmptyAndZero(Tab tab) {
        newCategory(tab, "Food", true);
        // An empty string, a zero and a lone dot are each refused: the dialog reopens nothing and
        // stores no entry.
        for (String amount : new String[] {"", "0", "."}) {
            press(entryDialog(tab, amount, "lunch"), AlertDialog.BUTTON_POSITIVE);
            assertReopened(tab, false);
        }
        assertEquals(0, tab.entries().size());
    }

    @Test
    public void emptyOrZeroAmountStoresNothing() {
        refusesEmptyAndZero(EXPENSE);
        refusesEmptyAndZero(INCOME);
    }

    /**
     * Walks all four long-press items on one category: add, history, rename, then delete, first
     * cancelled and then confirmed.
     */
    private void categoryMenu(Tab tab, String name) {
        newCategory(tab, name, true);
        long id = ((Category) tab.categories().get(0)).getId();

        menu(tab, 1);
        // Item 1 opens the entry dialog for the long-pressed category, recognised by its amount
        // field.
        assertNotNull(shown().findViewById(tab.amount));

        menu(tab, 2);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        // The default 0 cannot match a real row id, so a missing extra fails.
        assertEquals(id, history.getLongExtra("category_id", 0));
        assertEquals(tab.kind, history.getStringExtra("type"));

        menu(tab, 3);
        AlertDialog edit = shown();
        EditText input = (EditText) edit.findViewById(R.id.category_edit_dialog_name_input);
        assertEquals(name, input.getText().toString());
        input.setText("Groceries");
        press(edit, AlertDialog.BUTTON_POSITIVE);
        assertReopened(tab, true);
        assertEquals("Groceries", ((Category) tab.categories().get(0)).getName());

        // Delete asks for confirmation; the negative button must leave the category in place.
        menu(tab, 4);
        press(shown(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, tab.categories().size());
        menu(tab, 4);
        press(shown(), AlertDialog.BUTTON_POSITIVE);
        assertReopened(tab, true);
        assertEquals(0, tab.categories().size());
    }

    @Test
    public void longPressMenuAddsHistoryRenamesAndDeletes() {
        categoryMenu(EXPENSE, "Food");
        categoryMenu(INCOME, "Salary");
    }

    @Test
    public void categoriesActivityOpensOnTheGivenTab() {
        // Position 1 asks the host to open on the income tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoriesActivity.class)
                .putExtra("position", 1);
        Activity host = Robolectric.buildActivity(CategoriesActivity.class, intent).setup().get();
        TabHost tabs = (TabHost) host.findViewById(android.R.id.tabhost);
        // Robolectric's TabHost leaves the TabWidget empty: add an indicator, as the real addTab does.
        tabs.getTabWidget().addView(new TextView(host));
        shadowOf(Looper.getMainLooper()).idle();
        // Both heights being positive shows that the layout gives room to the tab strip and to the
        // content.
        assertTrue(tabs.getTabWidget().getHeight() > 0 && tabs.getTabContentView().getHeight() > 0);
        // Tab tags are the activity titles, so the current tag identifies which tab is selected.
        assertEquals(host.getString(R.string.title_activity_income_categories), tabs.getCurrentTabTag());
        // Switching back to index 0 must select the expense tab.
        tabs.setCurrentTab(0);
        assertEquals(host.getString(R.string.title_activity_expense_categories), tabs.getCurrentTabTag());
    }
}
