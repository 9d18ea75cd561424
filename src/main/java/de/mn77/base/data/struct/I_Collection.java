/*
 * Adds index-based insert, set and remove to a java.util.Collection that is also an I_Sequence.
 * toArray(Class) takes the element type so it can build a typed array.
 */
package de.mn77.base.data.struct;

import java.util.Collection;

public interface I_Collection<T> extends Collection<T>, I_Sequence<T> {

	void addMore(T... items);

	I_Collection<T> copy();

	void ensureCapacity(int wanted);

	boolean insert(int index, T object);

	T remove(int index);

	T removeFirst();

	T removeIndex(int index);

	T removeLast();

	boolean removeOne(Object o);

	T set(int index, T object);

	T[] toArray(Class<T> type);
}
