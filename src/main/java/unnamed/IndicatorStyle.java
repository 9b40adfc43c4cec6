/*
 * Gives each indicator style a stable int code.
 */
package unnamed;

public enum IndicatorStyle {
	None(0), Triangle(1), Underline(2);

	public final int value;

	private IndicatorStyle(int value) {
		this.value = value;
	}

	/**
	 * Scans every constant; a code of 1 returns Triangle, and an unknown code such as 5 returns
	 * null.
	 */
	public static IndicatorStyle fromValue(int value) {
		for (IndicatorStyle is : values()) {
			if (is.value == value) {
				return is;
			}
		}
		return null;
	}
}
