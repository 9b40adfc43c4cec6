/*
 * Listens for tab changes on the categories screen but takes no action; it only keeps the activity
 * it was created with.
 */
package unnamed;

import android.widget.TabHost;

import com.prinotix.moneytracker.activities.CategoriesActivity;

public final class CategoriesTabChangeListener implements TabHost.OnTabChangeListener
{
    public CategoriesTabChangeListener(CategoriesActivity _activity)
    {
        activity = _activity;
    }
    
    @Override
    public void onTabChanged(String string)
    {
        // Nothing to do
    }
    
    final CategoriesActivity activity;
}
