package de.mn77.base.data.datetime;

/**
 * Extends neither I_Date nor I_Time, so that the compose overloads of FormDateTime stay distinct.
 */
public interface I_DateTime {

	I_Date getDate();

	I_Time getTime();
}
