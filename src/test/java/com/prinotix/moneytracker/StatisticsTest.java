/*
 * Checks the statistics screen under Robolectric: the ten expense and ten income figures, the
 * category picker that restarts the screen for one category, and the balance dialog. fill seeds
 * Food 30 and Salary 1000 a second ago and Rent 60 on the first of last month. value reads the
 * number before the first space of a cell, and expected recomputes each figure from the same clock
 * and calendar rules so assertCells can compare cell by cell. Picking a category finishes the
 * screen and starts a new one, so tests open the next started intent to inspect it.
 */
package com.prinotix.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.prinotix.moneytracker.activities.StatisticsActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.DaoRegistry;
import unnamed.ExpenseEntry;
import unnamed.IncomeEntry;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Lengths in milliseconds that expected() divides by: a day is 86,400,000, a month 30.45 days
     * and a year 12 such months, 365.4 days.
     */
    private static final double DAY = 8.64E7, MONTH = DAY * 30.45, YEAR = MONTH * 12;

    /**
     * Cell order matches the array expected() returns: day, month, month daily average, year, year
     * monthly and daily averages, overall total, then overall yearly, monthly and daily averages.
     */
    private static final int[] CELLS = {R.id.current_day_total_value, R.id.current_month_total_value,
            R.id.current_month_day_average_value, R.id.current_year_total_value,
            R.id.current_year_month_average_value, R.id.current_year_day_average_value,
            R.id.overall_total_value, R.id.overall_year_average_value,
            R.id.overall_month_average_value, R.id.overall_day_average_value};
    /**
     * Same order for income; each income cell shares a table row with the expense cell at its
     * index.
     */
    private static final int[] INCOME_CELLS = {R.id.current_day_total_value_income,
            R.id.current_month_total_value_income, R.id.current_month_day_average_value_income,
            R.id.current_year_total_value_income, R.id.current_year_month_average_value_income,
            R.id.current_year_day_average_value_income, R.id.overall_total_value_income,
            R.id.overall_year_average_value_income, R.id.overall_month_average_value_income,
            R.id.overall_day_average_value_income};

    private long food, rent, salary;

    /**
     * Writes through the given database and leaves closing it to the caller.
     */
    private static long category(SQLiteDatabase db, String table, String name, float total) {
        ContentValues values = new ContentValues();
        values.put("_name", name);
        values.put("_total", total);
        return db.insert(table, null, values);
    }

    /**
     * Setting the day after stepping back a month keeps the date inside last month; noon keeps it
     * clear of day boundaries.
     */
    private static long firstOfLastMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    /** Food 30 today, Rent 60 on the first of last month, Salary 1000 today. */
    private void fill() {
        // categories.open() hands back the database, while the income DAO is opened first and its
        // database field read; both helpers are closed before the DAO inserts.
        food = category(DaoRegistry.categories.open(), "categories", "Food", 30);
        rent = category(DaoRegistry.categories.open(), "categories", "Rent", 60);
        DaoRegistry.incomeCategories.open();
        salary = category(DaoRegistry.incomeCategories.database, "income_category", "Salary", 1000);
        DaoRegistry.categories.helper.close();
        DaoRegistry.incomeCategories.helper.close();
        // Dated a second back so the entries fall before the moment the screen later reads as now.
        long now = System.currentTimeMillis() - 1000;
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(now, 30, food, ""));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(firstOfLastMonth(), 60, rent, ""));
        DaoRegistry.incomes.insert(new IncomeEntry(now, 1000, salary, ""));
    }

    private static StatisticsActivity start(Intent intent) {
        return Robolectric.buildActivity(StatisticsActivity.class, intent).setup().get();
    }

    private static double value(View root, int id) {
        // Drops anything after the first space, such as a currency, and parses the rest.
        return Double.parseDouble(((TextView) root.findViewById(id)).getText().toString().split(" ")[0]);
    }

    private static void assertCells(Activity activity, int[] ids, double... expected) {
        for (int i = 0; i < ids.length; i++) {
            // A tolerance of 0.011 absorbs two-decimal display rounding and the few milliseconds
            // between this calculation and the screen's.
            assertEquals("row " + i, expected[i], value(activity.findViewById(android.R.id.content), ids[i]), 0.011);
        }
    }

    /** Expected figures for expenses at "today" and, if given, on first; all amounts summed. */
    private static double[] expected(double today, double old, long first) {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long monthStart = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_YEAR, 1);
        long yearStart = c.getTimeInMillis();
        // With no older entry the span starts now, so every divisor falls to its floor of 1:
        // expected(1000, 0, 0) gives 1000 in all ten cells.
        first = old == 0 ? now : first;
        // The old amount counts toward the year only if it falls after January 1; in January, Rent
        // dated December 1 adds to the overall total but not to the year.
        double year = today + (first > yearStart ? old : 0), total = today + old;
        double sinceYear = now - Math.max(first, yearStart), since = now - first;
        // Month days run from the month start when the first entry is older, else from that entry.
        // On the 11th, expected(30, 60, first) gives about 10 days, so about 3 a day; overall 90
        // over about 40 days, 1.3 months, is about 69 a month, while the yearly divisor stays at
        // 1.
        double monthDays = first < monthStart ? (now - monthStart) / DAY : since / DAY;
        return new double[] {today, today, today / Math.max(1, monthDays), year,
                year / Math.max(1, sinceYear / MONTH), year / Math.max(1, sinceYear / DAY), total,
                total / Math.max(1, since / YEAR), total / Math.max(1, since / MONTH),
                total / Math.max(1, since / DAY)};
    }

    @Test
    public void allTableShowsTenFiguresPerSide() {
        fill();
        StatisticsActivity activity = start(new Intent());
        assertEquals("All", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertCells(activity, CELLS, expected(30, 60, firstOfLastMonth()));
        assertCells(activity, INCOME_CELLS, expected(1000, 0, 0));
        for (int i = 0; i < CELLS.length; i++) {
            // Each expense cell and its income cell sit in the same table row.
            assertSame(activity.findViewById(CELLS[i]).getParent(), activity.findViewById(INCOME_CELLS[i]).getParent());
        }
    }

    @Test
    public void pickingACategoryRestartsTheScreenForIt() {
        fill();
        StatisticsActivity activity = start(new Intent());
        activity.findViewById(R.id.categories_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView expenses = (ListView) dialog.findViewById(R.id.list_expense_categories);
        ListView incomes = (ListView) dialog.findViewById(R.id.list_income_categories);
        // Rent was created second, so it is row 1; its total shows with two decimals.
        View row = expenses.getAdapter().getView(1, null, expenses);
        assertEquals("Rent", ((TextView) row.findViewById(R.id.category_name_label)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.category_total_value)).getText().toString().startsWith("60.00"));
        row = incomes.getAdapter().getView(0, null, incomes);
        assertEquals("Salary", ((TextView) row.findViewById(R.id.category_name_label)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.category_total_value)).getText().toString().startsWith("1000.00"));

        // Clicking a category closes the dialog and finishes the screen; the next started intent
        // opens it for that category.
        expenses.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StatisticsActivity picked = start(intent);
        assertEquals("Food", ((TextView) picked.findViewById(R.id.title)).getText().toString());
        // For an expense category the income side is hidden: its cells are gone and table column 4
        // is collapsed.
        assertEquals(View.GONE, picked.findViewById(R.id.overall_total_value_income).getVisibility());
        assertTrue(((TableLayout) picked.findViewById(R.id.statistics)).isColumnCollapsed(4));
        assertEquals(View.VISIBLE, picked.findViewById(R.id.overall_total_value).getVisibility());
        // Only Food's 30 today counts, so Rent's older entry no longer shapes the averages.
        assertCells(picked, CELLS, expected(30, 0, 0));

        picked.findViewById(R.id.categories_button).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The incomes tab flips the dialog to its second child, the income list.
        dialog.findViewById(R.id.incomes).performClick();
        assertEquals(1, ((android.widget.ViewFlipper) dialog.findViewById(R.id.flipper)).getDisplayedChild());
        ((ListView) dialog.findViewById(R.id.list_income_categories)).performItemClick(null, 0, 0);
        picked = start(shadowOf(picked).getNextStartedActivity());
        assertEquals("Salary", ((TextView) picked.findViewById(R.id.title)).getText().toString());
        // For an income category it is the expense cells that are hidden.
        assertEquals(View.GONE, picked.findViewById(R.id.overall_total_value).getVisibility());
        assertEquals(View.VISIBLE, picked.findViewById(R.id.overall_total_value_income).getVisibility());
        assertCells(picked, INCOME_CELLS, expected(1000, 0, 0));
    }

    @Test
    public void balanceDialogPicksRemainingAndEmoticon() {
        fill();
        StatisticsActivity activity = start(new Intent());
        // Each step adds expenses today: balance 970, 600, 300, 100, then -100 (remaining 0).
        float[] added = {0, 370, 300, 200, 200};
        // Each emoticon pairs with the balance at the same step in the comment above.
        int[] emoticons = {R.drawable.emoticon_1, R.drawable.emoticon_2, R.drawable.emoticon_3,
                R.drawable.emoticon_4, R.drawable.emoticon_0};
        double spent = 30;
        for (int i = 0; i < added.length; i++) {
            // Step 0 adds nothing, checking the seeded state: 30 spent against 1000 earned.
            if (added[i] > 0) {
                DaoRegistry.expenses.insertExpense(new ExpenseEntry(System.currentTimeMillis() - 1000, added[i], food, ""));
            }
            // Rent's 60 lies in last month, so spent counts only this month's expenses.
            spent += added[i];
            activity.findViewById(R.id.balance_button).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog's root view lets value() find every figure, not just the balance.
            View root = dialog.findViewById(R.id.balance_value).getRootView();
            assertEquals(spent, value(root, R.id.current_month_expense_value), 0.001);
            assertEquals(1000, value(root, R.id.current_month_income_value), 0.001);
            assertEquals(1000 - spent, value(root, R.id.balance_value), 0.001);
            // Remaining stops at 0 while the balance itself goes negative.
            assertEquals(Math.max(0, 1000 - spent), value(root, R.id.remaining_value), 0.001);
            ImageView image = (ImageView) dialog.findViewById(R.id.remaining_image);
            assertEquals(emoticons[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            // The positive button closes the dialog before the next step opens a fresh one.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }
}
