package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

/**
 * Tapping a category in the grid opens the new income dialog for that category.
 */
public final class IncomeCategoryItemClickListener implements AdapterView.OnItemClickListener {

    /** The gridView. */
    private final GridView gridView;

    /** The activity. */
    final IncomeCategoriesActivity activity;

    /**
     * Instantiates a new Income category item click listener.
     *
     * @param gridView the grid view
     */
    public IncomeCategoryItemClickListener(IncomeCategoriesActivity activity, final GridView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parentAdapter, View V, int viewPosition, long id) {
        // The cast requires the grid's adapter to hold IncomeCategory items. Any other item type
        // throws ClassCastException.
        IncomeCategory incCategory = (IncomeCategory) gridView.getAdapter().getItem(viewPosition);
        activity.createNewIncomeDialog(incCategory);
    }
}
