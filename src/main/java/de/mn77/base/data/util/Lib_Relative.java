package de.mn77.base.data.util;

import de.mn77.base.error.Err;

public class Lib_Relative {

	/**
	 * Turns a relative position into a 0-based index. A negative position counts from the end,
	 * -1 being the last. Otherwise 0 is the first, or with fromOne 1 is the first and 0 is invalid.
	 */
	public static int realIndex(final int position, final int size, final boolean fromOne) {
		final int index = position < 0 ? size + position : fromOne ? position - 1 : position;
		Err.ifOutOfBounds(0, size - 1, index);
		return index;
	}
}
