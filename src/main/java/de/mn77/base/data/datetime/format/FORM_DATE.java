/*
 * Date field tokens. The GROUP arrays mix them with literal separator strings, which
 * FormDateTime.compose walks in order to build the text.
 */
package de.mn77.base.data.datetime.format;

public enum FORM_DATE {
	YEAR_4,
	YEAR_2,
	YEAR,
	MONTH,
	MONTH_2,
	MONTH_TEXT,
	MONTH_TEXT_3,
	DAY,
	DAY_2,
	_DAYS_OF_MONTH,
	DAY_WEEK_TEXT_3;

	/** 17.12.2026 */
	public static final Object[] GROUP_DE = {DAY_2, ".", MONTH_2, ".", YEAR_4};
	/** 2026-12-17 */
	public static final Object[] GROUP_ISO = {YEAR_4, "-", MONTH_2, "-", DAY_2};
	/** 20261217 */
	public static final Object[] GROUP_SHORT = {YEAR_4, MONTH_2, DAY_2};
}
