/*
 * Produces the frame and separator text for a character table whose column widths and row count
 * are fixed at construction. The column and row style codes are turned once into the xCol and xRow
 * arrays, which hold one entry per gap between columns or between rows. The caller then writes the
 * table in order: borderTop, then for every text line lineStart, each cell's text followed by
 * afterColumn, and lineEnd, and finally borderBottom. The unicode flag chooses between box-drawing
 * and plain ASCII characters, and the outer frame appears only when border is true.
 */
package de.mn77.base.data.tablestyle.calc;

import de.mn77.base.data.util.Lib_String;
import de.mn77.base.error.Err;

public class TableBorderCalc {

	static private final String	COL_LINE_UNI	= "│";
	static private final String	COL_LINE2_UNI	= " │ ";
	static private final String	COL_LINE_ASC	= "|";
	static private final String	COL_LINE2_ASC	= " | ";

	private final boolean		border;
	private final boolean		unicode;
	private final Character		columnLineDefault;
	private final String		columnLines;
	private final Character		rowLineDefault;
	private final String		rowLines;
	/**
	 * Content width of each column, without separators or frame.
	 */
	private final int[]			widths;
	/**
	 * Number of table rows; xRow has one entry fewer.
	 */
	private final int			tabLen;
	/**
	 * Text placed between column i and column i+1; null means nothing is written there.
	 */
	private final String[]		xCol;
	/**
	 * Complete separator line, including the indent, written after row i; null means no separator.
	 */
	private final String[]		xRow;
	private final String		indent;

	// Cache
	private String				bufferRowLineSingle	= null;
	private String				bufferRowLineEmpty	= null;
	private String				bufferRowLineDouble	= null;


	public TableBorderCalc(final boolean border, final boolean unicode, final Character colDefault, final String cols, final Character rowDefault, final String rows, final int[] widths, final int tabLen, final String indent) {
		this.border = border;
		this.unicode = unicode;
		this.columnLineDefault = colDefault;
		this.columnLines = cols;
		this.rowLineDefault = rowDefault;
		this.rowLines = rows;
		this.widths = widths;
		this.tabLen = tabLen;
		this.indent = indent;

		// xCol must be filled before xRow, because the row separators are drawn by iComputeLine,
		// which reads xCol to place the crossings.
		this.xCol = this.computeColLines();
		this.xRow = this.computeRowLines();
	}


	public void afterColumn(final StringBuilder sb, final int col) {
		// No separator follows the last column, because the right frame is added by lineEnd.
		if(col >= this.widths.length - 1) return;

		final String line = this.xCol[col];
		if(line != null) sb.append(line);
	}

	public boolean borderBottom(final StringBuilder sb) {
		// Returns whether a line was added. Unlike borderTop, no newline follows, so the caller
		// decides how the text ends.
		if(!this.border) return false;

		if(this.unicode)
			this.iComputeLine(sb, '└', '┘', '─', '┴', "─┴─");
		else
			this.iComputeLine(sb, '\'', '\'', '-', '-', "---");

		return true;
	}

	public void borderTop(final StringBuilder sb) {
		if(!this.border) return;

		if(this.unicode)
			this.iComputeLine(sb, '┌', '┐', '─', '┬', "─┬─");
		else
			this.iComputeLine(sb, '.', '.', '-', '-', "---");

		sb.append('\n');
	}

	public void lineEnd(final StringBuilder sb, final int row, final boolean last) {
		if(this.border)
			sb.append(this.unicode ? '│' : '|');

		// The last row gets no separator, which also keeps row within the bounds of xRow.
		if(row != this.tabLen - 1) {
			final String line = this.xRow[row];
			// The separator is written only after the last text line of a multi-line row, on a
			// line of its own.
			if(line != null && last) {
				sb.append('\n');
				sb.append(line);
			}
		}

		sb.append('\n');
	}

	public void lineStart(final StringBuilder sb) {
		if(this.border)
			sb.append(this.unicode ? '│' : '|');
	}


	/**
	 * The default style fills every gap first, then each character of columnLines overrides the
	 * gap at its index, and characters beyond the gap count are ignored. Example: three columns in
	 * ASCII mode, default '|' and columnLines "!." give {" | ", "|"}.
	 */
	private String[] computeColLines() {
		final int lines = this.widths.length - 1;
		final String[] result = new String[lines];

		// Default-Style
		if(this.columnLineDefault != null)
			for(int i = 0; i < lines; i++)
				result[i] = this.iColLineStyle(this.columnLineDefault, null);

		// Einzel-Styles
		if(this.columnLines != null) {
			int max = lines;
			if(this.columnLines.length() < max) max = this.columnLines.length();

			for(int i = 0; i < max; i++)
				result[i] = this.iColLineStyle(this.columnLines.charAt(i), result[i]);
		}

		return result;
	}

