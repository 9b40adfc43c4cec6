/*
 * Runs the action chosen from one income category's menu. Id 1 shows the new-income dialog from
 * the activity. Id 2 opens HistoryActivity filtered to this category. Id 3 builds a rename dialog,
 * and id 4 builds a delete confirmation. Any other id does nothing. The button and focus listeners
 * made here receive this object as owner and reach the activity through its activity field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.HistoryActivity;
import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

public final class IncomeCategoryActionListener implements OnActionItemClickListener {

    /** The category. */
    private final IncomeCategory category;

    /** The activity. */
    final IncomeCategoriesActivity activity;
    
    /**
     * Instantiates a new Income category action listener.
     *  @param activity the activity
     * @param category the category
     */
    public IncomeCategoryActionListener(IncomeCategoriesActivity activity, final IncomeCategory category) {
        this.activity = activity;
        this.category = category;
    }

    /* (non-Javadoc)
     * @see unnamed.OnActionItemClickListener#onItemClick(int)
     */
    @Override
    public void onItemClick(int actionId) {
        switch (actionId) {
            case 1:
                AlertDialog dialog = activity.createNewIncomeDialog(category); 
                dialog.show();
                break;
            case 2:
                // HistoryActivity gets the id as a Long under "category_id" and "type" set to
                // "income". FLAG_ACTIVITY_NO_ANIMATION skips the transition.
                Intent i = new Intent(IncomeCategoriesActivity.getContext(activity), HistoryActivity.class);
                i.putExtra("category_id", Long.valueOf(category.getId()));
                i.putExtra("type", "income");
                i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                IncomeCategoriesActivity.getContext(activity).startActivity(i);
                break;
            case 3:
                AlertDialog.Builder alert = new AlertDialog.Builder(IncomeCategoriesActivity.getContext(activity));
                alert.setTitle(activity.getString(R.string.edit) + " : " + category.getName());
                LayoutInflater inflater = (LayoutInflater) IncomeCategoriesActivity.getContext(activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The rename dialog reuses the expense category edit layout, with its input
                // prefilled with the current name.
                View view = inflater.inflate(R.layout.dialog_edit_expense_category, null);
                final EditText nameInput = view.findViewById(R.id.category_edit_dialog_name_input);
                nameInput.setText(category.getName());
                alert.setView(view);

                alert.setPositiveButton(R.string.save, new IncomeCategoryEditConfirmListener(this, nameInput, category));
                alert.setNegativeButton(R.string.cancel, new IncomeCategoryEditCancelListener(this));

                // create() is used instead of show() so the dialog object exists before the focus
                // listener is attached. That listener needs the dialog's window to force the soft
                // keyboard visible.
                final AlertDialog editCategoryDialog = alert.create();
                nameInput.setOnFocusChangeListener(new IncomeCategoryEditFocusListener(this, editCategoryDialog));
                editCategoryDialog.show();
                break;
            case 4:
                // Confirmation dialog: yes deletes the category through
                // IncomeCategoryDeleteConfirmListener, and no cancels.
                new AlertDialog.Builder(IncomeCategoriesActivity.getContext(activity))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.delete_category_confirmation)
                        .setPositiveButton(R.string.yes, new IncomeCategoryDeleteConfirmListener(this, category))
                        .setNegativeButton(R.string.no, new IncomeCategoryDeleteCancelListener(this))
                        .show();
                break;
            default:
        }
    } 

}
