package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * One grouped day: its date, amount, total, average and items. Ordering is by date, and a null
 * date throws in compareTo and hashCode.
 */
public final class DatedAmount
    implements Comparable
{

    public DatedAmount()
    {
        items = new ArrayList();
    }

    public DatedAmount(Date date, float amount, float total, float average, ArrayList items)
    {
        this.items = new ArrayList();
        this.date = date;
        this.amount = amount;
        this.total = total;
        this.average = average;
        // Keeps the caller's list itself, replacing the list created above, so later changes to it
        // show here.
        this.items = items;
    }

    public final float getAmount()
    {
        return amount;
    }

    public final Date getDate()
    {
        return date;
    }

    public final ArrayList getItems()
    {
        return items;
    }

    @Override
    public final int compareTo(Object obj)
    {
        return date.compareTo(((DatedAmount)obj).date);
    }

    public final float getTotal()
    {
        return total;
    }

    public final float getAverage()
    {
        return average;
    }

    @Override
    public final boolean equals(Object obj)
    {
        DatedAmount other = (DatedAmount)obj;
        // Date identity, not value, decides equality, and hashCode on the same date stays
        // consistent with that. A non-DatedAmount argument throws ClassCastException.
        return date == other.date && amount == other.amount && total == other.total && average == other.average;
    }

    @Override
    public final int hashCode()
    {
        return date.hashCode();
    }

    private Date date;
    private ArrayList items;
    private float amount;
    private float total;
    private float average;
}
