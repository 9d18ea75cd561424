/*
 * Shows three library calls. An anonymous I_Table over a 3x2 Object array is passed to
 * TableStyleCalc and its computed text printed. Today's date from java.time is wrapped as an
 * I_Date and printed in ISO form. A string holding quotes and a newline is printed quoted.
 */
import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.form.FormDateTime;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.data.tablestyle.calc.TableStyleCalc;

import java.time.LocalDate;

/**
 * Run with: java -cp target/classes examples/Example.java
 */
public class Example {

	public static void main(final String[] args) {
		final Object[][] rows = {{"Item", "Count"}, {"Apples", 12}, {"Pears", 7}};
		final I_Table<Object> table = new I_Table<>() {

			@Override
			public Object get(final int column, final int row) {
				// get takes the column first, but the array is indexed by row first.
				return rows[row][column];
			}

			@Override
			public int size() {
				return rows.length;
			}

			@Override
			public int width() {
				// The column count comes from the first row, so the array must have at least one
				// row.
				return rows[0].length;
			}
		};
		final TableStyleCalc calc = new TableStyleCalc(table);
		calc.columnLineDefault('!');
		System.out.println(calc.compute(true, true));

		final LocalDate today = LocalDate.now();
		final I_Date date = new I_Date() {

			@Override
			public int getYear() {
				return today.getYear();
			}

			@Override
			public int getMonth() {
				return today.getMonthValue();
			}

			@Override
			public int getDay() {
				return today.getDayOfMonth();
			}

			@Override
			public int getDayOfWeek() {
				return today.getDayOfWeek().getValue();
			}
		};
		System.out.println(FormDateTime.composeISO(date));

		System.out.println(FormString.quote("He said \"hi\"\nand left", '"', '\\', true));
	}
}
