/*
 * Builds and shows a fresh about dialog on each click. The dialog has the app title, the app icon
 * scaled to 90 by 90 through MainActivity.scaleDrawable, a layout from the stored inflater whose
 * changelog text view is filled from the stored list, and two buttons. Close cancels the dialog,
 * and rate is handled by AboutDialogRateListener, which gets this listener as its owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.MainActivity;

import java.util.ArrayList;

public final class AboutDialogClickListener implements View.OnClickListener {

    /** The inflater. */
    private final LayoutInflater inflater;

    /** The list. */
    private final ArrayList list;

    /** The activity. */
    final MainActivity activity;

    /**
     * Instantiates a new about dialog click listener.
     */
    public AboutDialogClickListener(MainActivity activity, final LayoutInflater inflater, final ArrayList list) {
        this.activity = activity;
        this.inflater = inflater;
        this.list = list;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        AlertDialog.Builder aboutDialog = new AlertDialog.Builder(MainActivity.getContext(activity));
        aboutDialog.setTitle(R.string.title_app);
        aboutDialog.setIcon(MainActivity.scaleDrawable(activity.getResources().getDrawable(R.drawable.app_icon), 90, 90));
        View view = inflater.inflate(R.layout.dialog_application, null);
        final TextView changelog = view.findViewById(R.id.changelog);
        // Walks from the last index down to 0, so the list's last entry is shown first: [a, b, c]
        // gives c, b, a, each followed by two " \n" lines. An empty list leaves the changelog as
        // inflated. Each element is cast to CharSequence, so an entry that is not text throws
        // ClassCastException.
        for (int i = list.size() - 1; i >= 0; i--) {
            changelog.append((CharSequence) list.get(i));
            changelog.append(" \n");
            changelog.append(" \n");
        }
        aboutDialog.setView(view);
        aboutDialog.setPositiveButton(R.string.close, new AboutDialogCloseListener(this));
        aboutDialog.setNeutralButton(R.string.rate_us, new AboutDialogRateListener(this));
        aboutDialog.show();
    }

}
