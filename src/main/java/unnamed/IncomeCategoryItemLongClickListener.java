package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

/**
 * A long press on a category shows its action menu, anchored to the pressed view.
 */
public final class IncomeCategoryItemLongClickListener implements AdapterView.OnItemLongClickListener {

    /** The gridView. */
    private final GridView gridView;

    /** The activity. */
    final IncomeCategoriesActivity activity;

    /**
     * Instantiates a new Income category item long click listener.
     *
     * @param gridView the grid view
     */
    public IncomeCategoryItemLongClickListener(IncomeCategoriesActivity activity, final GridView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parentAdapter, View V, int viewPosition, long id) {
        // Every item in the grid's adapter must be an IncomeCategory.
        IncomeCategory curCategory = (IncomeCategory) gridView.getAdapter().getItem(viewPosition);    
        activity.createCategoryMenu(curCategory).show(V);   
        // Returning true consumes the long press, so the plain item click does not also fire.
        return true;    
    }

}
