/*
 * Raises base to an int exponent through Math.pow.
 */
package de.mn77.base.data.util;

public class Lib_Math {

	public static double power(final double base, final int exponent) {
		return Math.pow(base, exponent);
	}
}
