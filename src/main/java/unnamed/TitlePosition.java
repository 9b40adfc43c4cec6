/*
 * Gives title positions the int codes Bottom 0 and Top 1.
 */
package unnamed;

public enum TitlePosition {
	Bottom(0), Top(1);

	public final int value;

	private TitlePosition(int value) {
		this.value = value;
	}

	/**
	 * Scans every constant and returns null for any code other than 0 or 1.
	 */
	public static TitlePosition fromValue(int value) {
		for (TitlePosition tp : values()) {
			if (tp.value == value) {
				return tp;
			}
		}
		return null;
	}
}
