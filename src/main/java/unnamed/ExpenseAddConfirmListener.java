/*
 * Turns the new expense dialog's inputs into a stored expense when OK is pressed. The amount and
 * note are trimmed and the amount is parsed. An entry is then built from the calendar's time, the
 * category id and the note, and inserted through the expenses DAO. Afterwards the categories
 * screen is started, the widget provider is asked to update, and this activity finishes.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;
import com.prinotix.moneytracker.widget.TrackerWidgetProvider;

import java.util.Calendar;

// Set up the new expense dialog OK button to add the expense to the
// database
public final class ExpenseAddConfirmListener implements DialogInterface.OnClickListener
{
    public ExpenseAddConfirmListener(ExpenseCategoriesActivity activity, EditText amountInput, EditText noteInput, Calendar calendar, ExpenseCategory category)
    {
        this.activity = activity;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.calendar = calendar;
        this.category = category;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        String amount = amountInput.getText().toString().trim();
        String note = noteInput.getText().toString().trim();

        // Insert the new expense into the database
        if(amount.equals(""))
        {
            // A blank amount, including one made only of spaces since it was trimmed, closes the
            // dialog without saving.
            dialog.cancel();
            return;
        }
        // Text that is not a number, such as "." alone, reads as 0.
        float amnt = Formats.parseAmount(amount);
        // An amount within 0.00001 of zero, such as "0" or "0.000001", is also discarded. Negative
        // amounts pass because the absolute value is tested.
        if(Math.abs(amnt) < 0.00001)
        {
            dialog.cancel();
            return;
        }
        // The date comes from the constructor's calendar, read only now at confirm time.
        final long dateval = calendar.getTimeInMillis();
        ExpenseEntry exp = new ExpenseEntry(dateval, amnt, category.getId(), note);

        DaoRegistry.expenses.insertExpense(exp);

        // Restart the categories activity to reload the categories
        Intent intent = new Intent(ExpenseCategoriesActivity.getContext(activity), CategoriesActivity.class);
        intent.putExtra("position", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ExpenseCategoriesActivity.getContext(activity).startActivity(intent);
        activity.overridePendingTransition(R.anim.fadeout, R.anim.fadein);

        // Notify the widget provider
        Intent i = new Intent(ExpenseCategoriesActivity.getContext(activity), 
                              TrackerWidgetProvider.class);
        // The explicit provider class together with the update action addresses the broadcast to
        // the widget provider.
        i.setAction(TrackerWidgetProvider.ACTION_UPDATE); 
        activity.sendBroadcast(i);

        // finish runs after the new activity has started and the broadcast has gone out. The
        // transition call that follows it sets the fade used for closing this screen.
        activity.finish();
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
    
    final ExpenseCategoriesActivity activity;
    
    private final EditText amountInput, noteInput;
    private final Calendar calendar;
    private final ExpenseCategory category;
}
