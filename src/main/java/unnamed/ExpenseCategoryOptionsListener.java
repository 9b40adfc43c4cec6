/*
 * Acts on the option chosen from a category's action menu. Codes 1 to 4 open the new expense
 * dialog, open the history screen for the category, show a rename dialog, or ask to confirm
 * deletion; any other code is ignored. The rename and delete dialogs get small listeners that hold
 * this object as their parent. Through it they reach the activity to reload the categories screen
 * after a change.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;
import com.prinotix.moneytracker.activities.HistoryActivity;

public final class ExpenseCategoryOptionsListener implements OnActionItemClickListener
{
    public ExpenseCategoryOptionsListener(ExpenseCategoriesActivity activity, ExpenseCategory category)
    {
        this.activity = activity;
        this.category = category;
    }
    
    @Override
    public void onItemClick(int item)
    {
        // The codes start at 1, not 0, and must match the ids the menu gives its entries.
        switch (item)
        {
            case 1:
                activity.createNewExpenseDialog(category).show();
                
                break;
            case 2:
                // Show category history
                Intent intent = new Intent(ExpenseCategoriesActivity.getContext(activity), HistoryActivity.class);
                intent.putExtra("category_id", Long.valueOf(category.getId()));
                // The category id and the string "expense" are the two extras the history screen
                // receives for this category.
                intent.putExtra("type", "expense");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                ExpenseCategoriesActivity.getContext(activity).startActivity(intent);

                break;
            case 3:
                // Edit category
                // Display a dialog to edit the category
                AlertDialog.Builder builder = new AlertDialog.Builder(ExpenseCategoriesActivity.getContext(activity));

                String title = activity.getString(R.string.edit);
                // The title joins the localized edit label, a colon and the category's current
                // name.
                builder.setTitle(title + " : " + category.getName());

                LayoutInflater layoutInflater = (LayoutInflater) ExpenseCategoriesActivity.getContext(activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A null root is passed because the dialog adopts the layout through setView.
                View layout = layoutInflater.inflate(R.layout.dialog_edit_expense_category, null);

                final EditText nameInput = (EditText) layout.findViewById(R.id.category_edit_dialog_name_input);
                // The field starts with the current name, so saving it unchanged writes the same
                // name back.
                nameInput.setText(category.getName());

                builder.setView(layout);

                builder.setPositiveButton(R.string.save, new ExpenseCategoryEditSaveListener(this, nameInput, category));

                // Add a cancel button which just closes the dialog
                builder.setNegativeButton(R.string.cancel, new ExpenseCategoryEditCancelListener(this));

                // create is used instead of show so the dialog exists before the focus listener,
                // which needs its window, is attached.
                final AlertDialog dialog = builder.create();

                nameInput.setOnFocusChangeListener(new ExpenseCategoryEditFocusListener(this, dialog));

                dialog.show();

                break;
            // Deletion goes through a confirm dialog; only its Yes listener removes the category.
            case 4:
                // Delete category
                new AlertDialog.Builder(ExpenseCategoriesActivity.getContext(activity))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.delete_category_confirmation)
                        .setPositiveButton(R.string.yes, new ExpenseCategoryDeleteConfirmListener(this, category))
                        .setNegativeButton(R.string.no, new ExpenseCategoryDeleteCancelListener(this))
                        .show();
                
                break;
                
            default:
                break;
        }
    }
    
    final ExpenseCategoriesActivity activity;
    
    private final ExpenseCategory category;
}
