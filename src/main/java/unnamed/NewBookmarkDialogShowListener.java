/*
 * Show listener that hands the new-bookmark dialog's Save button to a NewBookmarkSaveListener
 * wired to the same name, amount, category and note inputs. It has to be attached to the dialog
 * before show(), because onShow is where the button gets its new handler. The save listener reads
 * the inputs at click time, so it checks whatever was typed after the dialog opened. It reaches
 * the activity through this object's activity field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prinotix.moneytracker.activities.BookmarksActivity;

// Override the Save button for the new bookmark dialog
// so we can validate the values
public final class NewBookmarkDialogShowListener implements DialogInterface.OnShowListener
{
    public NewBookmarkDialogShowListener(BookmarksActivity activity, AlertDialog dialog, EditText nameInput, EditText amountInput, Spinner categorySpinner, EditText noteInput)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.categorySpinner = categorySpinner;
        this.noteInput = noteInput;
    }
    
    @Override
    public void onShow(DialogInterface iDialog)
    {
        // The positive button exists only once the dialog is shown. Replacing its listener stops
        // the automatic dismiss, so invalid input keeps the dialog open.
        Button save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        save.setOnClickListener(new NewBookmarkSaveListener(this, nameInput, amountInput, categorySpinner, noteInput));
    }

    /**
     * NewBookmarkSaveListener reads this through its parent to restart the screen after a save.
     */
    final BookmarksActivity activity;
    
    private final AlertDialog dialog;
    private final Spinner categorySpinner;
    private final EditText nameInput, amountInput, noteInput;
}