	private String[] computeRowLines() {
		final int lines = this.tabLen - 1;
		final String[] result = new String[lines];

		// Default-Style
		if(this.rowLineDefault != null)
			for(int i = 0; i < lines; i++)
				result[i] = this.iRowLineStyle(this.rowLineDefault, null);

		// Einzel-Styles
		if(this.rowLines != null) {
			int max = lines;
			if(this.rowLines.length() < max) max = this.rowLines.length();

			for(int i = 0; i < max; i++)
				result[i] = this.iRowLineStyle(this.rowLines.charAt(i), result[i]);
		}

		return result;
	}

	/**
	 * '.' keeps the value from the default style, which stays null when there is no default; any
	 * other unknown code goes to Err.invalid.
	 */
	private String iColLineStyle(final char code, final String currentValue) {
		switch(code) {
			case ' ':
			case '0':
				return "";
			case '1':
				return " ";
			case '2':
				return "  ";
			case '|':
				return this.unicode ? TableBorderCalc.COL_LINE_UNI : TableBorderCalc.COL_LINE_ASC;
			case '!':
				return this.unicode ? TableBorderCalc.COL_LINE2_UNI : TableBorderCalc.COL_LINE2_ASC;
			case '.':
				return currentValue;
			default:
				throw Err.invalid(code);
		}
	}

	/**
	 * Draws one horizontal line across the whole table, prefixed by the indent so it lines up with
	 * the indented rows. At each gap, a single column line becomes cross1, the padded column line
	 * becomes cross3, and any other gap text becomes as many fill characters as it is long.
	 * Example: widths {3,2}, gap "|" and the ASCII top border give ".------.".
	 */
	private void iComputeLine(final StringBuilder sb, final char left, final char right, final char space, final char cross1, final String cross3) {
		if(this.indent != null) sb.append(this.indent);
		if(this.border) sb.append(left);

		for(int i = 0; i < this.widths.length; i++) {
			if(i != 0) {
				final String colLine = this.xCol[i - 1];

				if(colLine != null)
					if(colLine.equals(this.unicode ? TableBorderCalc.COL_LINE_UNI : TableBorderCalc.COL_LINE_ASC))
						sb.append(cross1);
					else if(colLine.equals(this.unicode ? TableBorderCalc.COL_LINE2_UNI : TableBorderCalc.COL_LINE2_ASC))
						sb.append(cross3);
					else
						for(int t = 0; t < colLine.length(); t++)
							sb.append(space);
			}

			sb.append(Lib_String.sequence(space, this.widths[i]));
		}

		if(this.border) sb.append(right);
	}

	/**
	 * Each separator variant is built at most once and cached in its field, because every row that
	 * uses that style shares the same string.
	 */
	private String iComputeRowLineDouble() {
		if(this.bufferRowLineDouble != null) return this.bufferRowLineDouble;
		final StringBuilder sb = new StringBuilder();

		if(this.unicode)
			this.iComputeLine(sb, '╞', '╡', '═', '╪', "═╪═");
		else
			this.iComputeLine(sb, '|', '|', '=', '|', "=|=");

		return this.bufferRowLineDouble = sb.toString();
	}

	private String iComputeRowLineSingle() {
		if(this.bufferRowLineSingle != null) return this.bufferRowLineSingle;
		final StringBuilder sb = new StringBuilder();

		if(this.unicode)
			this.iComputeLine(sb, '├', '┤', '─', '┼', "─┼─");
		else
			this.iComputeLine(sb, '|', '|', '-', '|', "-|-");

		return this.bufferRowLineSingle = sb.toString();
	}

	private String iComputeRowLineWhitespace() {
		if(this.bufferRowLineEmpty != null) return this.bufferRowLineEmpty;
		final StringBuilder sb = new StringBuilder();

		if(this.unicode)
			this.iComputeLine(sb, '│', '│', ' ', '│', " │ ");
		else
			this.iComputeLine(sb, '|', '|', ' ', '|', " | ");

		return this.bufferRowLineEmpty = sb.toString();
	}

	/**
	 * Row codes: '*' keeps the default-style value, '=' gives a double line and '-' a single line.
	 * 'n' gives a line of spaces that still shows the column lines, and ' ' means no separator.
	 */
	private String iRowLineStyle(final char code, final String currentValue) {
		switch(code) {
			case '*':
				return currentValue;
			case '=':
				return this.iComputeRowLineDouble();
			case '-':
				return this.iComputeRowLineSingle();
			case 'n':
				return this.iComputeRowLineWhitespace();
			case ' ':
				return null;
			default:
				throw Err.invalid(code);
		}
	}
}
