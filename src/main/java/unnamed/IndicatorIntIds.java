/*
 * Int constants for integer indicator defaults such as orientation, footer style, line position
 * and underline fade timing. The values are consecutive and distinct.
 */
package unnamed;

public final class IndicatorIntIds {
	public static final int default_circle_indicator_orientation = 2131427328;
	public static final int default_title_indicator_footer_indicator_style = 2131427329;
	public static final int default_title_indicator_line_position = 2131427330;
	public static final int default_underline_indicator_fade_delay = 2131427331;
	public static final int default_underline_indicator_fade_length = 2131427332;
}
