/*
 * Int constants named after size defaults for the indicators: radius, stroke and line widths,
 * gaps, paddings, heights and text size. The values run up by one in declaration order, so no two
 * names share a number.
 */
package unnamed;

public final class IndicatorDimenIds {
	/**
	 * The circle constants come first, then the line constants, then the title constants.
	 */
	public static final int default_circle_indicator_radius = 2131492864;
	public static final int default_circle_indicator_stroke_width = 2131492865;
	public static final int default_line_indicator_line_width = 2131492866;
	public static final int default_line_indicator_gap_width = 2131492867;
	public static final int default_line_indicator_stroke_width = 2131492868;
	/**
	 * The title constants, from here to the end, cover clipping, the footer, text size and
	 * padding.
	 */
	public static final int default_title_indicator_clip_padding = 2131492869;
	public static final int default_title_indicator_footer_line_height = 2131492870;
	public static final int default_title_indicator_footer_indicator_height = 2131492871;
	public static final int default_title_indicator_footer_indicator_underline_padding = 2131492872;
	public static final int default_title_indicator_footer_padding = 2131492873;
	public static final int default_title_indicator_text_size = 2131492874;
	public static final int default_title_indicator_title_padding = 2131492875;
	public static final int default_title_indicator_top_padding = 2131492876;
}
