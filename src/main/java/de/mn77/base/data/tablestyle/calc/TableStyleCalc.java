/*
 * Renders an I_Table as a text grid with per-cell alignment and configurable column and row
 * separators. Alignments are set through the align methods, and each later call overwrites earlier
 * ones for the cells it covers. The separator styles and the indent are only stored until compute
 * runs. compute turns every cell into text, measures the column widths and hands the widths and
 * style codes to TableBorderCalc, which supplies the frame and separators while compute writes the
 * padded cell text.
 */
package de.mn77.base.data.tablestyle.calc;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.group.XY;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.data.util.Lib_String;
import de.mn77.base.data.util.Lib_Unicode;
import de.mn77.base.error.Err;

import java.util.HashMap;
import java.util.Map;

public class TableStyleCalc {

	private final I_Table<?>	table;
	/**
	 * Indexed [column][row]; compute fills any null entry from the cell's type.
	 */
	private final ALIGN[][]		aligns;
	private final int			columns;
	private final int			rows;
	// Config
	private Character			colDefault;
	private Character			rowDefault;
	private String				colLines;
	private String				rowLines;
	private int					indent;


	public TableStyleCalc(final I_Table<?> table) {
		this.colDefault = null;
		this.rowDefault = null;
		this.colLines = null;
		this.rowLines = null;
		this.indent = 0;
		this.table = table;
		// The size is taken once here, so the aligns array and all loops use the table dimensions
		// from construction time.
		this.columns = table.width();
		this.rows = table.size();
		this.aligns = new ALIGN[this.columns][this.rows];
	}


	public void alignCells(final HashMap<XY, ALIGN> defs) {

		for(final Map.Entry<XY, ALIGN> e : defs.entrySet()) {
			// XY.x is the column and XY.y is the row.
			final int row = e.getKey().y;
			final int col = e.getKey().x;

			Err.ifOutOfBounds(0, this.columns - 1, col);
			Err.ifOutOfBounds(0, this.rows - 1, row);

			this.aligns[col][row] = e.getValue();
		}
	}

	public void alignColumns(final HashMap<Integer, ALIGN> defs) {

		for(final Map.Entry<Integer, ALIGN> e : defs.entrySet()) {
			final int col = e.getKey();

			Err.ifOutOfBounds(0, this.columns - 1, col);

			for(int y = 0; y < this.rows; y++)
				this.aligns[col][y] = e.getValue();
		}
	}

	public void alignDefault(final ALIGN style) {
		for(int y = 0; y < this.rows; y++)
			for(int x = 0; x < this.columns; x++)
				this.aligns[x][y] = style;
	}

	public void alignRows(final HashMap<Integer, ALIGN> defs) {

		for(final Map.Entry<Integer, ALIGN> e : defs.entrySet()) {
			final int row = e.getKey();

			Err.ifOutOfBounds(0, this.rows - 1, row);

			for(int x = 0; x < this.columns; x++)
				this.aligns[x][row] = e.getValue();
		}
	}

	public void columnLineDefault(final Character s) {
		this.colDefault = s;
	}

	public void columnLines(final String s) {
		this.colLines = s;
	}

	public String compute(final boolean border, final boolean unicode) {
		return this.compute(border, unicode, null);
	}

	public String compute(final boolean border, final boolean unicode, final Integer maxColumnWidth) {
		// An empty table yields an empty string, which also keeps TableBorderCalc from receiving a
		// row count of zero.
		if(this.table.size() == 0) return "";
		final boolean limit = maxColumnWidth != null;

		final int[] colWidth = new int[this.columns];
		final String[][] stringTable = new String[this.columns][this.rows];
		final String indentString = this.indent > 0 ? Lib_String.sequence(' ', this.indent) : null;

		// stringTable + colWidth berechnen
		for(int x = 0; x < this.columns; x++) {
			for(int y = 0; y < this.rows; y++) {
				final Object obj = this.table.get(x, y);
				stringTable[x][y] = this.iObjectToString(obj);

				// The default is stored in aligns, so it remains for later calls to compute.
				// Numbers align right, and everything else aligns left, including null, which is
				// shown as "null".
				if(this.aligns[x][y] == null)
					this.aligns[x][y] = obj instanceof Number ? ALIGN.RIGHT : ALIGN.LEFT;
			}
			// A width above maxColumnWidth is cut down to it, and limit is passed on to
			// FormString.width.
			colWidth[x] = this.computeColumnWidth(stringTable, x);
			if(limit && colWidth[x] > maxColumnWidth) colWidth[x] = maxColumnWidth;
		}

		final TableBorderCalc bc = new TableBorderCalc(border, unicode, this.colDefault, this.colLines, this.rowDefault, this.rowLines, colWidth, this.rows, indentString);
		final StringBuilder sb = new StringBuilder();

		bc.borderTop(sb);

		for(int y = 0; y < this.rows; y++) {
			// Each cell is split at line breaks, and the row is as tall as its tallest cell.
			// Example: cells "a\nb" and "xyz" give two lines, with "" as the second line of the
			// second cell.
			final String[][] row = new String[this.columns][];
			int maxLines = 1;

			// row + MaxZeilenlänge berechnen
			for(int x = 0; x < this.columns; x++) {
				row[x] = ConvertString.toStringArray('\n', stringTable[x][y]);
				if(row[x].length > maxLines) maxLines = row[x].length;
			}

			// Zeilen schreiben
			for(int line = 0; line < maxLines; line++) {
				if(indentString != null) sb.append(indentString);
				bc.lineStart(sb);

				for(int x = 0; x < this.columns; x++) {
					final String fieldLine = row[x].length <= line ? "" : row[x][line];
					final String s = FormString.width(fieldLine, colWidth[x], ' ', this.aligns[x][y], limit);
					sb.append(s);
					bc.afterColumn(sb, x);
				}

				// Passing whether this is the row's last text line lets lineEnd place a row
				// separator only below the complete row.
				bc.lineEnd(sb, y, line == maxLines - 1);
			}
		}

		final boolean borderAdded = bc.borderBottom(sb);
		// Without a bottom border, the output would end with the newline from the last lineEnd, so
		// that newline is cut off.
		if(!borderAdded) sb.setLength(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * Number of spaces put in front of every output line, border lines included; zero or less
	 * means no indent.
	 */
	public void indent(final int indent) {
		this.indent = indent;
	}

	public void rowLineDefault(final Character c) {
		this.rowDefault = c;
	}

	public void rowLines(final String s) {
		this.rowLines = s;
	}


	/**
	 * The width is the longest single line over all cells of the column, measured with
	 * Lib_Unicode.length rather than String.length.
	 */
	private int computeColumnWidth(final String[][] stringTable, final int x) {
		int maxText = 0;

		for(int y = 0; y < this.rows; y++) {
			final String[] fieldLines = ConvertString.toStringArray('\n', stringTable[x][y]);

			for(final String fieldLine : fieldLines) {
				final int lineWidth = Lib_Unicode.length(fieldLine);
				if(lineWidth > maxText) maxText = lineWidth;
			}
		}

		return maxText;
	}

	private String iObjectToString(final Object obj) {
		return obj == null ? "null" : obj.toString();
	}
}
