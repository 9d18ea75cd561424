/*
 * Creates a typed array through reflection, because Java cannot create a generic array directly.
 */
package de.mn77.base.data.util;

import java.lang.reflect.Array;

public class Lib_Array {

	@SuppressWarnings("unchecked")
	public static <T> T[] newArray(final Class<T> type, final int size) {
		return (T[])Array.newInstance(type, size);
	}
}
