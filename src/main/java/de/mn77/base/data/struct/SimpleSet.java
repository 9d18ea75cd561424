/*
 * Set that keeps its items in insertion order inside a SimpleList and enforces uniqueness with a
 * linear equals scan in iIsValid before each add, insert or set. add and insert return false for
 * an item that is already present, while addStrict, insertStrict and set throw Err_Runtime
 * instead. null items are refused through Err.ifNull. Index-based reading, removal and reordering
 * are passed straight to the list.
 */
package de.mn77.base.data.struct;

import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.search.I_Search;
import de.mn77.base.data.util.Lib_Describe;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.util.Collection;
import java.util.Iterator;

/**
 * TODO - Wenn eine size > x Performance bestimmt tested wird, dann move in an IntMap, das die bloße Position in der Liste cached
 */
public class SimpleSet<T> implements I_Collection<T>, I_Search, I_Set<T> {

	/**
	 * Holds the items with no two equal, because every way of adding an item runs the uniqueness
	 * check and reordering only moves existing items.
	 */
	private final SimpleList<T> data = new SimpleList<>();


	public SimpleSet() {}

	public SimpleSet(final Collection<T> c) {
		this.addAll(c);
	}

	public SimpleSet(final T... objects) {
		this.addMore(objects);
	}


	/** @return true if inserted */
	@Override
	public boolean add(final T e) {
		// Each add scans all items, so filling a set with n items costs time quadratic in n.
		if(!this.iIsValid(e)) return false;
		return this.data.add(e);
	}

	@Override
	public boolean addAll(final Collection<? extends T> c) {
		// Reserves room for the whole collection even if some items turn out to be duplicates; the
		// result is true whenever c is non-empty, whether or not anything was inserted.
		this.data.ensureGrow(c.size());
		for(final T t : c)
			this.add(t);
		return c.size() > 0;
	}

	@Override
	public boolean addAll(final Iterable<? extends T> c) {
		// Becomes true as soon as c yields an element, whether or not add accepted it.
		boolean result = false;
		for(final T t : c) {
			this.add(t);
			result = true;
		}
		return result;
	}

	@Override
	public void addMore(final T... ta) {
		this.data.ensureGrow(ta.length);
		for(final T t : ta) this.add(t);
	}

	@Override
	public void addStrict(final T e) {
		// Throws on a duplicate instead of returning false.
		this.iCheckThrow(e);
		this.data.add(e);
	}

	@Override
	public void clear() {
		this.data.clear();
	}

	@Override
	public boolean contains(final Object o) {
		return this.data.contains(o);
	}

	@Override
	public boolean containsAll(final Collection<?> c) {
		return this.data.containsAll(c);
	}

	@Override
	public SimpleSet<T> copy() {
		final SimpleSet<T> result = new SimpleSet<>();
		// Filling goes through addAll, so the uniqueness check runs again for each item.
		result.addAll(this.data);
		return result;
	}

	@Override
	public void ensureCapacity(final int wanted) {
		this.data.ensureCapacity(wanted);
	}

	@Override
	public void exchange(final int indexA, final int indexB) {
		this.data.exchange(indexA, indexB);
	}

	@Override
	public T get(final int index) {
		return this.data.get(index);
	}

	/** @return true if inserted */
	@Override
	public boolean insert(final int index, final T object) {
		if(!this.iIsValid(object)) return false;
		this.data.insert(index, object);
		return true;
	}

	@Override
	public void insertStrict(final int index, final T object) {
		this.iCheckThrow(object);
		this.data.insert(index, object);
	}

	@Override
	public boolean isEmpty() {
		return this.data.isEmpty();
	}

	@Override
	public Iterator<T> iterator() {
		return this.data.iterator();
	}


	/**
	 * @deprecated ==> this.removeIndex
	 */
	@Override
	@Deprecated
	public T remove(final int index) {
		// Index removal goes only through removeIndex; this overload always throws.
		throw Err.invalid("Please use '.removeIndex'");
	}

	@Override // = Collection.remove
	public boolean remove(final Object o) {
		// Removes the single equal item, since the set holds at most one.
		return this.removeOne(o);
	}

	@Override
	public boolean removeAll(final Collection<?> c) {
		return this.removeAll((Iterable<?>)c);
	}

	@Override
	public boolean removeAll(final Iterable<?> c) {
		boolean changed = false;
		for(final Object o : c) {
			final boolean removed = this.remove(o); // call of user extension possible!
			if(removed) changed = true;
		}
		return changed;
	}

	@Override
	public T removeFirst() {
		return this.data.removeFirst();
	}

	@Override
	public T removeIndex(final int index) {
		return this.data.removeIndex(index);
	}

	@Override
	public T removeLast() {
		return this.data.removeLast();
	}

	@Override
	public boolean removeOne(final Object o) {
		final Integer index = this.data.searchFirst(o);
		if(index != null) {
			this.data.removeIndex(index);
			return true;
		} else
			return false;
	}

	@Override
	public boolean retainAll(final Collection<?> c) {
		return this.data.retainAll(c);
	}

	@Override
	public void reverse() {
		this.data.reverse();
	}

	@Override
	public IntList searchAll(final Object o) {
		// At most one index can match because items are unique, so searchFirst suffices.
		final IntList result = new IntList();
		final Integer found = this.data.searchFirst(o);
		if(found != null)
			result.add(found);
		return result;
	}

	@Override
	public Integer searchFirst(final Object o) {
		return this.data.searchFirst(o);
	}

	@Override
	public T set(final int index, final T object) {
		// The uniqueness scan includes the slot being replaced, so setting an index to a value
		// equal to its current item throws too.
		this.iCheckThrow(object);
		return this.data.set(index, object);
	}

	@Override
	public int size() {
		return this.data.size();
	}

	@Override
	public void sort() {
		this.data.sort();
	}

	@Override
	public void sortLike(final int[] newOrder) {
		// Reordering keeps the same items, so uniqueness still holds.
		this.data.sortLike(newOrder);
	}

	@Override
	public void sortRandom() {
		this.data.sortRandom();
	}

	@Override
	public Object[] toArray() {
		return this.data.toArray();
	}

	@Override
	public T[] toArray(final Class<T> type) {
		return this.data.toArray(type);
	}

	@Override
	public <T> T[] toArray(final T[] a) {
		return this.data.toArray(a);
	}


	@Override
	public String toDescribe() {
		return Lib_Describe.toDescribe(this);
	}

	@Override
	public String toIdent() {
		return Lib_Describe.toIdent(this, this.data.size());
	}

	@Override
	public String toString() {
		return this.data.toString();
	}


	private void iCheckThrow(final T t) {
		if(!this.iIsValid(t)) throw new Err_Runtime("Invalid item for Set", "Object already known: " + t.toString());
	}

	private boolean iIsValid(final T t) {
		Err.ifNull(t);
		// Compares each stored item with t using equals; Err.ifNull checks t before the scan.
		for(final T o : this.data)
			if(o.equals(t)) return false;
		return true;
	}
}
