package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

/**
 * Click handler that opens the activity's new-category dialog. It keeps no state besides the
 * activity.
 */
public final class IncomeCategoryAddClickListener implements View.OnClickListener {

    /** The activity. */
    final IncomeCategoriesActivity activity;
    
    /**
     * Instantiates a new Income category add click listener.
     */
    public IncomeCategoryAddClickListener(IncomeCategoriesActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        activity.createNewCategoryDialog();
    }

}
