package de.mn77.base.data.util;

import de.mn77.base.error.Err_Runtime;

public class Lib_Unicode {

	/** A backslash, 'u' and four lower-case hex digits, e.g. a-umlaut gives u00e4 behind the backslash. */
	public static String charToUnicode(final char c) {
		return String.format("\\u%04x", (int)c);
	}

	/** Count of code points, so a surrogate pair counts once. */
	public static int length(final String s) {
		return s.codePointCount(0, s.length());
	}

	/** Reads back exactly one such six-char sequence; anything else throws. */
	public static char parseUnicodeToChar(final String s) {
		if(s == null || !s.matches("\\\\u[0-9a-fA-F]{4}")) throw new Err_Runtime("Invalid unicode sequence", s);
		return (char)Integer.parseInt(s.substring(2), 16);
	}
}
