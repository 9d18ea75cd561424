/*
 * Prints each object as one line on standard output, and warnings with a "WARNING: " prefix on
 * standard error.
 */
package de.mn77.base.sys;

public class MOut {

	public static void print(final Object o) {
		System.out.println(o);
	}

	public static void warning(final String s) {
		System.err.println("WARNING: " + s);
	}
}
