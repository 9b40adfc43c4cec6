// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Bar direction for ChartFactory.createBarChart; only upright bars are drawn.
 */
public enum ChartTheme { VERTICAL }
