package de.mn77.base.data.datetime;

public interface I_Date {

	int getYear();

	/** 1 to 12 */
	int getMonth();

	/** 1 to 31 */
	int getDay();

	/** 1 = Monday ... 7 = Sunday */
	int getDayOfWeek();
}
