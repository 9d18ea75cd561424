/*
 * German and English month and weekday names, indexed from 0. Lib_DateTime.nameDayOfWeek subtracts
 * 1 from a weekday of 1 to 7 to index the day arrays.
 */
package de.mn77.base.data.constant;

public class DATE {

	/**
	 * Index 0 is January, so month 12 reads index 11.
	 */
	public static final String[] NAME_MONTH_DE = {"Januar", "Februar", "M\u00e4rz", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember"};
	public static final String[] NAME_MONTH_EN = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

	/** Index 0 is Monday. */
	public static final String[] NAME_DAY_DE = {"Montag", "Dienstag", "Mittwoch", "Donnerstag", "Freitag", "Samstag", "Sonntag"};
	public static final String[] NAME_DAY_EN = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
}
