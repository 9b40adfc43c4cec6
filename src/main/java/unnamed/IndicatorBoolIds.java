/*
 * Int constants, one per default setting for the circle, line, title and underline indicators. The
 * values rise by one from the first constant, so each name has a distinct number.
 */
package unnamed;

public final class IndicatorBoolIds {
	public static final int default_circle_indicator_centered = 2131361792;
	public static final int default_circle_indicator_snap = 2131361793;
	public static final int default_line_indicator_centered = 2131361794;
	public static final int default_title_indicator_selected_bold = 2131361795;
	public static final int default_underline_indicator_fades = 2131361796;
}
