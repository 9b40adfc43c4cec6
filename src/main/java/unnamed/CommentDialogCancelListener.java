package unnamed;

import android.content.DialogInterface;

//implements a listener that is called when the comment dialog is canceled
final class CommentDialogCancelListener implements DialogInterface.OnClickListener {

	final CommentClickListener owner;

	CommentDialogCancelListener(CommentClickListener owner) {
		this.owner = owner;
	}

	/**
	 * The comment dialog's OK button; it only closes the dialog.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//cancel the dialog
		dialog.cancel();
	}
}
