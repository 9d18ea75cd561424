/*
 * Checks FormNumber: right-aligned text, rounding that keeps trailing zeros, and zero-padded width
 * that never cuts digits.
 */
package de.mn77.base.data.form;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FormNumberTest {

	@Test
	void rightRoundAndWidth() {
		assertEquals("   42", FormNumber.right(5, 42));
		assertEquals("3.14", FormNumber.round(3.14159, 2));
		assertEquals("2.500", FormNumber.round(2.5, 3));
		assertEquals("-0042", FormNumber.width(5, -42, false));
		assertEquals("123", FormNumber.width(2, 123, false));
	}

	@Test
	void widthFilledExactlyIsNoOverflow() {
		assertEquals("123", FormNumber.width(3, 123, true));
		// The minus sign counts, so -123 fills width 4 exactly.
		assertEquals("-123", FormNumber.width(4, -123, true));
	}
}
