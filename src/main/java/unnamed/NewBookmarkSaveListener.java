/*
 * Save-button handler installed by NewBookmarkDialogShowListener. On each click it reads the name,
 * amount, category and note from the dialog, checks them, stores a Bookmark and relaunches the
 * bookmarks screen with the same intent. When a check fails it just returns. Because this handler
 * took the place of the button's own, the dialog then stays open for the user to correct the
 * input. The screen is reached through parent.activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Saves a new bookmark from the add form, then restarts the activity so it shows the stored data.
 */
final class NewBookmarkSaveListener implements View.OnClickListener
{    
    @Override
    public void onClick(View view)
    {
        String name = nameInput.getText().toString();
        String amount = amountInput.getText().toString();
        // The cast requires the spinner's adapter to hold ExpenseCategory items. Only the
        // category's name is used, for the placeholder check below.
        ExpenseCategory category = (ExpenseCategory) categorySpinner.getSelectedItem();
        // The spinner's selected item id is stored, not an id read from the category object.
        long categoryId = categorySpinner.getSelectedItemId();
        String note = noteInput.getText().toString();
        
        // Nothing is saved while the name or amount is empty or "No Category" is selected. Text is
        // not trimmed, so spaces count as input.
        if (!name.equals("") &&
                !amount.equals("") &&
                !category.getName().equals("No Category"))
        {
            // Text that is not a number, such as "." alone, reads as 0.
            float amnt = Formats.parseAmount(amount);
            // Amounts within 0.00001 of zero count as zero and are dropped. Negatives pass: "-5"
            // is saved, "0.000001" is not.
            if(Math.abs(amnt) > 0.00001)
            {
                // Stores the parsed float and the spinner's item id. The category object itself
                // serves only for the name check.
                Bookmark bookmark = new Bookmark(name, amnt, categoryId, note);
            
                // The restart comes after insert() returns, so the relaunched screen loads a list
                // that already holds this bookmark.
                bookmark.insert();
                
                // Refresh the activity
                Intent intent = new Intent(parent.activity.getIntent());
                // Restart by reusing the current intent with animation off, then finish this
                // instance. overridePendingTransition(0, 0) hides the swap.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Started through the activity's context field, with a copy of the intent that
                // opened the current screen.
                parent.activity.context.startActivity(intent);
                parent.activity.finish();
                parent.activity.overridePendingTransition(0, 0);
            }
        }
    }
    
    private final EditText nameInput, amountInput, noteInput;
    private final Spinner categorySpinner;
    
    NewBookmarkSaveListener(NewBookmarkDialogShowListener _parent, EditText _nameInput, EditText _amountInput, Spinner _categorySpinner, EditText _noteInput)
    {
        parent = _parent;
        nameInput = _nameInput;
        amountInput = _amountInput;
        categorySpinner = _categorySpinner;
        noteInput = _noteInput;
    }
    
    /**
     * Only its activity field is read, for the restart after a save.
     */
    final NewBookmarkDialogShowListener parent;
}
