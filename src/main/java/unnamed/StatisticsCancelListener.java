package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.StatisticsActivity;

//implements a listener that is called when the categories dialog's OK button is clicked
public final class StatisticsCancelListener implements DialogInterface.OnClickListener {

	final StatisticsActivity activity;

	public StatisticsCancelListener(StatisticsActivity activity) {
		this.activity = activity;
	}

	/**
	 * OK button: closes the dialog without touching the statistics. The which argument is
	 * ignored.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//just cancel the dialog
		dialog.cancel();
	}
}
