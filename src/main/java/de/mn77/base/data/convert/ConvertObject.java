package de.mn77.base.data.convert;

public class ConvertObject {

	/** Like toString, but a String in double quotes and a Character in single quotes. */
	public static String toStringIdent(final Object o) {
		if(o instanceof String) return "\"" + o + "\"";
		if(o instanceof Character) return "'" + o + "'";
		return String.valueOf(o);
	}

	public static String toStringOutput(final Object o) {
		return String.valueOf(o);
	}

	public static String toText(final Object o) {
		return ConvertObject.toStringOutput(o);
	}
}
