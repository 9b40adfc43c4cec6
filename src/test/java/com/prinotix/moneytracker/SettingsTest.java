/*
 * Checks what the settings change elsewhere in the app: the currency suffix and total period on
 * the expense category grid, the reset of every table, the close button and the home-screen widget
 * total. insert and count work on raw rows through DatabaseHelper, each opening and closing its
 * own helper. food() seeds the data most tests share, 12.5 this month and 100 last month, so a
 * month total reads 12.5 and an overall total 112.5. Preferences are committed before the screen
 * under test is built so it reads them at creation.
 */
package com.prinotix.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;
import com.prinotix.moneytracker.activities.PreferencesActivity;
import com.prinotix.moneytracker.widget.TrackerWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

import unnamed.DatabaseHelper;
import unnamed.Formats;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Order matters: the reset test pairs each table with the row count at the same index.
     */
    private static final String[] TABLES = {"categories", "expenses", "bookmarks", "income_category", "income"};

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Arguments alternate column name and value, so an odd count fails at pairs[i + 1]; every
     * value goes in as its String form, e.g. 12.5 as "12.5".
     */
    private long insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        DatabaseHelper helper = new DatabaseHelper(context);
        long id = helper.getWritableDatabase().insert(table, null, values);
        helper.close();
        return id;
    }

    private long count(String table) {
        DatabaseHelper helper = new DatabaseHelper(context);
        long rows = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
        helper.close();
        return rows;
    }

    /** A category "Food" with 12.5 spent now and 100 on the 1st of last month. */
    private long food() {
        // The stored total stays 0, yet the grid shows 12.5 or 112.5, so those figures come from
        // the expense rows below.
        long id = insert("categories", "_name", "Food", "_total", 0);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Stepping back a month and then choosing day 1 keeps the date in last month whatever
        // today is.
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        insert("expenses", "_amount", 12.5, "_date", System.currentTimeMillis(), "_category", id, "_comment", "");
        insert("expenses", "_amount", 100, "_date", lastMonth.getTimeInMillis(), "_category", id, "_comment", "");
        return id;
    }

    private void settings(boolean showCurrency, String currency, String period) {
        // commit, not apply, so the values are stored before the next activity reads them.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_currency", showCurrency)
                .putString("currency", currency).putString("total_calculation", period).commit();
    }

    private static ExpenseCategoriesActivity categories() {
        return Robolectric.buildActivity(ExpenseCategoriesActivity.class).setup().get();
    }

    private static String firstTotal(ExpenseCategoriesActivity activity) {
        // Renders grid cell 0 from the adapter; Food is the only category, so the cell is always
        // Food's.
        GridView grid = (GridView) activity.findViewById(R.id.grid_expense_categories);
        return ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.category_total))
                .getText().toString();
    }

    private static AlertDialog clickReset(PreferencesActivity activity) {
        ListView list = activity.getListView();
        // The reset entry is taken to be the last item of the preference list; its position also
        // serves as the id.
        int reset = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getAdapter().getView(reset, null, list), reset, reset);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void currencySettingAppliesToCategoryGrid() {
        food();
        settings(true, "EUR", "month");
        assertEquals("12.5 EUR", firstTotal(categories()));
        settings(false, "EUR", "month");
        // With the currency hidden the text is trimmed before comparing, so only the number
        // matters.
        assertEquals("12.5", firstTotal(categories()).trim());
    }

    @Test
    public void totalCalculationChoosesMonthOrOverall() {
        food();
        settings(true, "$", "overall");
        // Overall sums both expenses, 12.5 + 100 = 112.5; month keeps only this month's 12.5.
        assertEquals("112.5 $", firstTotal(categories()));
        settings(true, "$", "month");
        assertEquals("12.5 $", firstTotal(categories()));
    }

    @Test
    public void resetAsksThenNoKeepsAndYesEmptiesEveryTable() {
        long food = food();
        long salary = insert("income_category", "_name", "Salary", "_total", 0);
        insert("income", "_amount", 900, "_date", System.currentTimeMillis(), "_category", salary);
        insert("bookmarks", "_name", "Lunch", "_amount", 8, "_category", food, "_comment", "");
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();

        press(clickReset(settings), DialogInterface.BUTTON_NEGATIVE);
        // Counts in TABLES order after "no": the Food category, its two expenses, one bookmark,
        // Salary and its income.
        long[] kept = {1, 2, 1, 1, 1};
        for (int i = 0; i < TABLES.length; i++) {
            assertEquals(TABLES[i], kept[i], count(TABLES[i]));
        }

        press(clickReset(settings), DialogInterface.BUTTON_POSITIVE);
        for (String table : TABLES) {
            assertEquals(table, 0, count(table));
        }
        ExpenseCategoriesActivity categories = categories();
        // A new category can still be added after the reset, so the tables were emptied and not
        // dropped.
        categories.findViewById(R.id.new_expense_category_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.category_edit_dialog_name_input)).setText("Rent");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count("categories"));
    }

    @Test
    public void closeButtonFinishesSettings() {
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        settings.findViewById(R.id.preferences_close).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void widgetShowsMonthTotalAfterNewExpense() {
        food();
        settings(true, "EUR", "month");
        Formats.unit = null; // as after a reboot: no screen has copied the settings yet
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Creating the widget runs its provider, which shows this month's total, 12.5, with the
        // stored currency.
        int widget = widgets.createWidget(TrackerWidgetProvider.class, R.layout.widget_tracker);
        assertEquals("12.5 EUR", widgetText(widgets, widget));

        ExpenseCategoriesActivity categories = categories();
        GridView grid = (GridView) categories.findViewById(R.id.grid_expense_categories);
        // Tapping the Food tile opens the add-expense dialog; saving 12.5 more must refresh the
        // widget to 12.5 + 12.5 = 25.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_expense_amount)).setText("12.5");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("25 EUR", widgetText(widgets, widget));
    }

    private static String widgetText(ShadowAppWidgetManager widgets, int widget) {
        // Reads the widget's month-total label from the view the shadow manager holds for that
        // widget id.
        return ((TextView) widgets.getViewFor(widget).findViewById(R.id.widget_month_total)).getText().toString();
    }
}
