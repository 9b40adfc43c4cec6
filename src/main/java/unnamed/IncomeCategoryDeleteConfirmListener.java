/*
 * Handles the yes button of the income category delete dialog. It deletes the category's row from
 * "income_category" by id through DaoRegistry.incomeCategories, then reopens CategoriesActivity on
 * position 1 and finishes the income categories activity. Animations are suppressed throughout.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

final class IncomeCategoryDeleteConfirmListener implements DialogInterface.OnClickListener {

    /** The category. */
    private final IncomeCategory category;

    /** The owner. */
    final IncomeCategoryActionListener owner;

    /**
     * Instantiates a new Income category delete confirm listener.
     *  @param category the category
     */
    IncomeCategoryDeleteConfirmListener(IncomeCategoryActionListener owner, final IncomeCategory category) {
        this.owner = owner;
        this.category = category;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        IncomeCategoryDao categoryDao = DaoRegistry.incomeCategories;
        // The id is put directly into the selection, so no where-arguments are passed: id 7 gives
        // "_id = 7".
        String selection = "_id = " + category.getId();
        categoryDao.open();
        categoryDao.database.delete("income_category", selection, null);
        categoryDao.helper.close();
        Intent i = new Intent(IncomeCategoriesActivity.getContext(owner.activity), CategoriesActivity.class);
        i.putExtra("position", 1);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        IncomeCategoriesActivity.getContext(owner.activity).startActivity(i);
        // overridePendingTransition(0, 0) after finish removes the exit animation, matching the
        // NO_ANIMATION flag on the start intent.
        owner.activity.finish();
        owner.activity.overridePendingTransition(0, 0);
    }
}
