// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Which way a plot's domain axis runs; HORIZONTAL is the usual chart with dates left to right.
 */
public enum AxisMode { HORIZONTAL, VERTICAL }
