package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.StatisticsActivity;

//implements a listener that cancels its dialog when clicked
public final class StatisticsDismissListener implements DialogInterface.OnClickListener {

	final StatisticsActivity activity;

	public StatisticsDismissListener(StatisticsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Any dialog button wired to this listener cancels that dialog; the which argument is ignored.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//just cancel the dialog
		dialog.cancel();
	}
}
