/*
 * Adds no members, so it only gives ChartSource a second name.
 */
package unnamed;

public interface ChartDataSource extends ChartSource {
	
}
