/*
 * Joins the String.valueOf text of each item with a one-char delimiter; an empty iterable gives an
 * empty string.
 */
package de.mn77.base.data.convert;

import java.util.StringJoiner;

public class ConvertSequence {

	public static String toString(final char delimiter, final Iterable<?> items) {
		final StringJoiner sj = new StringJoiner(String.valueOf(delimiter));
		for(final Object item : items)
			sj.add(String.valueOf(item));
		return sj.toString();
	}
}
