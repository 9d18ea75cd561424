/*
 * Formats numbers as text, either padded to a field width with spaces or zeros or rounded to a
 * fixed count of decimals. Padding is delegated to FormString.width.
 */
package de.mn77.base.data.form;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.util.Lib_Math;
import de.mn77.base.error.Err;

import java.math.BigDecimal;

public class FormNumber {



	public static String right( final int fieldwidth, final long number ) {
		// Pads with leading spaces; a number longer than the field comes back unchanged.
		return FormString.width( "" + number, fieldwidth, ' ', ALIGN.RIGHT, false );
	}




	public static String round( final double d, final int digits ) {
		// digits must lie between 0 and 16.
		Err.ifOutOfBounds( 0, 16, digits );

		final double multi = digits == 0 ? 1 : Lib_Math.power( 10.0, digits );

		// Math.round rounds halves toward positive infinity: with 0 digits, 1.5 becomes 2 and -1.5
		// becomes -1.
		final double rounded = Math.round( d * multi ) / multi;
		final BigDecimal plain = BigDecimal.valueOf( rounded ).stripTrailingZeros();
		// stripTrailingZeros can leave scale 0 or below (100 turns into 1E+2), so setScale(1)
		// forces a decimal point. Thus 3 with 0 digits still gives 3.0, and 1.5 with 3 digits is
		// padded below to 1.500.
		String result = (plain.scale() < 1 ? plain.setScale( 1 ) : plain).toPlainString();
		final int idx = result.indexOf( '.' );

		final int dec = result.length() - idx - 1;
		for(int i = dec; i < digits; i++) result += "0";

		return result;
	}

	public static String width( final int width, final long number, final boolean cutOverflow ) {
		return FormNumber.width( width, "" + number, cutOverflow );
	}

	public static String width( final int width, final String number, final boolean cutOverflow ) {

		// A leading minus stays ahead of the zeros and counts toward the width: width 4 and -7
		// give -007.
		final boolean negative = number.charAt( 0 ) == '-';
		final String s = negative ? number.substring( 1 ) : number;

		final int width2 = negative ? width - 1 : width;

		if(width2 >= s.length()) {
			return (negative ? "-" : "") + FormString.width( s, width2, '0', ALIGN.RIGHT, false );
		}
		else {
			// A number longer than the width is returned unchanged when cutOverflow is false.
			if(!cutOverflow) return number;
			throw Err.todo( width2, number, cutOverflow );
		}
	}

}
