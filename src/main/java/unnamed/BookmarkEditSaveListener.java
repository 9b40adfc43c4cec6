/*
 * Checks and saves the edit bookmark dialog's fields when Save is pressed. It is attached straight
 * to the button, so an early return leaves the dialog open for correction. Only a successful save
 * closes the dialog and restarts the activity so the grid shows the new values.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

final class BookmarkEditSaveListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        String name = nameInput.getText().toString();
        String amount = amountInput.getText().toString();
        long catId = categorySpinner.getSelectedItemId();
        String note = noteInput.getText().toString();
        
        // An empty name or amount is ignored and the dialog stays open. Nothing is trimmed, so a
        // name made only of spaces passes.
        if (name.equals("") || amount.equals(""))
            return;
        
        // Text that is not a number, such as "." alone, reads as 0.
        float amnt = Formats.parseAmount(amount);
        
        // Amounts within 0.00001 of zero, such as "0" or "0.000001", are rejected the same way.
        // Negative amounts such as "-5" pass because the absolute value is tested.
        if (Math.abs(amnt) > 0.00001)
        {
            // Update the bookmark
            bookmark.setName(name);
            bookmark.setAmount(amnt);
            bookmark.setCategoryId(catId);
            bookmark.setComment(note);
            
            // All four setters run first, so update is called once, with the bookmark holding
            // every new value.
            bookmark.update();

            // The dialog is closed before the activity that owns its window is finished.
            dialog.cancel();
            
            // Reload the activity
            Intent intent = new Intent(parent.activity.getIntent());
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            parent.activity.context.startActivity(intent);
            parent.activity.finish();
            parent.activity.overridePendingTransition(0, 0);
        }
    }
    
    final BookmarkEditDialogShowListener parent;
    
    private final DialogInterface dialog;
    private final Spinner categorySpinner;
    private final TextView nameInput, amountInput, noteInput;
    private final Bookmark bookmark;
    
    BookmarkEditSaveListener(BookmarkEditDialogShowListener _parent, TextView _nameInput, TextView _amountInput, Spinner _categoryspinner, TextView _noteInput, Bookmark _bmark, DialogInterface _iDialog)
    {
        parent = _parent;
        nameInput = _nameInput;
        amountInput = _amountInput;
        categorySpinner = _categoryspinner;
        noteInput = _noteInput;
        bookmark = _bmark;
        dialog = _iDialog;
    }
}
