/*
 * Plain holder of three doubles, all 0 until assigned, plus the TransactionStatistics passed at
 * construction.
 */
package unnamed;

public final class PeriodStatistics
{

    public PeriodStatistics(TransactionStatistics statistics)
    {
        this.statistics = statistics;
    }

    public double todayTotal;
    public double monthTotal;
    public double dailyAverage;
    final TransactionStatistics statistics;
}
