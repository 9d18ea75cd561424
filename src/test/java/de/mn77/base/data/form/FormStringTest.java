/*
 * Checks that quoting and escaping round-trip. It also covers the SQL escape variants, placeholder
 * filling, filename and identifier filtering, and padding, cutting and limiting text.
 */
package de.mn77.base.data.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

/**
 * FormString together with the FormChar escapes it runs through.
 */
class FormStringTest {

	/**
	 * One char of each kind the escapes treat specially, plus one char outside ASCII.
	 */
	private static final String TEXT = "a\"b'c\\d\ne\tf\u20ac";

	@Test
	void quoteAndEscapeAreReversible() {
		final String quoted = FormString.quote(TEXT, '"', '\\', true);
		// Only the chosen quote char is escaped, so the single quote stays plain; the non-ASCII
		// char becomes a backslash-u sequence.
		assertEquals("\"a\\\"b'c\\\\d\\ne\\tf\\u20ac\"", quoted);
		assertEquals(TEXT, FormString.unquote(quoted, '"', '\\'));

		final String escaped = FormString.escapeSpecialChars(TEXT, true, true);
		assertEquals("a\\\"b\\'c\\\\d\\ne\\tf\\u20ac", escaped);
		assertEquals(TEXT, FormString.unescapeSpecialChars(escaped));
		// Only two hex digits after backslash-u must throw.
		assertThrows(Err_Runtime.class, () -> FormString.unescapeSpecialChars("\\u12"));
	}

	@Test
	void sqlEscapes() {
		// Both the single quote and the backslash are doubled.
		assertEquals("'it''s C:\\\\x'", FormString.quoteForSQL("it's C:\\x"));
		assertEquals("a\\'b\\\"c\\n\\0\\Z", FormString.escapeSqlSecureChars("a'b\"c\n\0\u001a", true, false));
		assertEquals("a''b\"\"c\\\\", FormString.escapeSqlSecureChars("a'b\"c\\", true, true));
		assertEquals("a'b\"c", FormString.escapeSqlSecureChars("a'b\"c", false, false));
	}

	@Test
	void fillAndFilters() {
		assertEquals("x and y", FormString.fill("%1 and %2", "x", "y"));
		// A backslash or dollar in a replacement is inserted as plain text.
		assertEquals("Dir: C:\\tmp, Price: $5", FormString.fill("Dir: %1, Price: %2", "C:\\tmp", "$5"));
		assertEquals("report-2026.txt", FormString.toFilename("re/port-2026.txt"));
		assertEquals("table_1drop", FormString.toSQL_Identifier("table_1; drop"));
	}

	@Test
	void widthLengthAndLimit() {
		assertEquals("ab...", FormString.width("ab", 5, '.', ALIGN.LEFT, false));
		// The three pad chars split as one on the left and two on the right.
		assertEquals(".ab..", FormString.width("ab", 5, '.', ALIGN.CENTER, false));
		assertEquals("...ab", FormString.width("ab", 5, '.', ALIGN.RIGHT, false));
		assertEquals("abc", FormString.width("abcdef", 3, ' ', ALIGN.LEFT, true));
		assertEquals("abc", FormString.width("abcdef", 3, ' ', ALIGN.CENTER, true));
		// RIGHT with cutting keeps the end of the text.
		assertEquals("def", FormString.width("abcdef", 3, ' ', ALIGN.RIGHT, true));
		assertEquals("abcdef", FormString.width("abcdef", 3, ' ', ALIGN.RIGHT, false));
		assertEquals("   ab", FormString.length(-5, "ab", false));
		// Limit 5 keeps three chars plus the two-char marker.
		assertEquals("abc..", FormString.limit("abcdefgh", 5, ".."));
		assertEquals("abc", FormString.limit("abc", 5, ".."));
	}
}
