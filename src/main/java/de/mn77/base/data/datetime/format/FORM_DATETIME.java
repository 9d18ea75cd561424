package de.mn77.base.data.datetime.format;

import static de.mn77.base.data.datetime.format.FORM_DATE.DAY_2;
import static de.mn77.base.data.datetime.format.FORM_DATE.MONTH_2;
import static de.mn77.base.data.datetime.format.FORM_DATE.YEAR_4;
import static de.mn77.base.data.datetime.format.FORM_TIME.MIN_2;
import static de.mn77.base.data.datetime.format.FORM_TIME.MSEK_3;
import static de.mn77.base.data.datetime.format.FORM_TIME.SEK_2;
import static de.mn77.base.data.datetime.format.FORM_TIME.STD_2;

/**
 * Groups of date and time forms with their separators.
 */
public class FORM_DATETIME {

	/** 17.12.2026 15:04:09 */
	public static final Object[] GROUP_DE = {DAY_2, ".", MONTH_2, ".", YEAR_4, " ", STD_2, ":", MIN_2, ":", SEK_2};
	/** 2026-12-17 15:04:09 */
	public static final Object[] GROUP_DEFAULT = {YEAR_4, "-", MONTH_2, "-", DAY_2, " ", STD_2, ":", MIN_2, ":", SEK_2};
	/** 2026-12-17 15:04:09.045 */
	public static final Object[] GROUP_DEFAULT_FULL = {YEAR_4, "-", MONTH_2, "-", DAY_2, " ", STD_2, ":", MIN_2, ":", SEK_2, ".", MSEK_3};
	/** 2026-12-17_15-04-09 */
	public static final Object[] GROUP_FILESYS = {YEAR_4, "-", MONTH_2, "-", DAY_2, "_", STD_2, "-", MIN_2, "-", SEK_2};
	/** 20261217_150409 */
	public static final Object[] GROUP_FILESYS_SLIM = {YEAR_4, MONTH_2, DAY_2, "_", STD_2, MIN_2, SEK_2};
}
