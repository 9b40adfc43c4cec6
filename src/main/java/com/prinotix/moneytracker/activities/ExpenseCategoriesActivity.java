/*
 * Lists the expense categories in a grid and builds the new-category dialog, the new-expense
 * dialog and the category popup menu that the grid's and add button's listeners open. onStart
 * loads every category and has DaoRegistry.categories recalculate each stored total. It then wires
 * the add button and the grid's click and long-click listeners, and sets the adapter last over the
 * same list. The dialog builders only create their dialogs and leave showing them to the caller.
 * The listeners receive this activity and reach its context and grid through the static getters.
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
import unnamed.ExpenseAddFocusListener;
import unnamed.ExpenseAddCancelListener;
import unnamed.ExpenseAddConfirmListener;
import unnamed.ExpenseCategoriesAddListener;
import unnamed.ExpenseCategory;
import unnamed.ExpenseCategoryCancelListener;
import unnamed.ExpenseCategoryClickListener;
import unnamed.ExpenseCategoryCreateListener;
import unnamed.ExpenseCategoryFocusListener;
import unnamed.ExpenseCategoryGridAdapter;
import unnamed.ExpenseCategoryLongClickListener;
import unnamed.ExpenseCategoryOptionsListener;
import unnamed.ExpenseAddDateClickListener;
import unnamed.ExpenseAddTimeClickListener;
import unnamed.Formats;
import unnamed.MoneyKeyListener;
import unnamed.QuickActionItem;
import unnamed.QuickActionPopup;

/**
 * The expense tab of CategoriesActivity: a grid of the expense categories with their totals, and
 * the dialogs and action menu its listeners open.
 */
public class ExpenseCategoriesActivity extends BaseActivity {

    /**
     * Assigned on every onStart, so getCategoriesGrid returns null until the activity has started
     * once.
     */
    private GridView categoriesGrid;

    /**
     * Static accessor that lets listeners reach the context field this activity inherits from
     * BaseActivity.
     */
    public static Context getContext(ExpenseCategoriesActivity activity) {
        return activity.context;
    }

    public static GridView getCategoriesGrid(ExpenseCategoriesActivity activity) {
        return activity.categoriesGrid;
    }

    /**
     * Dialog asking for the name of a new expense category. The caller shows it.
     */
    public AlertDialog createNewCategoryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_dialog_category_new);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // dialog's view container holds it.
        View view = inflater.inflate(R.layout.dialog_edit_expense_category, null);
        EditText nameInput = (EditText) view.findViewById(R.id.category_edit_dialog_name_input);
        builder.setView(view);

        // The listener gets the EditText itself rather than its text, because the name is only
        // typed after this method returns.
        builder.setPositiveButton(R.string.save, new ExpenseCategoryCreateListener(this, nameInput));
        builder.setNegativeButton(R.string.cancel, new ExpenseCategoryCancelListener(this));

        AlertDialog dialog = builder.create();
        // The focus listener needs the dialog object, so it can only be attached after create().
        nameInput.setOnFocusChangeListener(new ExpenseCategoryFocusListener(this, dialog));
        return dialog;
    }

    /**
     * Dialog adding an expense to the category. Date and time start at now; both pickers write
     * into the same Calendar. The caller shows it.
     */
    public AlertDialog createNewExpenseDialog(ExpenseCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Example: for a category named Food the title is the new-expense string followed by " :
        // Food".
        builder.setTitle(getString(R.string.title_dialog_expense_new) + " : " + category.getName());

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_edit_expense, null);
        EditText amountInput = (EditText) view.findViewById(R.id.edit_expense_amount);
        // Replacing the key listener makes MoneyKeyListener filter what is typed into the amount
        // field, instead of the input type set in the layout.
        amountInput.setKeyListener(new MoneyKeyListener((byte) 0));
        EditText commentInput = (EditText) view.findViewById(R.id.edit_expense_comment);
        Button dateButton = (Button) view.findViewById(R.id.edit_expense_button_date_picker);
        Button timeButton = (Button) view.findViewById(R.id.edit_expense_button_time_picker);

        // The confirm listener receives this same Calendar object, so whatever the date and time
        // pickers change is what it gets.
        Calendar calendar = Calendar.getInstance();
        // The picker listeners are given the buttons too, so the buttons can carry the chosen
        // values as labels after a pick.
        dateButton.setText(Formats.dateFormat.format(calendar.getTime()));
        timeButton.setText(Formats.hourMinuteFormat.format(calendar.getTime()));
        dateButton.setOnClickListener(new ExpenseAddDateClickListener(this, calendar, dateButton));
        timeButton.setOnClickListener(new ExpenseAddTimeClickListener(this, calendar, timeButton));
        builder.setView(view);

        builder.setPositiveButton(R.string.ok,
                new ExpenseAddConfirmListener(this, amountInput, commentInput, calendar, category));
        builder.setNegativeButton(R.string.cancel, new ExpenseAddCancelListener(this));

        AlertDialog dialog = builder.create();
        // Attached only after create(), because this listener is built with the finished dialog.
        amountInput.setOnFocusChangeListener(new ExpenseAddFocusListener(this, dialog));
        return dialog;
    }

    /**
     * Action menu of a category. The item ids are the cases of ExpenseCategoryOptionsListener.
     */
    public QuickActionPopup createCategoryMenu(ExpenseCategory category) {
        // Ids stay in step with ExpenseCategoryOptionsListener: 1 add expense, 2 history, 3 edit,
        // 4 delete. Changing an id here without changing that listener sends a tap to the wrong
        // action.
        QuickActionPopup menu = new QuickActionPopup(context);
        menu.addItem(new QuickActionItem(1, getString(R.string.action_add_expense), null));
        menu.addItem(new QuickActionItem(2, getString(R.string.action_history), null));
        menu.addItem(new QuickActionItem(3, getString(R.string.edit), null));
        menu.addItem(new QuickActionItem(4, getString(R.string.delete), null));
        // A single listener is bound to the category, so the item id alone tells it which action
        // to run.
        menu.setActionItemClickListener(new ExpenseCategoryOptionsListener(this, category));
        return menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the layout is set here; data and listeners are attached in onStart, so the totals
        // are refreshed each time the screen becomes visible again.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_categories);
    }

    @Override
    public void onStart() {
        // super.onStart runs first; per PreferencesActivity it is where the settings are read,
        // including the period the totals below depend on.
        super.onStart();
        super.setupTopMenu("categories");

        // Stored totals are brought up to date for the period chosen in settings (Formats.period).
        ArrayList categories = DaoRegistry.categories.getAll();
        // The same category objects are then handed to the adapter. An empty list skips the loop
        // and gives an empty grid.
        for (int i = 0; i < categories.size(); i++) {
            DaoRegistry.categories.recalculateTotal((ExpenseCategory) categories.get(i));
        }

        Button newCategoryButton = (Button) findViewById(R.id.new_expense_category_button);
        newCategoryButton.setOnClickListener(new ExpenseCategoriesAddListener(this));

        // Looked up again on each start and stored, so the grid listeners see the current view
        // through getCategoriesGrid.
        categoriesGrid = (GridView) findViewById(R.id.grid_expense_categories);
        categoriesGrid.setOnItemClickListener(new ExpenseCategoryClickListener(this));
        categoriesGrid.setOnItemLongClickListener(new ExpenseCategoryLongClickListener(this));
        // Set after the listeners. A new adapter on every start replaces the one from the previous
        // start.
        categoriesGrid.setAdapter(new ExpenseCategoryGridAdapter(context, categories));
    }
}
