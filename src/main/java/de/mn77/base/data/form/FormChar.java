/*
 * Turns single chars into escaped text for string literals and SQL values, and parses such escapes
 * back. FormString loops the escape methods over whole strings, one char at a time.
 * unescapeSpecialChars reads at an offset and appends the decoded char to the caller's
 * StringBuilder. It returns how many input chars it used, so callers advance by that count.
 */
package de.mn77.base.data.form;

import de.mn77.base.data.util.Lib_Unicode;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.MOut;

public class FormChar {

	/**
	 * Only NUL and backslash are escaped; every other char, quotes and line breaks included, comes
	 * back as is.
	 */
	public static String escapeSlashEOF( final char c ) {

		switch(c) {
			case 0: return "\\0";
			case '\\': return "\\\\";
			default: return ""+c;
		}
	}


	public static String escapeSpecialChar( final char c ) {

		// Chars above 255 go to Lib_Unicode.charToUnicode, while chars from 127 to 255 fall
		// through the switch and are returned unchanged.
		if(c > 255) return Lib_Unicode.charToUnicode( c );

		switch(c) {
			case 0: return "\\0";
			case '\b': return "\\b";
			case '\t': return "\\t";
			case '\n': return "\\n";
			case '\f': return "\\f";
			case '\r': return "\\r";
			case '\\': return "\\\\";
			default:
				// Controls below space that have no short escape, such as 1 or 27, also go to
				// Lib_Unicode.charToUnicode.
				if(c < ' ') return Lib_Unicode.charToUnicode( c );
				return ""+c;
		}
	}






	public static String escapeSqlSecure( final char c, final boolean quotes, final boolean doubleQuotes ) {

		// doubleQuotes only selects how quotes are escaped, so it is reported as invalid unless
		// quotes is set too.
		if(!quotes && doubleQuotes) Err.invalid( "Use 'quotes' = true for doubleQuotes!" );

		switch(c) {
			case '\0': return "\\0";
			case '\n': return "\\n";
			case '\r': return "\\r";
			case '\\': return "\\\\";
			case 26 : return "\\Z";
			default:
				if(quotes) switch(c) {
					case '"':
					case '\'':
						// With doubleQuotes a quote is doubled ('' or ""), otherwise it gets a
						// backslash; chars matched by neither switch reach the final return.
						return doubleQuotes ? ""+c+c : "\\"+c;
				}
		}

		return ""+c;

	}


	public static void main( final String[] args ) {
		final String v = "";
		final String s = FormString.quote( v, '"', '\\', true );
		MOut.print( s );
	}






	public static int unescapeSpecialChars( final String s, final int offset, final StringBuilder sb ) {
		int consumed = 1;
		// A backslash as the last char has no partner and is copied alone, consuming 1.
		if(s.charAt( offset ) == '\\' && offset != s.length() - 1) {
			final char c = s.charAt( offset + 1 );
			switch(c) {
				case '0':
					sb.append( '\0' );
					consumed = 2;
					break;
				case 'b':
					sb.append( '\b' );
					consumed = 2;
					break;
				case 'f':
					sb.append( '\f' );
					consumed = 2;
					break;
				case 'n':
					sb.append( '\n' );
					consumed = 2;
					break;
				case 'r':
					sb.append( '\r' );
					consumed = 2;
					break;
				case 't':
					sb.append( '\t' );
					consumed = 2;
					break;
				case '\'':
					sb.append( '\'' );
					consumed = 2;
					break;
				case '"':
					sb.append( '"' );
					consumed = 2;
					break;
				case '\\':
					sb.append( '\\' );
					consumed = 2;
					break;
				case 'u':
					// Needs six chars from offset: backslash, u and four more. The whole six-char
					// slice, backslash included, goes to Lib_Unicode.parseUnicodeToChar.
					if(offset + 5 > s.length() - 1) throw new Err_Runtime( "Invalid unicode sentence", s );
					final char unicode = Lib_Unicode.parseUnicodeToChar( s.substring( offset, offset + 6 ) );
					sb.append( unicode );
					consumed = 6;
					break;
				default:
					// An unknown escape such as backslash q appends only the backslash and
					// consumes 1, so the caller then copies q as a plain char.
					sb.append( s.charAt( offset ) );
			}
		}
		else sb.append( s.charAt( offset ) );
		return consumed;
	}

}
