/*
 * Focus handler bound to one AlertDialog. Any focus event on the view it is set on switches that
 * dialog's window to keep the soft keyboard always visible. Only the dialog is used when it runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

// Show the soft keyboard for the dialog when the input's focus changes
public final class ExpenseAddFocusListener implements View.OnFocusChangeListener
{
    public ExpenseAddFocusListener(ExpenseCategoriesActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onFocusChange(View view, boolean focus)
    {
        // This runs on both gaining and losing focus, and sets the keyboard to always visible
        // either way.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    
    final ExpenseCategoriesActivity activity;
    
    /**
     * getWindow is called on each event, so the dialog must have a window by the time focus
     * changes.
     */
    private final AlertDialog dialog;
}
