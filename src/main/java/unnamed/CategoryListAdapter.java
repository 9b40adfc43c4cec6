/*
 * Adapts a list of Category objects to list rows, each showing the category name and its amount
 * followed by a currency string. The currency is read once from default shared preferences at
 * construction, so a later change to that preference only shows in a new adapter.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinotix.moneytracker.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class CategoryListAdapter extends BaseAdapter
{

    public CategoryListAdapter(Context context, ArrayList categories)
    {
        amountFormat = new DecimalFormat("0.00");
        this.context = context;
        this.categories = categories;
        currency = PreferenceManager.getDefaultSharedPreferences(context).getString("currency", "\u0404");
    }

    @Override
    public final int getCount()
    {
        return categories.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return categories.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A fresh row is inflated on every call; the recycled view passed in is overwritten and
        // never reused.
        view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.list_categories_summary, viewgroup, false);
        TextView nameLabel = (TextView)view.findViewById(R.id.category_name_label);
        TextView totalLabel = (TextView)view.findViewById(R.id.category_total_value);
        nameLabel.setText(((Category)categories.get(i)).getName());
        // The "0.00" pattern always gives two decimals, so an amount of 3.5 shows as "3.50" before
        // the space and currency are appended.
        String s = amountFormat.format(((Category)categories.get(i)).getAmount());
        totalLabel.setText((new StringBuilder()).append(s).append(" ").append(currency).toString());
        return view;
    }

    private NumberFormat amountFormat;
    private ArrayList categories;
    private String currency;
    private Context context;
}
