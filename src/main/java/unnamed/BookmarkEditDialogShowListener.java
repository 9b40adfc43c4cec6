/*
 * Once the edit bookmark dialog is shown, puts a BookmarkEditSaveListener on its Save button. That
 * listener reaches the activity through this object's activity field to reload the screen after a
 * save.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinotix.moneytracker.activities.BookmarksActivity;

// Override the Save button for the edit bookmark dialog
// so we can validate the values
public final class BookmarkEditDialogShowListener implements DialogInterface.OnShowListener
{
    public BookmarkEditDialogShowListener(BookmarksActivity activity, AlertDialog dialog, TextView nameInput, TextView amountInput, Spinner categoryspinner, TextView noteInput, Bookmark bookmark)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.categorySpinner = categoryspinner;
        this.bookmark = bookmark;
    }
    
    @Override
    public void onShow(DialogInterface iDialog)
    {
        // getButton only returns the button after the dialog has been shown, so this lookup has to
        // stay inside onShow and cannot move to the constructor.
        Button save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // A listener set on the button itself replaces AlertDialog's built-in handler, which would
        // dismiss the dialog on every press, so the save listener has to close the dialog itself.
        // It gets iDialog for that.
        save.setOnClickListener(new BookmarkEditSaveListener(this, nameInput, amountInput, categorySpinner, noteInput, bookmark, iDialog));
    }

    final BookmarksActivity activity;
    
    private final AlertDialog dialog;
    private final Spinner categorySpinner;
    private final TextView nameInput, amountInput, noteInput;
    private final Bookmark bookmark;
}
