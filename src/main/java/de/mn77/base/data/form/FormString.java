/*
 * String helpers for escaping and quoting literals and SQL, filling placeholders, filtering to
 * allowed chars, and padding or cutting to a width. Per-char escaping and unescaping are delegated
 * to FormChar. quote and unquote form a pair: unquote reverses the inside-prefix rule and the
 * FormChar escapes. The padding methods end in the five-argument width.
 */
package de.mn77.base.data.form;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.filter.CutString;
import de.mn77.base.data.filter.FilterString;
import de.mn77.base.data.util.Lib_String;
import de.mn77.base.data.util.Lib_Unicode;
import de.mn77.base.error.Err;

public class FormString {



	public static String escapeSlashes( final String s ) {
		Err.ifNull( s );

		final StringBuilder sb = new StringBuilder( s.length() );
		for(final char c : s.toCharArray())
			sb.append( FormChar.escapeSlashEOF( c ) );
		return sb.toString();
	}


	public static String escapeSpecialChars( final String s, final boolean singleQuote, final boolean doubleQuote ) {
		Err.ifNull( s );

		// Capacity is 10 percent above the input length, leaving room for some escapes before the
		// builder must grow.
		final StringBuilder sb = new StringBuilder( (int)(s.length() * 1.1) );
		for(final char c : s.toCharArray())
			switch(c) {
				// Quotes are handled here, before FormChar, so the two flags alone decide whether
				// ' and " get a backslash.
				case '\'': sb.append( singleQuote ? "\\'" : c ); break;
				case '"': sb.append( doubleQuote ? "\\\"" : c ); break;
				default: sb.append( FormChar.escapeSpecialChar( c ) ); break;
			}
		return sb.toString();
	}


	public static String escapeSqlSecureChars( final String s, final boolean quotes, final boolean doubleQuotes ) {
		Err.ifNull( s );

		final StringBuilder sb = new StringBuilder( s.length() );
		for(final char c : s.toCharArray())
			sb.append( FormChar.escapeSqlSecure( c, quotes, doubleQuotes ) );

		return sb.toString();
	}





	public static String fill( String template, final String... values ) {
		Err.ifNull( template, values );
		for(final String s : values)
			Err.ifNull( s );
		// Placeholders are %1 to %9 and then %a to %r, so at most 27 values: values[0] replaces %1
		// and values[9] replaces %a.
		Err.ifToBig( 27, values.length );

		for(int i = 0; i < values.length; i++) {
			final String suche = "%" + "123456789abcdefghijklmnopqr".charAt( i );
			// Replacements run in order over the already changed template, so a value containing a
			// later placeholder such as %2 is itself replaced.
			template = template.replace( suche, values[i] );
		}
		return template;
	}



	public static String length( final int width, final String s, final boolean cutOverflow ) {
		// A negative width right-aligns, so -5 pads ab to three spaces plus ab.
		return width >= 0 ? width( s, width, ' ', ALIGN.LEFT, cutOverflow ) : width( s, Math.abs( width ), ' ', ALIGN.RIGHT, cutOverflow );
	}


	public static String limit( final String s, final int maxLength, final String cutSuffix ) {
		// maxLength must be at least the suffix length, since the text is cut to maxLength minus
		// the suffix length before the suffix is appended.
		Err.ifTooSmall( cutSuffix.length(), maxLength );
		return s.length() <= maxLength ? s : CutString.relCut( s, maxLength - cutSuffix.length(), true ) + cutSuffix;
	}


	public static String quote( final String value, final char quote, final char insideprefix, final boolean escapeSpecialChars ) {
		Err.ifNull( value );

		final StringBuilder sb = new StringBuilder();
		sb.append( quote );

		// A quote char inside the value is written as insideprefix plus quote; every other char is
		// escaped fully or, without escapeSpecialChars, only for NUL and backslash.
		for(final char c : value.toCharArray())
			if(c == quote) {
				sb.append( insideprefix );
				sb.append( quote );
			}
			else sb.append( escapeSpecialChars ? FormChar.escapeSpecialChar( c ) : FormChar.escapeSlashEOF( c ) );

		sb.append( quote );

		return sb.toString();
	}


	public static String quoteForSQL( final String s ) {
		Err.ifNull( s );
		// Single quotes are doubled, so it's becomes 'it''s'; backslash and NUL are still
		// backslash-escaped.
		return FormString.quote( s, '\'', '\'', false );
	}


