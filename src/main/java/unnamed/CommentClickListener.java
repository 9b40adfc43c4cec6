/*
 * Opens a dialog showing one entry's comment when the comment view is clicked. Each instance is
 * bound to a single Transaction and to the HistoryExpandableAdapter whose context builds the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prinotix.moneytracker.R;

//implements a listener that is called when a comment is clicked
final class CommentClickListener implements View.OnClickListener {

	final HistoryExpandableAdapter owner;
	private final Transaction transaction;

	CommentClickListener(HistoryExpandableAdapter
			owner, Transaction transaction) {
		this.owner = owner;
		this.transaction = transaction;
	}

	/**
	 * Shows the entry's comment as centered size-20 text in a dialog built on the adapter's
	 * context. OK only closes it.
	 */
	@Override
	public final void onClick(View view) {
		
		//create a dialog and show the comment
		AlertDialog.Builder dialog = new AlertDialog.Builder(owner.context);
		// The title is the expense comment label for every entry, incomes included.
		dialog.setTitle(owner.context.getResources().getString(
				R.string.label_expense_comment));
		TextView tv = new TextView(owner.context);
		tv.setGravity(Gravity.CENTER);
		tv.setText(transaction.getComment());
		tv.setTextSize(20);
		dialog.setView(tv);
		// The OK button's listener is built with this click listener as its owner.
		dialog.setPositiveButton(R.string.ok, new CommentDialogCancelListener(
				this));
		// A new dialog is built on every click, so each tap opens its own dialog.
		dialog.create().show();
	}
}
