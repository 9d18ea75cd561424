package de.mn77.base.data.struct;

import de.mn77.base.data.struct.search.I_Search;

import java.util.List;

public interface I_List<T> extends List<T>, I_Collection<T>, I_Search {

	/** @return the count of removed items */
	int removeEvery(Object o);
}
