/*
 * Builds date and time text from a list that mixes literal Strings with format constants. The
 * I_Date and I_Time overloads map each constant to one field of the value. The I_DateTime overload
 * sends each FORM_DATE element to the date overload with English names and each FORM_TIME element
 * to the time overload, one element per call. The composeXxx helpers only pass a preset group from
 * FORM_DATE or FORM_DATETIME, and the static type of the first argument picks which compose runs.
 */
package de.mn77.base.data.form;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.constant.DATE;
import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.I_Time;
import de.mn77.base.data.datetime.Lib_DateTime;
import de.mn77.base.data.datetime.format.FORM_DATE;
import de.mn77.base.data.datetime.format.FORM_DATETIME;
import de.mn77.base.data.datetime.format.FORM_TIME;
import de.mn77.base.error.Err;

public class FormDateTime {

	public static String compose( final I_Date date, final LANGUAGE lang, final Object... form ) {
		Err.ifNull( form );
		// At least one form element is required.
		Err.ifTooSmall( 1, form.length );

		final StringBuilder sb = new StringBuilder();

		// Elements are compared against the constants in turn. Month names index the German or
		// English array with month minus 1, so months must run 1 to 12, and the three-letter forms
		// take the first three chars of the month or weekday name. Any other object goes to
		// Err.invalid.
		for(final Object o : form) {

			if(o instanceof String) sb.append( o );
			else if(o == FORM_DATE.YEAR_4) sb.append( FormNumber.width( 4, date.getYear(), false ) );
			else if(o == FORM_DATE.YEAR_2) {
				// Keeps the last two digits, so 2024 gives 24, while a one-digit year 5 is
				// zero-padded to 05.
				final String year = ""+date.getYear();
				if(year.length() >= 2) sb.append( year.substring( year.length() - 2, year.length() ) );
				else sb.append( FormString.width( year, 2, '0', ALIGN.RIGHT, false ) );
			}
			else if(o == FORM_DATE.YEAR) sb.append( date.getYear() );
			else if(o == FORM_DATE.MONTH) sb.append( date.getMonth() );
			else if(o == FORM_DATE.MONTH_2) sb.append( FormNumber.width( 2, date.getMonth(), false ) );
			else if(o == FORM_DATE.MONTH_TEXT) sb.append( (lang == LANGUAGE.DE ? DATE.NAME_MONTH_DE : DATE.NAME_MONTH_EN)[date.getMonth() - 1] );
			else if(o == FORM_DATE.MONTH_TEXT_3) sb.append( (lang == LANGUAGE.DE ? DATE.NAME_MONTH_DE : DATE.NAME_MONTH_EN)[date.getMonth() - 1].substring( 0, 3 ) );
			else if(o == FORM_DATE.DAY) sb.append( date.getDay() );
			else if(o == FORM_DATE.DAY_2) sb.append( FormNumber.width( 2, date.getDay(), false ) );
			else if(o == FORM_DATE._DAYS_OF_MONTH) sb.append( FormNumber.width( 2, Lib_DateTime.daysOfMonth( date.getMonth(), date.getYear() ), false ) );
			else if(o == FORM_DATE.DAY_WEEK_TEXT_3) sb.append( Lib_DateTime.nameDayOfWeek( date.getDayOfWeek(), lang ).substring( 0, 3 ) );
			else Err.invalid( o );
		}

		return sb.toString();
	}

	public static String compose( final I_Date date, final Object... form ) {
		// Month and weekday names follow LANGUAGE.getDefault().
		return compose( date, LANGUAGE.getDefault(), form );
	}

	public static String compose( final I_DateTime time, final Object... form ) {
		Err.ifNull( time );
		// A null or empty form falls back to FORM_DATETIME.GROUP_DEFAULT.
		if(form == null || form.length == 0) return compose( time, FORM_DATETIME.GROUP_DEFAULT );

		final StringBuilder sb = new StringBuilder();
		// Date constants are always rendered with LANGUAGE.EN here, whatever the default language
		// is; elements that are neither String, FORM_DATE nor FORM_TIME go to Err.invalid.
		for(final Object o : form)
			if(o instanceof String) sb.append( o );
			else if(o instanceof FORM_DATE) sb.append( FormDateTime.compose( time.getDate(), LANGUAGE.EN, o ) );
			else if(o instanceof FORM_TIME) sb.append( FormDateTime.compose( time.getTime(), o ) );
			else Err.invalid( o );
		return sb.toString();
	}

	public static String compose( final I_Time time, final Object... form ) {
		Err.ifNull( time );

		final StringBuilder sb = new StringBuilder();
		for(final Object o : form) {

			// Every non-String element is cast to FORM_TIME, so another type fails with
			// ClassCastException; FORM_TIME constants without a case below are skipped by the
			// default branch.
			if(o instanceof String) sb.append( o );
			else switch((FORM_TIME)o) {
				case STD_2:
					// The _2 and _3 cases zero-pad through FormNumber.width, so 7 hours gives 07
					// and 5 ms gives 005; the plain cases print the number as is.
					sb.append( FormNumber.width( 2, time.getHours(), false ) );
					break;
				case STD:
					sb.append( time.getHours() );
					break;
				case MIN_2:
					sb.append( FormNumber.width( 2, time.getMinutes(), false ) );
					break;
				case MIN:
					sb.append( time.getMinutes() );
					break;
				case SEK_2:
					sb.append( FormNumber.width( 2, time.getSeconds(), false ) );
					break;
				case SEK:
					sb.append( time.getSeconds() );
					break;
				case MSEK:
					sb.append( time.getMilliseconds() );
					break;
				case MSEK_3:
					sb.append( FormNumber.width( 3, time.getMilliseconds(), false ) );
					break;
				default:
					break;
			}
		}
		return sb.toString();
	}


	public static String composeDE( final I_Date date ) {
		// This date preset uses German names; the ISO and slim presets use English.
		return compose( date, LANGUAGE.DE, FORM_DATE.GROUP_DE );
	}

	public static String composeISO( final I_Date date ) {
		return compose( date, LANGUAGE.EN, FORM_DATE.GROUP_ISO );
	}

	public static String composeSlim( final I_Date date ) {
		return compose( date, LANGUAGE.EN, FORM_DATE.GROUP_SHORT );
	}

	public static String composeDE( final I_DateTime datetime ) {
		// Date-time presets pass a FORM_DATETIME group into the I_DateTime overload, where the
		// date parts are always English.
		return compose( datetime, FORM_DATETIME.GROUP_DE );
	}

	public static String composeFileSysSlim( final I_DateTime datetime ) {
		return compose( datetime, FORM_DATETIME.GROUP_FILESYS_SLIM );
	}

	public static String composeFileSysWide( final I_DateTime datetime ) {
		return compose( datetime, FORM_DATETIME.GROUP_FILESYS );
	}

	public static String composeFull( final I_DateTime datetime ) {
		return compose( datetime, FORM_DATETIME.GROUP_DEFAULT_FULL );
	}

	public static String composeShort( final I_DateTime datetime ) {
		return compose( datetime, FORM_DATETIME.GROUP_DEFAULT );
	}

}
