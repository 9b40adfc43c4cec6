/*
 * Handles the save button of the income category rename dialog. A non-empty typed name is set on
 * the category shared with the action listener and saved through updateIncomeCategory.
 * CategoriesActivity is then reopened on position 1 with no animation, and the income categories
 * activity is finished. With an empty name nothing is saved and the dialog simply closes, as
 * AlertDialog buttons do after their click handler runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

final class IncomeCategoryEditConfirmListener implements DialogInterface.OnClickListener {

    /** The nameInput. */
    private final EditText nameInput;

    /** The category. */
    private final IncomeCategory category;

    /** The owner. */
    final IncomeCategoryActionListener owner;
    
    /**
     * Instantiates a new Income category edit confirm listener.
     *  @param nameInput the name input
     * @param category the category
     */
    IncomeCategoryEditConfirmListener(IncomeCategoryActionListener owner, final EditText nameInput, final IncomeCategory category) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.category = category;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String inputName = nameInput.getText().toString();
        if (!inputName.isEmpty()) {
            // setName changes the same IncomeCategory instance the action listener holds, before
            // it is written out.
            category.setName(inputName);
            DaoRegistry.incomeCategories.updateIncomeCategory(category);
            Intent i = new Intent(IncomeCategoriesActivity.getContext(owner.activity), CategoriesActivity.class);
            // Position 1 returns to the income side of CategoriesActivity, while the expense flows
            // use 0.
            i.putExtra("position", 1);
            i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            IncomeCategoriesActivity.getContext(owner.activity).startActivity(i);
            owner.activity.finish();
            owner.activity.overridePendingTransition(0, 0);
        }
    }
}
