/*
 * Positive button of the add-income dialog. It reads and trims the amount and comment, parses the
 * amount with Formats.parseAmount, and then either cancels the dialog or stores an IncomeEntry
 * through DaoRegistry.incomes, timed from the shared Calendar. After storing, it starts
 * CategoriesActivity without the system animation, broadcasts a widget update and finishes the
 * current activity. The Calendar is the same instance that the date and time listeners change, so
 * the user's picks reach the entry.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;
import com.prinotix.moneytracker.widget.TrackerWidgetProvider;

import java.util.Calendar;

/**
 * Positive-button handler of the new income dialog. It stores one IncomeEntry for the given
 * category, asks the widget to update, and reopens the categories screen at position 1.
 */
public final class IncomeAddConfirmListener implements DialogInterface.OnClickListener {

    /** The amountInput. */
    private final EditText amountInput;

    /** The commentInput. */
    private final EditText commentInput;

    /** The calendar. */
    private final Calendar calendar;

    /** The category. */
    private final IncomeCategory category;

    /** The activity. */
    final IncomeCategoriesActivity activity;
    
    /**
     * Instantiates a new Income add confirm listener.
     *  @param amountInput the amount input
     * @param commentInput the comment input
     * @param calendar the calendar
     * @param category the category
     */
    public IncomeAddConfirmListener(IncomeCategoriesActivity activity, final EditText amountInput, final EditText commentInput, final Calendar calendar, final IncomeCategory category) {
        this.activity = activity;
        this.amountInput = amountInput;
        this.commentInput = commentInput;
        this.calendar = calendar;
        this.category = category;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // trim removes outer spaces, so " 12.5 " becomes "12.5" before the emptiness check and
        // parsing.
        String amountStringInputted = amountInput.getText().toString().trim(); 
        String commentInputted = commentInput.getText().toString().trim();
        // Both inputs are trimmed, so an amount of only spaces counts as empty and cancels the
        // dialog.
        if (!(amountStringInputted.equals(""))) {
            float inputAmount = Formats.parseAmount(amountStringInputted); 
            // Comparing floating point numbers
            if (Math.abs(inputAmount) < 0.00001) {
                // Amounts within 0.00001 of zero, such as 0.000001 or -0.000005, and text that is
                // not a number, such as ".", count as zero and are not stored. Negative amounts
                // beyond that are stored.
                dialog.cancel(); 
            } else {
                // The time is the Calendar's current value, including any date or time chosen
                // through the pickers.
                long time = calendar.getTimeInMillis();
                // The entry carries the dialog's category id. The trimmed comment may be an empty
                // string.
                IncomeEntry entry = new IncomeEntry(time, inputAmount, category.getId(), commentInputted);
                // The insert runs before any navigation, so the new row exists when
                // CategoriesActivity starts.
                DaoRegistry.incomes.insert(entry);
                Intent i = new Intent(IncomeCategoriesActivity.getContext(activity), CategoriesActivity.class);
                // The position value 1 is passed as an extra for CategoriesActivity to read.
                i.putExtra("position", 1);
                // NO_ANIMATION suppresses the default transition, and the fade pair on the next
                // line is applied instead.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                IncomeCategoriesActivity.getContext(activity).startActivity(i);
                // overridePendingTransition takes effect for the transition started just before
                // it, so it must follow startActivity.
                activity.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
                
                // update state of widget after create entry
                Intent updateIntent = new Intent(IncomeCategoriesActivity.getContext(activity), TrackerWidgetProvider.class);
                // The widget provider is addressed by class with ACTION_UPDATE. This is sent after
                // the insert so the update sees the new entry.
                updateIntent.setAction(TrackerWidgetProvider.ACTION_UPDATE);
                activity.sendBroadcast(updateIntent);
                
                // finish comes after the new screen and the broadcast have been started.
                activity.finish();
                // Placed right after finish, so this fade pair applies to the closing of this
                // activity.
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        } else {
            // Empty amount: nothing is stored, no screen is started and only the dialog closes.
            dialog.cancel();
        }
    }
}
