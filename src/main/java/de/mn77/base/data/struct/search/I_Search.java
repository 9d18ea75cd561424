package de.mn77.base.data.struct.search;

import de.mn77.base.data.struct.atomic.IntList;

public interface I_Search {

	IntList searchAll(Object o);

	/** @return the first index, or null if not found */
	Integer searchFirst(Object o);
}
