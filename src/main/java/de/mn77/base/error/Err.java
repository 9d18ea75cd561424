package de.mn77.base.error;

import java.util.Objects;

/**
 * Checks that throw Err_Runtime. invalid, forbidden and todo always throw; their return type lets
 * callers write "throw Err.invalid(...)".
 */
public class Err {

	public static Err_Runtime forbidden(final Object... values) {
		throw new Err_Runtime("Forbidden", values);
	}

	public static void ifEqual(final Object a, final Object b) {
		// Objects.equals counts two nulls as equal, so ifEqual(null, null) throws.
		if(Objects.equals(a, b)) throw new Err_Runtime("Values must differ", a, b);
	}

	public static void ifNot(final Object expected, final Object actual, final String message) {
		// Passes when both are null.
		if(!Objects.equals(expected, actual)) throw new Err_Runtime(message, "Expected " + expected + ", but got " + actual);
	}

	public static void ifNull(final Object object) {
		if(object == null) throw new Err_Runtime("Value is null");
	}

	public static void ifNull(final Object first, final Object second) {
		if(first == null) throw new Err_Runtime("Value is null", "Argument 1 of 2");
		if(second == null) throw new Err_Runtime("Value is null", "Argument 2 of 2");
	}

	/**
	 * Both ends are inclusive: with min 0 and max 2, value 3 gives "Value out of bounds: Allowed
	 * are 0-2, but got 3".
	 */
	public static void ifOutOfBounds(final int min, final int max, final int value) {
		if(value < min || value > max) throw new Err_Runtime("Value out of bounds", "Allowed are " + min + "-" + max + ", but got " + value);
	}

	public static void ifToBig(final double max, final double value) {
		// A value equal to max passes, and NaN never throws because every comparison with NaN is
		// false.
		if(value > max) throw new Err_Runtime("Value too big", "Maximum is " + max + ", but got " + value);
	}

	public static void ifTooSmall(final double min, final double value) {
		if(value < min) throw new Err_Runtime("Value too small", "Minimum is " + min + ", but got " + value);
	}

	public static Err_Runtime invalid(final Object... values) {
		throw new Err_Runtime("Invalid value", values);
	}

	public static Err_Runtime todo(final Object... values) {
		throw new Err_Runtime("Not implemented yet", values);
	}
}
