/*
 * Lists the income categories in a grid and builds the dialogs and popup menu that its listeners
 * open. onStart reads every income category and recalculates each stored total through
 * DaoRegistry.incomeCategories. It then wires the add button and the grid's click and long-click
 * listeners, and sets the adapter over that list. Unlike the expense tab, the grid is kept in a
 * local and passed to each listener. Both dialog builders call show() themselves before returning
 * the dialog.
 */
package com.prinotix.moneytracker.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.DaoRegistry;
import unnamed.Formats;
import unnamed.IncomeCategory;
import unnamed.IncomeCategoryActionListener;
import unnamed.IncomeCategoryAdapter;
import unnamed.IncomeCategoryAddClickListener;
import unnamed.IncomeAddCancelListener;
import unnamed.IncomeAddConfirmListener;
import unnamed.IncomeAddFocusListener;
import unnamed.IncomeCategoryInsertCancelListener;
import unnamed.IncomeCategoryInsertFocusListener;
import unnamed.IncomeCategoryInsertListener;
import unnamed.IncomeCategoryItemClickListener;
import unnamed.IncomeCategoryItemLongClickListener;
import unnamed.IncomeAddDateClickListener;
import unnamed.IncomeAddTimeClickListener;
import unnamed.MoneyKeyListener;
import unnamed.QuickActionItem;
import unnamed.QuickActionPopup;

/**
 * The income tab of CategoriesActivity: a grid of the income categories with their totals, and
 * the dialogs and action menu its listeners open.
 */
public class IncomeCategoriesActivity extends BaseActivity {

    /**
     * Static accessor that lets listeners reach the context field this activity inherits from
     * BaseActivity.
     */
    public static Context getContext(IncomeCategoriesActivity activity) {
        return activity.context;
    }

    /**
     * Dialog asking for the name of a new income category. It is shown here, because the add
     * button's listener does not show it.
     */
    public AlertDialog createNewCategoryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_dialog_category_new);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the expense category edit layout, because a new category only needs a name field.
        View view = inflater.inflate(R.layout.dialog_edit_expense_category, null);
        EditText nameInput = (EditText) view.findViewById(R.id.category_edit_dialog_name_input);
        builder.setView(view);

        // The listener gets the EditText itself, because the name is typed only after this method
        // returns.
        builder.setPositiveButton(R.string.save, new IncomeCategoryInsertListener(this, nameInput));
        builder.setNegativeButton(R.string.cancel, new IncomeCategoryInsertCancelListener(this));

        AlertDialog dialog = builder.create();
        // Attached only after create(), because this listener is built with the finished dialog.
        nameInput.setOnFocusChangeListener(new IncomeCategoryInsertFocusListener(this, dialog));
        // The dialog is already visible when it reaches the caller.
        dialog.show();
        return dialog;
    }

    /**
     * Dialog adding an income to the category. Date and time start at now; both pickers write
     * into the same Calendar. It is shown here, because the grid's click listener does not show
     * it; the action menu's second show() changes nothing.
     */
    public AlertDialog createNewIncomeDialog(IncomeCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Example: for a category named Salary the title is the new-income string followed by " :
        // Salary".
        builder.setTitle(getString(R.string.title_dialog_income_new) + " : " + category.getName());

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_edit_income, null);
        EditText amountInput = (EditText) view.findViewById(R.id.edit_income_amount);
        // Replacing the key listener makes MoneyKeyListener filter what is typed into the amount
        // field.
        amountInput.setKeyListener(new MoneyKeyListener((byte) 0));
        EditText commentInput = (EditText) view.findViewById(R.id.edit_income_comment);
        Button dateButton = (Button) view.findViewById(R.id.edit_income_button_date_picker);
        Button timeButton = (Button) view.findViewById(R.id.edit_income_button_time_picker);

        // The confirm listener receives this same Calendar object, so it gets whatever the two
        // pickers have changed.
        Calendar calendar = Calendar.getInstance();
        dateButton.setText(Formats.dateFormat.format(calendar.getTime()));
        timeButton.setText(Formats.hourMinuteFormat.format(calendar.getTime()));
        // The picker listeners are given the buttons so the buttons can show the chosen values
        // after a pick.
        dateButton.setOnClickListener(new IncomeAddDateClickListener(this, calendar, dateButton));
        timeButton.setOnClickListener(new IncomeAddTimeClickListener(this, calendar, timeButton));
        builder.setView(view);

        builder.setPositiveButton(R.string.ok,
                new IncomeAddConfirmListener(this, amountInput, commentInput, calendar, category));
        builder.setNegativeButton(R.string.cancel, new IncomeAddCancelListener(this));

        AlertDialog dialog = builder.create();
        // Built with the dialog, so this listener can only be attached after create().
        amountInput.setOnFocusChangeListener(new IncomeAddFocusListener(this, dialog));
        dialog.show();
        return dialog;
    }

    /**
     * Action menu of a category. The item ids are the cases of IncomeCategoryActionListener.
     */
    public QuickActionPopup createCategoryMenu(IncomeCategory category) {
        QuickActionPopup menu = new QuickActionPopup(context);
        // Ids stay in step with IncomeCategoryActionListener: 1 add income, 2 history, 3 edit, 4
        // delete.
        menu.addItem(new QuickActionItem(1, getString(R.string.action_add_income), null));
        menu.addItem(new QuickActionItem(2, getString(R.string.action_history), null));
        menu.addItem(new QuickActionItem(3, getString(R.string.edit), null));
        menu.addItem(new QuickActionItem(4, getString(R.string.delete), null));
        menu.setActionItemClickListener(new IncomeCategoryActionListener(this, category));
        return menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; data and listeners are attached in onStart, so the totals
        // are refreshed on each return to the screen.
        setContentView(R.layout.activity_income_categories);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart, which per PreferencesActivity reads the settings that the
        // totals below depend on.
        super.setupTopMenu("categories");

        // Stored totals are brought up to date for the period chosen in settings (Formats.period).
        ArrayList categories = DaoRegistry.incomeCategories.getAll();
        // The same objects are then passed to the adapter. An empty list skips the loop and gives
        // an empty grid.
        for (int i = 0; i < categories.size(); i++) {
            DaoRegistry.incomeCategories.recalculateTotal((IncomeCategory) categories.get(i));
        }

        Button newCategoryButton = (Button) findViewById(R.id.new_income_category_button);
        newCategoryButton.setOnClickListener(new IncomeCategoryAddClickListener(this));

        // Kept in a local rather than a field; each grid listener receives the grid directly.
        GridView grid = (GridView) findViewById(R.id.grid_income_categories);
        grid.setOnItemClickListener(new IncomeCategoryItemClickListener(this, grid));
        grid.setOnItemLongClickListener(new IncomeCategoryItemLongClickListener(this, grid));
        // Set last, after the listeners. A new adapter on every start replaces the previous one.
        grid.setAdapter(new IncomeCategoryAdapter(context, categories));
    }
}
