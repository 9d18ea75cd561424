package de.mn77.base.data.struct.table;

public interface I_Table<T> {

	T get(int column, int row);

	/** Count of rows */
	int size();

	/** Count of columns */
	int width();
}
