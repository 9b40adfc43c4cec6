/*
 * Plain holder that TransactionStatistics.getSummary fills in place. It adds to the public total
 * fields while looping over the entries, then sets the averages from those totals.
 */
package unnamed;

/**
 * Result of getSummary: totals for today, this month, this year and all time, with their
 * averages. Every field stays 0 when there are no entries.
 */
public final class StatisticsSummary
{

    public StatisticsSummary(TransactionStatistics statistics)
    {
        this.statistics = statistics;
    }

    public double currentDayTotal;
    public double currentMonthTotal;
    /**
     * The month total divided by the days elapsed since the month began, or since the first entry
     * if that is later; the divisor is at least one day.
     */
    public double currentMonthDayAverage;
    public double currentYearTotal;
    public double currentYearMonthAverage;
    public double currentYearDayAverage;
    public double overallTotal;
    public double overallYearAverage;
    public double overallMonthAverage;
    public double overallDayAverage;
    final TransactionStatistics statistics;
}
