package de.mn77.base.data.convert;

import java.util.regex.Pattern;

public class ConvertString {

	/** The parts between the delimiters, empty parts kept: "" gives one empty part. */
	public static String[] toStringArray(final char delimiter, final String s) {
		return s.split(Pattern.quote(String.valueOf(delimiter)), -1);
	}
}
