package de.mn77.base.data.struct;

import java.util.Set;

public interface I_Set<T> extends Set<T>, I_Collection<T> {

	boolean addAll(Iterable<? extends T> c);

	/** Throws when the item is already known. */
	void addStrict(T e);

	/** Throws when the item is already known. */
	void insertStrict(int index, T object);

	boolean removeAll(Iterable<?> c);
}
