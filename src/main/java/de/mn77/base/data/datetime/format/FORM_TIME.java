/*
 * Time field tokens, combined with separators in the FORM_DATETIME groups.
 */
package de.mn77.base.data.datetime.format;

public enum FORM_TIME {
	STD_2,
	STD,
	MIN_2,
	MIN,
	SEK_2,
	SEK,
	MSEK,
	MSEK_3
}
