package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.PreferencesActivity;

//implements a listener that finishes the preferences activity
public final class PreferencesCloseClickListener implements View.OnClickListener {

    final PreferencesActivity activity;

    public PreferencesCloseClickListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    /**
     * Close button: ends the preferences screen, returning to the previous activity on the back
     * stack.
     */
    @Override
    public final void onClick(View v) {
        
        //finish the activity
        activity.finish();
    }
}
