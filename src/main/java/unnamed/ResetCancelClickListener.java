/*
 * Negative button of the reset confirmation: it only cancels the dialog, so the database is left
 * as it is.
 */
package unnamed;

import android.content.DialogInterface;

//helper class that reacts to a cancel click
final class ResetCancelClickListener implements DialogInterface.OnClickListener {

    final PreferenceResetClickListener owner;

	ResetCancelClickListener(PreferenceResetClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
