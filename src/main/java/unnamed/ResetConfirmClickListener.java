/*
 * Positive button of the reset confirmation. It opens a DatabaseHelper on the preferences
 * activity's context, reached through owner, obtains a writable database, drops all tables and
 * closes the helper.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.prinotix.moneytracker.activities.PreferencesActivity;

//helper class that reacts to a confirm click
final class ResetConfirmClickListener implements DialogInterface.OnClickListener {

    final PreferenceResetClickListener owner;

	ResetConfirmClickListener(PreferenceResetClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
        //create helper and reset the database
        DatabaseHelper helper = new DatabaseHelper(
                PreferencesActivity.getContext(owner.activity));
        final SQLiteDatabase db = helper.getWritableDatabase();
        helper.dropAllTables(db);
        // Closing the helper releases the database it opened.
        helper.close();
    }
}
