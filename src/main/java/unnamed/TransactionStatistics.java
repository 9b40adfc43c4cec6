/*
 * Computes expense and income statistics from Transaction objects. getTotal, getSummary and
 * getDailyAverages work on the list passed to the constructor, while getCategorySummaries ignores
 * that list and loads each category's transactions from DaoRegistry. Periods start at local
 * midnight on the first of the month or year, taken from Calendar.getInstance at call time. A
 * transaction counts in a period only when its date is strictly after that start. Averages divide
 * by elapsed time in fixed-length day, month and year units, each clamped to at least one unit;
 * isBeforeDay and isBeforeMonth are static and independent of any list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class TransactionStatistics
{

    /**
     * An object built this way can still use getCategorySummaries and the static helpers; the
     * other instance methods dereference entries.
     */
    public TransactionStatistics()
    {
    }

    /**
     * The list is kept by reference, not copied, so changes made to it later show up in the next
     * call. Every element must be a Transaction, because of the casts below.
     */
    public TransactionStatistics(ArrayList entries)
    {
        this.entries = entries;
    }

    /**
     * True when date falls on the current calendar day in the default time zone. Era, year and day
     * of year must all match.
     */
    private static boolean isToday(Date date)
    {
        // Taken from a fresh Calendar, so the check uses the device clock and default time zone at
        // the moment of the call.
        Date now = Calendar.getInstance().getTime();
        // A null date throws IllegalArgumentException before any Calendar work.
        if (date == null || now == null)
        {
            throw new IllegalArgumentException("The dates must not be null");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar today = Calendar.getInstance();
        today.setTime(now);
        if (calendar == null || today == null)
        {
            throw new IllegalArgumentException("The dates must not be null");
        } else
        {
            // Comparing YEAR stops the same date one year earlier from matching, since in most
            // years its DAY_OF_YEAR equals today's.
            return calendar.get(Calendar.ERA) == today.get(Calendar.ERA) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Compares era, then year, then day of year, and ignores the time of day. Example: day 365 of
     * one year is before day 1 of the next, because the year is compared first. The same day gives
     * false, and a null date throws IllegalArgumentException.
     */
    public static boolean isBeforeDay(Date date, Date other)
    {
        if (date == null || other == null)
        {
            throw new IllegalArgumentException("The dates must not be null");
        }
        Calendar first = Calendar.getInstance();
        first.setTime(date);
        Calendar second = Calendar.getInstance();
        second.setTime(other);
        if (first == null || second == null)
        {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Read as: an earlier era, or the same era and either an earlier year or the same year and
        // an earlier day of year. The <= tests only pass on equality, because the < case was
        // already tried.
        return first.get(Calendar.ERA) < second.get(Calendar.ERA) || (first.get(Calendar.ERA) <= second.get(Calendar.ERA) && (first.get(Calendar.YEAR) < second.get(Calendar.YEAR) || first.get(Calendar.YEAR) <= second.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) < second.get(Calendar.DAY_OF_YEAR)));
    }

    /**
     * Uses the same order as isBeforeDay but stops at the month, so any two dates in one calendar
     * month give false.
     */
    public static boolean isBeforeMonth(Date date, Date other)
    {
        if (date == null || other == null)
        {
            throw new IllegalArgumentException("The dates must not be null");
        }
        Calendar first = Calendar.getInstance();
        first.setTime(date);
        Calendar second = Calendar.getInstance();
        second.setTime(other);
        if (first == null || second == null)
        {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Example: 31 January and 1 February of one year give MONTH 0 < 1, so true, although they
        // are one day apart.
        return first.get(Calendar.ERA) < second.get(Calendar.ERA) || first.get(Calendar.ERA) <= second.get(Calendar.ERA) && (first.get(Calendar.YEAR) < second.get(Calendar.YEAR) || first.get(Calendar.YEAR) <= second.get(Calendar.YEAR) && first.get(Calendar.MONTH) < second.get(Calendar.MONTH));
    }

    /**
     * Sums in float, and an empty list gives 0. Needs the list constructor, because the no-arg one
     * leaves entries null.
     */
    public final float getTotal()
    {
        float f = 0.0F;
        // Sums in list order. An element that is not a Transaction throws ClassCastException.
        for (int i = 0; i < entries.size(); i++)
        {
            f += ((Transaction)entries.get(i)).getAmount();
        }

        return f;
    }

    /**
     * Builds one CategorySummary per category, in input order, with totals for all time, this
     * month, this week and today.
     */
    public final ArrayList getCategorySummaries(ArrayList categories)
    {
        Calendar calendar = Calendar.getInstance();
        // weekStart keeps the current time of day and is only printed. The week test below
        // compares week-of-year numbers instead.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        Date weekStart = calendar.getTime();
        // A fresh instance, so the day-of-week change above does not carry into monthStart.
        calendar = Calendar.getInstance();
        // Midnight on the first of the current month, in the default time zone.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date monthStart = calendar.getTime();
        // Both boundary dates go to standard output on every call.
        System.out.println(monthStart.toString());
        System.out.println(weekStart.toString());
        ArrayList summaries = new ArrayList();
        for (Iterator iterator = categories.iterator(); iterator.hasNext();)
        {
            // IncomeCategory is tested before ExpenseCategory, and the first match picks the DAO
            // the transactions come from.
            Category category = (Category)iterator.next();
            ArrayList transactions = new ArrayList();
            // A category that is neither kind gets an empty list and all-zero totals.
            if (category instanceof IncomeCategory)
            {
                // Copied into a new ArrayList, so the loop below iterates a list that belongs to
                // this method.
                transactions = new ArrayList(DaoRegistry.incomes.getByCategory(category.getId()));
            } else
            if (category instanceof ExpenseCategory)
            {
                transactions = new ArrayList(DaoRegistry.expenses.getByCategory(category.getId()));
            }
            double total = 0.0D;
            double monthTotal = 0.0D;
            double weekTotal = 0.0D;
            double todayTotal = 0.0D;
            for (Iterator iterator1 = transactions.iterator(); iterator1.hasNext();)
            {
                Transaction transaction = (Transaction)iterator1.next();
                // Every transaction adds to total, whatever its date.
                total += transaction.getAmount();
                // after() is strict, so a transaction stamped exactly at monthStart counts only in
                // the all-time total.
                if (transaction.getDate().after(monthStart))
                {
                    Date date = transaction.getDate();
                    // A new Calendar for each transaction. Its WEEK_OF_YEAR depends on the default
                    // locale's first day of week, so the week boundary follows the device locale.
                    Calendar now = Calendar.getInstance();
                    Calendar transactionDay = Calendar.getInstance();
                    transactionDay.setTime(date);
                    // Reached only for this month's transactions, so days of the current week that
                    // fall in the previous month are left out of weekTotal. Today's amount is
                    // counted only inside this test.
                    if (now.get(Calendar.WEEK_OF_YEAR) == transactionDay.get(Calendar.WEEK_OF_YEAR))
                    {
                        weekTotal += transaction.getAmount();
                        if (isToday(transaction.getDate()))
                        {
                            todayTotal += transaction.getAmount();
                        }
                    }
                    // Added for every transaction after monthStart, whether or not it falls in the
                    // current week.
                    monthTotal += transaction.getAmount();
                }
            }

            // Example: a Food expense of 5 today and one of 10 last month give total 15,
            // monthTotal 5, weekTotal 5 and todayTotal 5. Today's transactions always share now's
            // week and fall after monthStart.
            summaries.add(new CategorySummary(this, category.getId(), category.getName(), total, monthTotal, weekTotal, todayTotal));
        }

        return summaries;
    }

    /**
     * Fills totals for all time, this year, this month and today, plus averages over the elapsed
     * time. An empty list returns the object with its initial values.
     */
    public final StatisticsSummary getSummary()
    {
        StatisticsSummary monthlystats = new StatisticsSummary(this);
        // Returning here keeps the entries.get(size - 1) below from ever running with index -1.
        if (entries.isEmpty())
        {
            return monthlystats;
        }
        Calendar calendar = Calendar.getInstance();
        // Captured before the calendar is moved, so all elapsed times below end at this instant.
        Date now = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date monthStart = calendar.getTime();
        // The fields below the day were already zeroed, so this is midnight on the first day of
        // the year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date yearStart = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // Starts from the last element, and the loop then keeps the earliest date, so list order
        // does not matter.
        Date firstDate = new Date(((Transaction)entries.get(entries.size() - 1)).getDateMillis());
        for (int i = 0; i < entries.size(); i++)
        {
            Transaction transaction = (Transaction)entries.get(i);
            monthlystats.overallTotal += transaction.getAmount();
            Date date = new Date(((Transaction)entries.get(i)).getDateMillis());
            // before() is strict, so on a tie the date already held is kept; the result is the
            // same either way.
            firstDate = date.before(firstDate) ? date : firstDate;
            // Because of the nesting, monthTotal is part of yearTotal and todayTotal is part of
            // monthTotal.
            if (date.after(yearStart))
            {
                monthlystats.currentYearTotal += transaction.getAmount();
                // Example: with monthStart at 1 April 00:00, an entry from 31 March counts only in
                // the year and overall totals.
                if (date.after(monthStart))
                {
                    monthlystats.currentMonthTotal += transaction.getAmount();
                    if (isToday(date))
                    {
                        monthlystats.currentDayTotal += transaction.getAmount();
                    }
                }
            }
        }

        // Milliseconds from the earliest expense to now, held as a float.
        float sinceFirst = now.getTime() - firstDate.getTime();
        float sinceYearStart;
        // When the first entry falls inside this year, the year's averages are taken over the time
        // since that entry rather than since 1 January, so months before it are not counted.
        if (yearStart.after(firstDate))
        {
            sinceYearStart = now.getTime() - yearStart.getTime();
        } else
        {
            sinceYearStart = sinceFirst;
        }
        // Each period length is at least one unit so averages never divide by less than one
        double monthDays = (monthStart.after(firstDate) ? now.getTime() - monthStart.getTime() : sinceFirst) / ONE_DAY_MILLIS;
        // Example: on the 11th at midnight, with entries from earlier months, monthDays is 10. If
        // the first entry was on the 5th at midnight, it is 6 instead, measured from that entry.
        monthDays = monthDays < 1.0D ? 1.0D : monthDays;
        double yearDays = sinceYearStart / ONE_DAY_MILLIS;
        yearDays = yearDays < 1.0D ? 1.0D : yearDays;
        // Example: 910 spent in the 91 days since yearStart gives 910 / 91 = 10 per day.
        monthlystats.currentYearDayAverage = monthlystats.currentYearTotal / yearDays;
        // ONE_MONTH_MILLIS is 30.45 days, so 91 days into the year gives 7.86e9 / 2.63e9 ≈ 2.99
        // months.
        double yearMonths = sinceYearStart / ONE_MONTH_MILLIS;
        yearMonths = yearMonths < 1.0D ? 1.0D : yearMonths;
        // Example: a year total of 600 over 2.99 months gives about 200.7 per month.
        monthlystats.currentYearMonthAverage = monthlystats.currentYearTotal / yearMonths;
        double days = sinceFirst / ONE_DAY_MILLIS;
        days = days < 1.0D ? 1.0D : days;
        monthlystats.overallDayAverage = monthlystats.overallTotal / days;
        // With less than one month of history, the clamp makes monthlyAverage equal total.
        double months = sinceFirst / ONE_MONTH_MILLIS;
        months = months < 1.0D ? 1.0D : months;
        monthlystats.overallMonthAverage = monthlystats.overallTotal / months;
        // Example: 200 days of history is less than ONE_YEAR_MILLIS, so years clamps to 1 and
        // overallYearAverage equals overallTotal.
        double years = sinceFirst / ONE_YEAR_MILLIS;
        years = years < 1.0D ? 1.0D : years;
        monthlystats.overallYearAverage = monthlystats.overallTotal / years;
        // Uses monthDays from above; these assignments read only locals and totals, so their order
        // does not change the results.
        monthlystats.currentMonthDayAverage = monthlystats.currentMonthTotal / monthDays;
        return monthlystats;
    }

    /**
     * Month-to-date total, today's total, and the daily average over the days elapsed this month.
     */
    public final PeriodStatistics getDailyAverages()
    {
        // Filled in place like StatisticsSummary; an empty list returns it untouched.
        PeriodStatistics periodstatistics = new PeriodStatistics(this);
        if (entries.isEmpty())
        {
            return periodstatistics;
        }
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The same boundary as in getSummary: local midnight on the first day of the current
        // month.
        Date monthStart = calendar.getTime();
        int i = 0;
        while (i < entries.size()) 
        {
            Transaction transaction = (Transaction)entries.get(i);
            Date date = new Date(((Transaction)entries.get(i)).getDateMillis());
            // The same strict test as in getSummary, so both methods give the same monthly and
            // daily totals for the same list.
            if (date.after(monthStart))
            {
                periodstatistics.monthTotal += transaction.getAmount();
                if (isToday(date))
                {
                    periodstatistics.todayTotal += transaction.getAmount();
                }
            }
            i++;
        }
        // On the first of the month at noon this is 0.5 days, clamped to 1, so dailyAverage equals
        // monthTotal.
        double days = (float)(now.getTime() - monthStart.getTime()) / ONE_DAY_MILLIS;
        days = days < 1.0D ? 1.0D : days;
        // Example: 300 spent by noon on the 11th, 10.5 days after monthStart, gives a daily
        // average of about 28.6.
        periodstatistics.dailyAverage = periodstatistics.monthTotal / days;
        return periodstatistics;
    }

    // Milliseconds in a day, a month and a year
    public static double ONE_DAY_MILLIS = 8.64E07D;
    /**
     * 30.45 days. Twelve of these make ONE_YEAR_MILLIS, which is 365.4 days.
     */
    public static double ONE_MONTH_MILLIS = 2.6308799999999995E09D;
    public static double ONE_YEAR_MILLIS = 3.1570559999999992E10D;

    /**
     * Read by getTotal, getSummary and getDailyAverages; null when the no-argument constructor was
     * used.
     */
    private ArrayList entries;
}
