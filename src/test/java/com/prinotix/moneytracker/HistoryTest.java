/*
 * Drives the history screen under Robolectric against a database that setUp refills before every
 * test. Each test opens HistoryActivity through an intent carrying "category_id" (0 for every
 * category) and an optional "type". It then reads the ViewPager of month pages, the expandable day
 * groups inside each page and the dialogs raised by tapping, long-pressing or clicking a comment.
 * Saving an edit or confirming a delete starts a new HistoryActivity and finishes the current one,
 * so tests take the next started intent from the shadow and open it again to see the result.
 */
package com.prinotix.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prinotix.moneytracker.activities.HistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.DaoRegistry;
import unnamed.DatabaseHelper;
import unnamed.ExpenseEntry;
import unnamed.Formats;
import unnamed.IncomeEntry;

/**
 * History: Food 20 ("lunch") and Food 5 and income Salary 50 on the 15th of last month, Rent 7
 * now. Category totals are counted over all time.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Row ids of the seeded categories, assigned anew in setUp so each test can look up entries
     * and totals by category.
     */
    private long food;
    private long rent;
    private long salary;

    /**
     * Inserts a category row straight through DatabaseHelper and returns the id from insert; the
     * helper is closed right after, so each call uses its own connection.
     */
    private static long category(String table, String name) {
        ContentValues values = new ContentValues();
        values.put("_name", name);
        // The total starts at zero and the entries inserted later through DaoRegistry fill it: the
        // edit test expects Food at 26 after changing 5 to 6, that is 20 plus 6.
        values.put("_total", 0f);
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        long id = helper.getWritableDatabase().insert(table, null, values);
        helper.close();
        return id;
    }

    /**
     * Gives the 15th of the previous month at the given hour with minute zero; seconds and
     * milliseconds stay as the clock gave them, while rows only show hours and minutes such as
     * "13:00".
     */
    private static long lastMonthAt(int hour) {
        Calendar c = Calendar.getInstance();
        // Fixing the day before stepping back a month means add never has to clamp a day such as
        // the 31st, and the 15th exists in every month.
        c.set(Calendar.DAY_OF_MONTH, 15);
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis();
    }

    @Before
    public void setUp() {
        // Committed before any activity is built, so the screen reads the setting when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("total_calculation", "overall").commit();
        food = category("categories", "Food");
        rent = category("categories", "Rent");
        salary = category("income_category", "Salary");
        // Last month holds Food 20 at 12:00, Food 5 at 13:00 and Salary 50 at 9:00, a balance of
        // 50 - 25 = 25; this month holds only Rent 7, a balance of -7.
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(lastMonthAt(12), 20, food, "lunch"));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(lastMonthAt(13), 5, food, ""));
        DaoRegistry.incomes.insert(new IncomeEntry(lastMonthAt(9), 50, salary, ""));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(System.currentTimeMillis(), 7, rent, ""));
    }

    private static HistoryActivity open(long categoryId, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class);
        intent.putExtra("category_id", categoryId).putExtra("type", type);
        return open(intent);
    }

    private static HistoryActivity open(Intent intent) {
        // setup() runs create, start and resume, so the pager and its pages exist when this
        // returns.
        return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
    }

    private static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(R.id.history_pager);
    }

    /** The month pages the pager made, in page order. */
    private static ExpandableListView page(Activity activity, int position) {
        // Keeps only ExpandableListView children because the pager also holds its PagerTitleStrip
        // as child 0; position counts list pages in child order, and a ViewPager only has children
        // for pages near the current one, which covers the two months used here.
        ArrayList<ExpandableListView> pages = new ArrayList<>();
        ViewPager pager = pager(activity);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ExpandableListView) {
                pages.add((ExpandableListView) pager.getChildAt(i));
            }
        }
        return pages.get(position);
    }

    /**
     * Asks the adapter for a new child view instead of finding a laid-out one, so it works whether
     * or not the row is on screen.
     */
    private static View row(ExpandableListView list, int group, int child) {
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Flat positions include the day header, so with group 0 expanded position 1 is child 0 and
     * position 3 is child 2; the returned dialog is whichever one opened last.
     */
    private static AlertDialog tapChild(ExpandableListView list, int flatPosition) {
        list.performItemClick(null, flatPosition, list.getItemIdAtPosition(flatPosition));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static AlertDialog longPress(ExpandableListView list, int flatPosition) {
        // Calls the listener directly with a null view, so the handler has to work from position
        // and id alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, flatPosition,
                list.getItemIdAtPosition(flatPosition));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String monthTitle(long millis, float balance) {
        // Expected pager title: month and year, then the balance in spaced parentheses and a
        // trailing space; the balance is income minus expenses, e.g. 50 - 25 = 25 for last month.
        return Formats.monthYearFormat.format(new Date(millis)) + " ( " + Formats.formatAmount(balance) + " ) ";
    }

    @Test
    public void monthsAndDaysShowNewestFirst() {
        Intent fromMainMenu = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class);
        // Same extras as the top menu sends: category 0 and no type, which lists every category.
        HistoryActivity activity = open(fromMainMenu.putExtra("category_id", 0));
        ViewPager pager = pager(activity);
        // One page per month holding entries, newest first: this month, then last month.
        assertEquals(2, pager.getAdapter().getCount());
        String thisMonth = monthTitle(System.currentTimeMillis(), -7);
        assertEquals(thisMonth, pager.getAdapter().getPageTitle(0).toString());
        assertEquals(monthTitle(lastMonthAt(12), 25), pager.getAdapter().getPageTitle(1).toString());
        String shown = "";
        // The title strip is the pager's first child; scanning all its labels shows this month's
        // title is displayed.
        PagerTitleStrip strip = (PagerTitleStrip) pager.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            shown += ((TextView) strip.getChildAt(i)).getText() + "|";
        }
        assertTrue(shown, shown.contains(thisMonth));

        ExpandableListView earlier = page(activity, 1);
        View header = earlier.getExpandableListAdapter().getGroupView(0, true, null, earlier);
        // The day header shows the day's expenses as a negative sum, 20 + 5, and its income, 50,
        // separately.
        assertEquals("-" + Formats.formatAmount(25), text(header, R.id.section_minus));
        assertEquals(Formats.formatAmount(50), text(header, R.id.section_plus));
        assertEquals(3, earlier.getExpandableListAdapter().getChildrenCount(0));
        // Rows within a day run newest first: Food 5 at 13:00, lunch at 12:00, Salary at 9:00.
        View five = row(earlier, 0, 0);
        assertEquals("13:00", text(five, R.id.history_item_time));
        assertEquals("Food", text(five, R.id.history_item_category_name));
        assertEquals(Formats.formatAmount(5), text(five, R.id.history_item_amount));
        // An empty comment hides the comment icon while keeping its space.
        assertEquals(View.INVISIBLE, five.findViewById(R.id.history_item_comment).getVisibility());
        assertEquals("Salary", text(row(earlier, 0, 2), R.id.history_item_category_name));

        // Clicking the comment icon of the "lunch" row opens a dialog whose whole view is a
        // TextView holding the comment.
        row(earlier, 0, 1).findViewById(R.id.history_item_comment).performClick();
        TextView comment = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("lunch", comment.getText().toString());
    }

    private static void save(AlertDialog dialog, int amountId, String amount) {
        ((EditText) dialog.findViewById(amountId)).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posts, such as the restart.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editingAnEntryStoresItAndItsCategoryTotal() {
        HistoryActivity activity = open(0, null);
        ExpandableListView earlier = page(activity, 1);

        // Flat position 1 is the Food 5 entry; it becomes 6, so the Food total goes from 25 to 26.
        save(tapChild(earlier, 1), R.id.edit_expense_amount, "6");
        assertEquals(6f, ((ExpenseEntry) DaoRegistry.expenses.getByCategory(food).get(0)).getAmount(), 0);
        assertEquals(26f, DaoRegistry.categories.getById(food).getAmount(), 0);
        // A successful save starts HistoryActivity again and finishes this one.
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The finished activity's list still takes clicks, so the Salary row at flat position 3 is
        // edited too: 50 becomes 60, as does the category total, Salary being its only entry.
        save(tapChild(earlier, 3), R.id.edit_income_amount, "60");
        assertEquals(60f, ((IncomeEntry) DaoRegistry.incomes.getByCategory(salary).get(0)).getAmount(), 0);
        assertEquals(60f, DaoRegistry.incomeCategories.getById(salary).getAmount(), 0);
    }

    @Test
    public void emptyOrZeroAmountChangesNothing() {
        HistoryActivity activity = open(0, null);
        ExpandableListView earlier = page(activity, 1);
        // Each refused text goes through both an expense and an income dialog; none may change a
        // row or start a screen.
        for (String refused : new String[] {"", "0", "."}) {
            save(tapChild(earlier, 1), R.id.edit_expense_amount, refused);
            save(tapChild(earlier, 3), R.id.edit_income_amount, refused);
        }
        assertEquals(5f, ((ExpenseEntry) DaoRegistry.expenses.getByCategory(food).get(0)).getAmount(), 0);
        assertEquals(50f, ((IncomeEntry) DaoRegistry.incomes.getByCategory(salary).get(0)).getAmount(), 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void longPressShowsCategoryOrDeletes() {
        HistoryActivity activity = open(0, null);
        // Flat position 1 on this month's page is Rent 7, the only row there.
        AlertDialog actions = longPress(page(activity, 0), 1);
        // Two actions: item 0 deletes, item 1 opens the history of that entry's category.
        assertEquals(2, shadowOf(actions).getItems().length);
        shadowOf(actions).clickOnItem(1);
        Intent rentHistory = shadowOf(activity).getNextStartedActivity();
        // The category history holds a single month with only the Rent row.
        HistoryActivity rentOnly = open(rentHistory);
        assertEquals(1, pager(rentOnly).getAdapter().getCount());
        ExpandableListView rentPage = page(rentOnly, 0);
        assertEquals(1, rentPage.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("Rent", text(row(rentPage, 0, 0), R.id.history_item_category_name));

        // Delete asks for confirmation; the positive button removes the entry and restarts the
        // history screen.
        shadowOf(longPress(page(activity, 0), 1)).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DaoRegistry.expenses.getByCategory(rent).isEmpty());
        HistoryActivity after = open(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, pager(after).getAdapter().getCount());
        // With Rent gone this month has no entries and its page disappears; last month remains
        // with balance 25.
        assertEquals(monthTitle(lastMonthAt(12), 25), pager(after).getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void withoutEntriesHistoryOpensEmptyThenShowsTheFirstExpense() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Only entries are removed; the categories from setUp stay, so Food can take a new expense
        // below.
        helper.getWritableDatabase().delete("expenses", null, null);
        helper.getWritableDatabase().delete("income", null, null);
        helper.close();
        Intent fromMainMenu = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)
                .putExtra("category_id", 0);
        // With no entries the pager gets no adapter at all, both for every category and for a new
        // category that has none.
        assertNull(pager(open(fromMainMenu)).getAdapter());
        assertNull(pager(open(category("categories", "Travel"), "expense")).getAdapter());

        DaoRegistry.expenses.insertExpense(new ExpenseEntry(System.currentTimeMillis(), 5, food, ""));
        ViewPager pager = pager(open(fromMainMenu));
        assertEquals(1, pager.getAdapter().getCount());
        // Incomes were deleted too, so the single page's balance is just -5.
        assertEquals(monthTitle(System.currentTimeMillis(), -5), pager.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void categoryHistoryShowsOnlyThatCategory() {
        // Type "expense" with the Food id filters to that category: only last month, and both rows
        // are Food.
        HistoryActivity activity = open(food, "expense");
        assertEquals(1, pager(activity).getAdapter().getCount());
        ExpandableListView list = page(activity, 0);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("Food", text(row(list, 0, 0), R.id.history_item_category_name));
        assertEquals("Food", text(row(list, 0, 1), R.id.history_item_category_name));
        // Inside a category history the long-press menu offers one action instead of two.
        assertEquals(1, shadowOf(longPress(list, 1)).getItems().length);
    }
}
