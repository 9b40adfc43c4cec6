/*
 * Holds one category's id, name and four totals as public mutable fields that callers may change
 * after construction. The TransactionStatistics it was built from is final and visible only within
 * the package. The constructor copies each argument unchanged.
 */
package unnamed;

/**
 * One category's totals for all time, this month, this week and today, built by
 * getCategorySummaries.
 */
public final class CategorySummary
{

    public CategorySummary(TransactionStatistics statistics, long id, String name, double total, double monthTotal, double weekTotal, double todayTotal)
    {
        this.statistics = statistics;
        this.id = id;
        this.name = name;
        this.total = total;
        this.monthTotal = monthTotal;
        this.weekTotal = weekTotal;
        this.todayTotal = todayTotal;
    }

    public long id;
    public String name;
    public double total;
    public double monthTotal;
    public double weekTotal;
    public double todayTotal;
    final TransactionStatistics statistics;
}
