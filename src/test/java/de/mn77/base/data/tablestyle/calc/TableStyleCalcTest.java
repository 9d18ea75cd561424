/*
 * Formats small in-memory tables with TableStyleCalc and compares the computed text for the
 * border, line, indent and width options.
 */
package de.mn77.base.data.tablestyle.calc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class TableStyleCalcTest {

	/**
	 * Wraps a row-major array as an I_Table, where get takes the column first; width is read from
	 * the first row, so at least one row is required.
	 */
	private static I_Table<Object> table(final Object[][] rows) {
		return new I_Table<>() {

			@Override
			public Object get(final int column, final int row) {
				return rows[row][column];
			}

			@Override
			public int size() {
				return rows.length;
			}

			@Override
			public int width() {
				return rows[0].length;
			}
		};
	}

	@Test
	void unicodeWithBorderAndLines() {
		final TableStyleCalc calc = new TableStyleCalc(table(new Object[][]{{"Name", "Qty"}, {"Apple", 3}, {"Kiwi", 12}}));
		calc.columnLineDefault('|');
		calc.rowLines("-");
		// Numbers are right-aligned and text is left-aligned, each within the width of its widest
		// cell.
		assertEquals("┌─────┬───┐\n│Name │Qty│\n├─────┼───┤\n│Apple│  3│\n│Kiwi │ 12│\n└─────┴───┘", calc.compute(true, true));
	}

	@Test
	void asciiMultiLineIndentAndMaxWidth() {
		final TableStyleCalc calc = new TableStyleCalc(table(new Object[][]{{"a\nbb", 1}, {"long text", 100}}));
		calc.indent(2);
		calc.columnLineDefault('1');
		// A maximum width of 4 cuts "long text" to "long", and "a\nbb" spans two output lines with
		// the other cell left blank on the second line.
		assertEquals("  a      1\n  bb      \n  long 100", calc.compute(false, false, 4));

		calc.columnLines("x");
		// The column-line setting "x" is rejected with Err_Runtime only when compute runs.
		assertThrows(Err_Runtime.class, () -> calc.compute(false, false));
	}
}
