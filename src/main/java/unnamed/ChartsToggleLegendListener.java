package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.prinotix.moneytracker.activities.ChartsActivity;

/**
 * Toggles the legend. The button's selected state records whether the legend is shown.
 */
public final class ChartsToggleLegendListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        // Change the button state and toggle the visibility of the
        // container and scroll view
        final Button button = (Button) v;
        if (!button.isSelected())
        {
            // Show the container
            container.removeView(content);
            container.addView(content);
            container.setVisibility(View.VISIBLE);
            // Keeps the toolbar drawn above its siblings within its parent.
            toolbar.bringToFront();
            scrollView.setVisibility(View.VISIBLE);
            button.setSelected(true);
        }
        else
        {
            // Hide the container
            container.setVisibility(View.GONE);
            // GONE takes both views out of the layout, not just out of drawing. Content stays
            // attached until the next show.
            scrollView.setVisibility(View.GONE);
            button.setSelected(false);
        }
    }
    
    final ChartsActivity activity;
    
    final private LinearLayout container;
    final private LinearLayout content;
    final private RelativeLayout toolbar;
    final private ScrollView scrollView;
    
    public ChartsToggleLegendListener(ChartsActivity _activity, LinearLayout _container, LinearLayout _content, RelativeLayout _toolbar, ScrollView _sv)
    {
        activity = _activity;
        container = _container;
        content = _content;
        toolbar = _toolbar;
        scrollView = _sv;
    }
}
