/*
 * Checks FormDateTime against one fixed date and one fixed date-time. It covers the fixed-pattern
 * compose methods, free compose with field tokens, literal separators and a language, and the
 * leap-year day count. It also checks that compose throws for an unknown argument and for a date
 * with no forms.
 */
package de.mn77.base.data.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.I_Time;
import de.mn77.base.data.datetime.format.FORM_DATE;
import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class FormDateTimeTest {

	/**
	 * The component names equal the getter names, so the record accessors implement the
	 * interfaces.
	 */
	private record Date(int getYear, int getMonth, int getDay, int getDayOfWeek) implements I_Date {}

	private record Time(int getHours, int getMinutes, int getSeconds, int getMilliseconds) implements I_Time {}

	private record DateTime(I_Date getDate, I_Time getTime) implements I_DateTime {}

	/**
	 * Weekday 4 is Thursday on the 1-is-Monday scale, which matches "Don" and "Thu" below.
	 */
	private static final Date		DATE		= new Date(2026, 12, 17, 4);
	private static final DateTime	DATETIME	= new DateTime(DATE, new Time(15, 4, 9, 45));

	@Test
	void composeDate() {
		assertEquals("17.12.2026", FormDateTime.composeDE(DATE));
		assertEquals("2026-12-17", FormDateTime.composeISO(DATE));
		assertEquals("20261217", FormDateTime.composeSlim(DATE));
		assertEquals("Dezember Don 26", FormDateTime.compose(DATE, LANGUAGE.DE, FORM_DATE.MONTH_TEXT, " ", FORM_DATE.DAY_WEEK_TEXT_3, " ", FORM_DATE.YEAR_2));
		assertEquals("Dec Thu", FormDateTime.compose(DATE, LANGUAGE.EN, FORM_DATE.MONTH_TEXT_3, " ", FORM_DATE.DAY_WEEK_TEXT_3));
		// February 2024 is in a leap year, so the day count is 29.
		assertEquals("29", FormDateTime.compose(new Date(2024, 2, 1, 4), FORM_DATE._DAYS_OF_MONTH));
		assertThrows(Err_Runtime.class, () -> FormDateTime.compose(DATE, LANGUAGE.EN, 5));
		assertThrows(Err_Runtime.class, () -> FormDateTime.compose(DATE, LANGUAGE.EN));
	}

	@Test
	void composeDateTime() {
		assertEquals("17.12.2026 15:04:09", FormDateTime.composeDE(DATETIME));
		assertEquals("2026-12-17 15:04:09", FormDateTime.composeShort(DATETIME));
		// 45 milliseconds are padded to three digits, giving 045.
		assertEquals("2026-12-17 15:04:09.045", FormDateTime.composeFull(DATETIME));
		assertEquals("2026-12-17_15-04-09", FormDateTime.composeFileSysWide(DATETIME));
		assertEquals("20261217_150409", FormDateTime.composeFileSysSlim(DATETIME));
	}

	@Test
	void noFormGivesTheDefault() {
		// With no forms, a date-time composes like composeShort.
		assertEquals("2026-12-17 15:04:09", FormDateTime.compose(DATETIME));
	}
}
