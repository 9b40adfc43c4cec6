/*
 * Shows or hides the chart extras panel on each click, using the clicked button's selected flag as
 * the only record of the current state. Showing re-attaches the content layout to extras, raises
 * the container and reveals the scroll view. Hiding sets extras and the scroll view to GONE. The
 * four views are held from construction, and the same objects are used on every click.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.prinotix.moneytracker.activities.ChartsActivity;

/**
 * Toggles the chart extras, the category check boxes. The button's selected state records whether
 * they are shown.
 */
public final class ChartsToggleExtrasListener implements View.OnClickListener
{
    @Override
    public void onClick(View button)
    {
        // Change the button state and toggle the visibility of the
        // extras and scroll view
        if (!button.isSelected())
        {
            // Show the extras
            extras.removeView(content);
            extras.addView(content);
            extras.setVisibility(View.VISIBLE);
            // Keeps the extras' container drawn above its siblings within its parent.
            extrasContainer.bringToFront();
            scrollView.setVisibility(View.VISIBLE);
            // Set last, so the next click takes the hide branch.
            button.setSelected(true);
        }
        else
        {
            // Hide the extras
            extras.setVisibility(View.GONE);
            // GONE takes both views out of the layout, not just out of drawing. Content stays
            // attached until the next show.
            scrollView.setVisibility(View.GONE);
            // Cleared so the next click takes the show branch again.
            button.setSelected(false);
        }
    }
    
    final ChartsActivity activity;
    
    final private LinearLayout extras;
    final private LinearLayout content;
    final private RelativeLayout extrasContainer;
    final private ScrollView scrollView;
    
    public ChartsToggleExtrasListener(ChartsActivity activity, LinearLayout extras, LinearLayout content, RelativeLayout extrasContainer, ScrollView scrollView)
    {
        this.activity = activity;
        this.extras = extras;
        this.content = content;
        this.extrasContainer = extrasContainer;
        this.scrollView = scrollView;
    }
}
