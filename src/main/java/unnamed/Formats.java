/*
 * Shared static settings and formatters for showing dates and money amounts; unit, showUnit and
 * period are set elsewhere and are read here and by the category DAOs.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Formats {
	
	public static String unit;
	public static boolean showUnit;
	public static int apiLevel;
	
	public static String period;
	
	/**
	 * Locale.ENGLISH keeps month abbreviations in English whatever the device language.
	 */
	public static SimpleDateFormat dateFormat = 
			new SimpleDateFormat("dd / MMM / yyyy", Locale.ENGLISH);
	public static SimpleDateFormat dayFormat = 
			new SimpleDateFormat("dd", Locale.ENGLISH);
	public static SimpleDateFormat monthFormat = 
			new SimpleDateFormat("MMM", Locale.ENGLISH);
	public static SimpleDateFormat monthNumberFormat = 
			new SimpleDateFormat("MM", Locale.ENGLISH);
	public static SimpleDateFormat monthYearFormat = 
			new SimpleDateFormat("MMM - yyyy", Locale.ENGLISH);
	public static SimpleDateFormat hourMinuteFormat = 
			new SimpleDateFormat("HH:mm", Locale.ENGLISH);
	public static SimpleDateFormat timeFormat = 
			new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
	
	public static DecimalFormat amountFormat;
	static {
		// The German symbols are overridden, so amounts always use '.' for decimals. The "#.##"
		// pattern keeps at most two decimals and drops trailing zeros, so 3.456 prints as "3.46"
		// and 12.50 as "12.5".
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.GERMANY);
		symbols.setDecimalSeparator('.');
		symbols.setGroupingSeparator(',');
		amountFormat = new DecimalFormat("#.##", symbols);
	}

	public static String formatAmount(double value) {
		// With showUnit off, the result still ends in a space, for example "12.5 ".
		return amountFormat.format(value) + " " + (showUnit ? unit : "");
	}

	/**
	 * The amount typed in a field; text that is not a number, such as "." alone, reads as 0.
	 */
	public static float parseAmount(String text) {
		try {
			return Float.parseFloat(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
