/*
 * Handles the rate button of the about dialog by starting an ACTION_VIEW intent for a market URI
 * that names the app's package. The Context comes from the owning AboutDialogClickListener's
 * activity field through MainActivity's static getter.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.prinotix.moneytracker.activities.MainActivity;

/**
 * Rate button of the about dialog: opens the app's store page, as RateAppClickListener does.
 */
final class AboutDialogRateListener implements DialogInterface.OnClickListener {

	final AboutDialogClickListener owner;

	AboutDialogRateListener(AboutDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.prinotix.moneytracker"));
		try {
			// startActivity throws ActivityNotFoundException when no installed app handles the
			// market scheme; the catch keeps the click from crashing.
			MainActivity.getContext(owner.activity).startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Without a store app nothing opens.
		}
	}
}
