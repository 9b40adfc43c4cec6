/*
 * Dialog click handler that ignores the button and the dialog it receives and always calls finish
 * on the BaseActivity passed in.
 */
package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.BaseActivity;

/**
 * Yes on the exit question: finishes the root activity, which closes the app.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	public ExitConfirmListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
