package de.mn77.base.data.filter;

public class CutString {

	/**
	 * Cuts s at position, which counts from the start, or from the end when negative. left keeps
	 * the part before the position, otherwise the part from it on.
	 */
	public static String relCut(final String s, final int position, final boolean left) {
		final int index = position < 0 ? s.length() + position : position;
		return left ? s.substring(0, index) : s.substring(index);
	}
}
