package de.mn77.base.data.datetime;

import de.mn77.base.data.constant.DATE;
import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.error.Err;

import java.time.YearMonth;

public class Lib_DateTime {

	/** Gregorian calendar, so February has 29 days in leap years. */
	public static int daysOfMonth(final int month, final int year) {
		Err.ifOutOfBounds(1, 12, month);
		return YearMonth.of(year, month).lengthOfMonth();
	}

	/** @param dayOfWeek 1 = Monday ... 7 = Sunday */
	public static String nameDayOfWeek(final int dayOfWeek, final LANGUAGE lang) {
		Err.ifOutOfBounds(1, 7, dayOfWeek);
		return (lang == LANGUAGE.DE ? DATE.NAME_DAY_DE : DATE.NAME_DAY_EN)[dayOfWeek - 1];
	}
}