	public static String quoteSpecialChars( final String value ) {
		final StringBuilder sb = new StringBuilder();

		// No surrounding quotes are added, and quote chars pass unchanged.
		for(final char c : value.toCharArray())
			sb.append( FormChar.escapeSpecialChar( c ) );

		return sb.toString();
	}


	public static String toFilename( final String s ) {
		Err.ifNull( s );

		// Java upper-cases ß to SS, so the upper-case half adds no new letter for it; chars
		// outside the list, such as spaces and slashes, are dropped by FilterString.only.
		final String allowed =
			"abcdefghijklmnopqrstuvwxyz\u00df\u00e4\u00f6\u00fc".toUpperCase() +
			"abcdefghijklmnopqrstuvwxyz\u00df\u00e4\u00f6\u00fc".toLowerCase() +
			"0123456789._-";
		return FilterString.only( allowed.toCharArray(), s );
	}


	public static String toSQL_Identifier( final String s ) {
		Err.ifNull( s );

		// Only ASCII letters, digits and underscore are kept.
		final String allowed =
			"abcdefghijklmnopqrstuvwxyz" +
			"abcdefghijklmnopqrstuvwxyz".toUpperCase() +
			"0123456789_";
		return FilterString.only( allowed.toCharArray(), s );
	}


	public static String unescapeSpecialChars( final String s ) {
		Err.ifNull( s );

		final StringBuilder sb = new StringBuilder( (int)(s.length() * 1.1) );
		// The loop body is empty: the step adds consumed minus one and then one, so i moves by
		// exactly the chars FormChar used. For a, backslash, n, i goes 0, 1, 3.
		for(int i = 0, len = s.length(); i < len; i += FormChar.unescapeSpecialChars( s, i, sb ) - 1, i++);

		return sb.toString();
	}


	public static String unquote( String value, final char quote, final char insideprefix ) {
		Err.ifNull( value );

		int len = value.length();
		int left = 0;
		int right = len;

		// Only a value starting with the quote char is unquoted; any other value is returned as
		// is, without unescaping.
		if(len > 0 && value.charAt( 0 ) == quote) {
			left = 1;
			// A missing closing quote is tolerated, and a value made of one quote char yields an
			// empty result.
			if(len > 1 && value.charAt( len - 1 ) == quote) right -= 1;
			value = value.substring( left, right );

			len = value.length();
			final StringBuilder sb = new StringBuilder();

			for(int i = 0; i < len; i++) {
				final char c = value.charAt( i );
				// insideprefix followed by quote becomes one quote and skips both chars: with ' as
				// both, it''s gives it's. Other positions are decoded by FormChar, and i advances
				// by its count minus one plus the loop's i++.
				if(c != insideprefix || !value.substring( i, Math.min( len, i + 2 ) ).equals( "" + insideprefix + quote )) i += FormChar.unescapeSpecialChars( value, i, sb ) - 1;
				else {
					sb.append( quote );
					i++;
				}
			}
			return sb.toString();
		}
		else return value;
	}




	public static String width( final int width, final String s, final boolean cutOverflow ) {
		return width( s, width, ' ', ALIGN.LEFT, cutOverflow );
	}


	public static String width( String t, final int width, final char fillchar, final ALIGN align, final boolean cutOverflow ) {
		String left;
		String right;

		// width must not be negative.
		Err.ifTooSmall( 0, width );
		Err.ifNull( t, align );

		// space is the free room and turns negative when t is longer than width.
		final int space = width - Lib_Unicode.length( t );

		if(align == ALIGN.CENTER) {
			if(space >= 0) {
				// For CENTER an odd extra fill goes to the right: space 3 gives one fill char left
				// and two right.
				left = Lib_String.sequence( fillchar, (int)Math.floor( (double)space / 2 ) );
				right = Lib_String.sequence( fillchar, (int)Math.ceil( (double)space / 2 ) );
				t = left + t + right;
			}
			else t = cutOverflow ? t.substring( 0, t.length() + space ) : t;
		}

		// With cutOverflow, an overflowing t keeps its head under LEFT and CENTER and its tail
		// under RIGHT, so 12345 at width 3 gives 123 or 345; without cutOverflow t is returned
		// unchanged.
		if(align == ALIGN.LEFT) {
			if(space >= 0) {
				right = Lib_String.sequence( fillchar, space );
				t += right;
			}
			else t = cutOverflow ? t.substring( 0, t.length() + space ) : t;
		}

		if(align == ALIGN.RIGHT) {
			if(space >= 0) {
				left = Lib_String.sequence( fillchar, space );
				t = left + t;
			}
			else t = cutOverflow ? t.substring( -space, t.length() ) : t;
		}

		return t;

	}

}
