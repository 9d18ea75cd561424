/*
 * Keeps only the chars of s that appear in allowed, in their original order.
 */
package de.mn77.base.data.filter;

public class FilterString {

	/** s with only the allowed chars. */
	public static String only(final char[] allowed, final String s) {
		final String allowedString = new String(allowed);
		final StringBuilder sb = new StringBuilder(s.length());
		// Each char costs a linear search through allowed.
		for(final char c : s.toCharArray())
			if(allowedString.indexOf(c) >= 0) sb.append(c);
		return sb.toString();
	}
}
