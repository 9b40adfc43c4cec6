/*
 * Holds one grouped month's totals for the overall line chart, which sorts these by date and plots
 * getExpenseTotal at each getDate; incomeTotal is stored and compared but has no getter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * One grouped period: its date, balance, expense and income totals, and items. Ordering is by date, and a null
 * date throws in compareTo and hashCode.
 */
public final class DatedTotal
    implements Comparable
{

    public DatedTotal()
    {
        items = new ArrayList();
    }

    public DatedTotal(Date date, float balance, float expenseTotal, float incomeTotal, ArrayList items)
    {
        this.items = new ArrayList();
        this.date = date;
        this.balance = balance;
        this.expenseTotal = expenseTotal;
        this.incomeTotal = incomeTotal;
        // Replaces the empty list made above with the caller's list, which is then shared; a null
        // argument leaves items null.
        this.items = items;
    }

    public final float getBalance()
    {
        return balance;
    }

    public final Date getDate()
    {
        return date;
    }

    public final float getExpenseTotal()
    {
        return expenseTotal;
    }

    @Override
    public final int compareTo(Object obj)
    {
        // Throws ClassCastException when compared with anything other than a DatedTotal.
        return date.compareTo(((DatedTotal)obj).date);
    }

    public final ArrayList getItems()
    {
        return items;
    }

    @Override
    public final boolean equals(Object obj)
    {
        DatedTotal other = (DatedTotal)obj;
        // Items are ignored; a null argument throws NullPointerException.
        return date == other.date && balance == other.balance && expenseTotal == other.expenseTotal && incomeTotal == other.incomeTotal;
    }

    @Override
    public final int hashCode()
    {
        return date.hashCode();
    }

    private Date date;
    private ArrayList items;
    private float balance;
    private float expenseTotal;
    private float incomeTotal;
}
