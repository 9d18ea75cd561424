/*
 * Time parts that FormDateTime reads through I_DateTime to compose time text.
 */
package de.mn77.base.data.datetime;

public interface I_Time {

	int getHours();

	int getMinutes();

	int getSeconds();

	int getMilliseconds();
}
