package unnamed;

import android.app.AlertDialog;
import android.preference.Preference;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.PreferencesActivity;

//implements a listener when the reset preference is clicked
public final class PreferenceResetClickListener implements Preference.OnPreferenceClickListener {

    /**
     * Activity whose context hosts the reset confirmation dialog.
     */
    final PreferencesActivity activity;

	public PreferenceResetClickListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    /**
     * Only shows the dialog; the reset itself runs in ResetConfirmClickListener. Returning true
     * marks the click as handled.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        
        //prepare a confirmation dialog 
        //if yes, reset the database, else cancel the dialog
        new AlertDialog.Builder(PreferencesActivity.getContext(activity))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.reset_application_confirmation)
                .setPositiveButton(R.string.yes,
                new ResetConfirmClickListener(this))
                .setNegativeButton(R.string.no, new ResetCancelClickListener(
                this)).show();
        return true;
    }
}
