/*
 * Growable array-backed list: the live elements sit in data[0..size), and every add, insert or
 * bulk add first calls ensureGrow so the array has room before elements are written or shifted
 * with System.arraycopy. Removal shifts the tail left and lowers size, and clear only resets size
 * to zero. reverse, sortLike and sortRandom build a reordered copy and swap it in as the new
 * backing array. Index access goes through iCheckBounds, which throws Err_Runtime for anything
 * outside 0..size-1. The plain iterator reads the array directly, while ListItr steps through get
 * and set and refuses remove.
 */
package de.mn77.base.data.struct;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.sort.Sort;
import de.mn77.base.data.util.Lib_Describe;
import de.mn77.base.data.util.Lib_Random;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.MOut;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * - Array beginnt mit 10 Elementen
 * - Spreizt sich bei Bedarf +10 Elemente oder *1.5
 * - index out of bounds Errors
 * - no iterator.remove
 * - remove method for indexes (Alt-Tech)
 * - i_[List,Collection,Search] implemenation
 */
public class SimpleList<T> implements I_List<T> {

	/**
	 * The maximum size of array to allocate (unless necessary). Some VMs reserve some header words in an array. Attempts to allocate larger arrays may result in OutOfMemoryError: Requested array size exceeds VM limit
	 */
	private static final int DEFAULT_INIT_SIZE = 10, MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;


	/**
	 * Backing array; only slots below size hold list content, and slots beyond it can still
	 * reference old elements after remove or clear.
	 */
	private T[] data;

	/**
	 * Count of live elements and also the next free slot that add writes to; it never exceeds
	 * data.length.
	 */
	private int size = 0;


	public SimpleList() {
		// Starts with room for ten elements, so the first ten adds need no reallocation.
		this.data = (T[])new Object[SimpleList.DEFAULT_INIT_SIZE];
	}

	public SimpleList(final int initSize) {
		// initSize is a starting capacity, not a length, so the list begins empty; zero works
		// because ensureGrow adds at least ten slots on the first add (needed 1 plus 10 gives 11).
		this.data = (T[])new Object[initSize];
	}

	public SimpleList(final T[] arr) {
		Err.ifNull(arr);
		// The given array becomes the backing store as is, and all of its slots count as elements,
		// so writes through that array show up in the list until a growth step replaces it.
		this.data = arr;
		this.size = arr.length;
	}


	@Override /** @see #insert */
	public void add(final int index, final T element) {
		this.insert(index, element);
	}

	@Override
	public boolean add(final T object) {
		// Growing first makes data[size] a valid slot; with size 10 and capacity 10, ensureGrow(1)
		// enlarges the array to 21 (needed 11 plus minimum growth 10).
		this.ensureGrow(1);
		this.data[this.size] = object;
		this.size++;
		return true;
	}

	@Override
	public boolean addAll(final Collection<? extends T> c) {
		Err.ifNull(c);
		// Reserves room for the whole collection up front, so the per-element add calls below do
		// not reallocate one by one.
		this.ensureGrow(c.size());
		for(final T t : c)
			this.add(t);
		return true;
	}

	@Override
	public boolean addAll(final int index, final Collection<? extends T> c) {
		// Appending at index == size goes through addAll(c) because iCheckBounds rejects size as
		// an index.
		if(index == this.size) {
			this.addAll(c);
			return true;
		}
		final int cSize = c.size();
		this.iCheckBounds(index);
		// After growth there is room for cSize more items; the shift moves everything from index
		// on cSize slots to the right, e.g. with index 2 and cSize 3 the old element at 2 lands at
		// 5, and the collection's array then fills slots 2..4.
		this.ensureGrow(cSize);

		// shift elements to end
		System.arraycopy(this.data, index, this.data, index + cSize, this.data.length - index - cSize);
		// insert c
		final T[] cArray = (T[])c.toArray();
		System.arraycopy(cArray, 0, this.data, index, cSize);

		this.size += cSize;
		return true;
	}

	@Override
	public void addMore(final T... ta) {
		Err.ifNull(ta);
		this.ensureGrow(ta.length);
		for(final T t : ta) this.add(t);
	}

	@Override
	public void clear() {
		// Only the count is reset; the array keeps its capacity and old references, which later
		// adds overwrite.
		this.size = 0;
	}


	@Override
	public boolean contains(final Object o) {
		Err.ifNull(o);
		// Linear scan calling equals on each stored element with the argument, which Err.ifNull
		// requires to be non-null.
		for(int i = 0; i < this.size; i++)
			if(this.data[i].equals(o)) return true;
		return false;
	}

	@Override
	public boolean containsAll(final Collection<?> c) {
		Err.ifNull(c);
		for(final Object o : c)
			if(!this.contains(o)) return false;
		return true;
	}

	@Override
	public SimpleList<T> copy() {
		// The new array is exactly size long, so the copy has no spare capacity and its first add
		// grows it.
		final T[] newArray = (T[])new Object[this.size];
		return this.iCopy(newArray);
	}

	public SimpleList<T> copy(final Class<T> clazz) {
		// Builds the backing array with runtime component type clazz instead of Object, then fills
		// it the same way as copy().
		final T[] newArray = (T[])Array.newInstance(clazz, this.size);
		return this.iCopy(newArray);
	}

	@Override
	public void ensureCapacity(final int wanted) {
		// wanted is a total element count, so only the part above the current size is passed on;
		// e.g. size 8 and wanted 30 ask ensureGrow for 22 more.
		final int grow = wanted - this.size;
		if(grow > 0) this.ensureGrow(grow);
	}

	/**
	 * Spreize des Arrays, so daß mindestens n Elemente hineinpassen.
	 */
	public void ensureGrow(final int amount) {
		final int needed = this.size + amount;
		if(needed <= this.data.length) return;

		// Slack on top of what is needed: a flat 10 while size is at most 20, otherwise half the
		// current size; e.g. size 40 and amount 1 give 41 + 20 = 61 slots.
		final int grow = this.size <= 20
			? 10     // minimales wachstum
			: this.size / 2;

		final int newCapacity = needed + grow;
		// An int sum that overflowed turns negative, so the check newCapacity <= 0 catches
		// overflow as well as requests above MAX_ARRAY_SIZE.
		if(newCapacity <= 0 || newCapacity > SimpleList.MAX_ARRAY_SIZE) throw new Err_Runtime("Maximum list size exceeded!");

		// Arrays.copyOf keeps existing elements at their indexes and pads the new slots with null.
		this.data = Arrays.copyOf(this.data, newCapacity);
	}

	@Override
	public void exchange(final int indexA, final int indexB) {
		// Both indexes must lie in 0..size-1; swapping an index with itself only logs a warning
		// and leaves the list as it is.
		Err.ifOutOfBounds(0, this.size - 1, indexA);
		Err.ifOutOfBounds(0, this.size - 1, indexB);
		if(indexA == indexB) {
			MOut.warning("Change of " + indexA + " and " + indexB + " not necessary!");
			return;
		}

		final T buffer = this.data[indexA];
		this.data[indexA] = this.data[indexB];
		this.data[indexB] = buffer;
	}

	@Override
	public T get(final int index) {
		this.iCheckBounds(index);
		return this.data[index];
	}

	@Override
	public int indexOf(final Object o) {
		// Turns the null returned by searchFirst into the -1 that List.indexOf expects.
		final Integer result = this.searchFirst(o);
		return null == result ? -1 : result.intValue();
	}


	/**
	 * @exception : index out of bounds
	 */
	@Override /** @see #add */
	public boolean insert(final int index, final T object) {
		// Same rule as addAll: index == size appends, and every other index must already hold an
		// element.
		if(index == this.size) {
			this.add(object);
			return true;
		}
		this.iCheckBounds(index);
		this.ensureGrow(1);
		// Shifts the tail one slot right to free slot index; the last array slot drops off, and it
		// holds no live element because ensureGrow left at least one slot past size.
		System.arraycopy(this.data, index, this.data, index + 1, this.data.length - index - 1); // insert
		this.data[index] = object;
		this.size++;
		return true;
	}

	@Override
	public boolean isEmpty() {
		return this.size == 0;
	}


	@Override
	public Iterator<T> iterator() {
		// Walks data[0..size) directly and rereads size on every hasNext, so elements added during
		// iteration extend the walk; remove is not overridden, so the Iterator default throws
		// UnsupportedOperationException.
		return new Iterator<>() {

			int pointer = 0;

			@Override
			public boolean hasNext() {
				return this.pointer < SimpleList.this.size;
			}

			@Override
			public T next() {
				return SimpleList.this.data[this.pointer++];
			}
		};
	}


	@Override
	public int lastIndexOf(final Object o) {
		Err.ifNull(o);
		// Scans from the end so the highest matching index is returned.
		for(int i = this.size - 1; i >= 0; i--)
			if(this.data[i].equals(o))
				return i;
		return -1;
	}

	@Override
	public ListIterator<T> listIterator() {
		return this.listIterator(0);
	}

	@Override
	public ListIterator<T> listIterator(final int index) {
		this.ensureCapacity(index + 1);
		// The cursor starts at index, so the first next() yields the element at index.
		return new ListItr(index);
	}


	@Override
	@Deprecated /** @see #removeIndex */
	public T remove(final int index) {
		return this.removeIndex(index);
	}

	@Override
	@Deprecated /** @see #removeOne(Object) @see #removeEvery(Object) */
	public boolean remove(final Object o) {
		// Removes every equal element, not only the first, and reports whether any was removed.
		return this.removeEvery(o) > 0;
	}

	@Override
	public boolean removeAll(final Collection<?> c) {
		Err.ifNull(c);

		boolean changed = false;
		for(final Object o : c) {
			final boolean removed = this.remove(o); // call of user extension possible!
			if(removed) changed = true;
		}

		return changed;
	}

	@Override
	public int removeEvery(final Object o) {
		Err.ifNull(o);
		int changes = 0;
		// Walks backwards so removing at i only shifts elements that were already checked; a
		// forward loop would skip the element that moves into slot i.
		for(int i = this.size - 1; i >= 0; i--)
			if(this.data[i].equals(o)) {
				this.removeIndex(i);
				changes++;
			}
		return changes;
	}


	@Override
	public T removeFirst() {
		// On an empty list iCheckBounds throws, because no index is valid.
		return this.removeIndex(0);
	}


	/**
	 * @see #remove(int)
	 * @exception : index out of bounds
	 */
	@Override
	public T removeIndex(final int index) {
		this.iCheckBounds(index);

		final T old = this.data[index];
		// Shifts everything after index one slot left over the removed element; the last array
		// slot keeps its old reference, which falls outside the live range once size drops.
		System.arraycopy(this.data, index + 1, this.data, index, this.data.length - index - 1);
		this.size--;
		return old;
	}

	@Override
	public T removeLast() {
		if(this.size == 0) throw new Err_Runtime("No items left to remove!", "This list is already empty!");
		// Nothing is moved: lowering size drops the last element, and the returned reference is
		// the one left in the slot at the new size.
		this.size--;
		return this.data[this.size];
	}

	@Override
	public boolean removeOne(final Object o) {
		Err.ifNull(o);
		// Searches from the end, so of several equal elements the last one is removed.
		for(int i = this.size - 1; i >= 0; i--)
			if(this.data[i].equals(o)) {
				this.removeIndex(i);
				return true;
			}
		return false;
	}


	@Override
	public boolean retainAll(final Collection<?> c) {
		Err.ifNull(c);
		throw Err.todo();
	}


	/**
	 * 0,1,2,3,4,5,6,... => ...,6,5,4,3,2,1,0
	 */
	@Override
	public void reverse() {
		final int size = this.size;
		// Builds a reversed copy of the live range, e.g. [a,b,c] sets buffer[2]=a, buffer[1]=b,
		// buffer[0]=c, and replaces the backing array; the new array is exactly size long, so the
		// next add grows it.
		final T[] buffer = Arrays.copyOf(this.data, size);
		for(int i = size - 1; i >= 0; i--)
			buffer[i] = this.data[size - 1 - i];
		this.data = buffer;
	}


	@Override
	public IntList searchAll(final Object o) {
		Err.ifNull(o);
		// Collects every matching index in ascending order.
		final IntList result = new IntList();
		for(int i = 0; i < this.size; i++)
			if(this.data[i].equals(o)) result.add(i);
		return result;
	}

	@Override
	public Integer searchFirst(final Object o) {
		Err.ifNull(o);
		for(int i = 0; i < this.size; i++)
			if(this.data[i].equals(o)) return i;
		// null, not -1, signals no match; indexOf translates it.
		return null;
	}


	@Override
	public T set(final int index, final T object) {
		this.iCheckBounds(index);

		final T old = this.data[index];
		this.data[index] = object;

		return old;
	}


	@Override
	public int size() {
		return this.size;
	}


	@Override
	public void sort() {
		// TODO !!! copy/Rewrite direct
		Sort.sortable(this, false);
	}


	/**
	 * newOrder:  newOrder[i] ist der alte Index des Elements,
	 *            das an Position i kommt
	 */
	@Override
	public void sortLike(final int[] newOrder) {
		final int size = this.size;
		// newOrder needs one entry per element, each naming the old index that moves to that
		// position, e.g. {2,0,1} on [a,b,c] gives [c,a,b].
		Err.ifNot(size, newOrder.length, "Length of list and indexes must be equal");

		// Reading from the old array while writing into a separate buffer keeps source elements
		// from being overwritten partway through the permutation.
		final T[] buffer = Arrays.copyOf(this.data, size);
		for(int i = 0; i < size; i++)
			buffer[i] = this.data[newOrder[i]];

		this.data = buffer;
	}

	@Override
	public void sortRandom() {
		if(this.data.length <= 1) return;

		final int[] rnd = Lib_Random.getIntArraySet(0, this.size - 1); // List of future positions e.g. {2,0,1}
		// The random order goes through sortLike, so its length check against size applies here
		// too.
		this.sortLike(rnd);
	}


	@Override
	public List<T> subList(final int fromIndex, final int toIndex) {
		// toIndex must lie between fromIndex and size; the result is a separate SimpleList over a
		// copied range, so changes to it do not reach this list.
		Err.ifOutOfBounds(fromIndex, this.size, toIndex);
		final T[] copy = Arrays.copyOfRange(this.data, fromIndex, toIndex);
		return new SimpleList<>(copy);
	}

	@Override
	public Object[] toArray() {
		// The result array holds the live range only.
		final Object[] result = new Object[this.size];
		System.arraycopy(this.data, 0, result, 0, this.size);
		return result;
	}

	@Override
	public T[] toArray(final Class<T> clazz) {
		Err.ifNull(clazz);
		final T[] result = (T[])Array.newInstance(clazz, this.size);
		System.arraycopy(this.data, 0, result, 0, this.size);
		return result;
	}

	@Override
	public <T> T[] toArray(T[] a) {
		Err.ifNull(a);
		// A too-short array is replaced by a copy of it with the same component type and the
		// needed length; a longer one is filled from index 0 and its later slots keep their
		// values.
		if(a.length < this.size)
			a = Arrays.copyOf(a, this.size);
		System.arraycopy(this.data, 0, a, 0, this.size);
		return a;
	}


	@Override
	public String toDescribe() {
		return Lib_Describe.toDescribe(this);
	}

	@Override
	public String toIdent() {
		return Lib_Describe.toIdent(this, this.size);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append('[');
		for(int i = 0; i < this.size; i++) {
			if(i != 0) sb.append(',');
			sb.append(ConvertObject.toStringIdent(this.data[i]));
		}
		sb.append(']');
		return sb.toString();
	}


	private void iCheckBounds(final int index) {
		// Valid indexes are 0..size-1, so on an empty list every index throws.
		if(index < 0 || index >= this.size)
			throw new Err_Runtime("Index out of bounds", "Allowed are 0-" + (this.size - 1) + ", but got " + index);
	}

	private SimpleList<T> iCopy(final T[] arr) {
		// Only the live range is copied into the prepared array; the constructor then counts the
		// array's full length as the size, which matches because both callers size it to
		// this.size.
		System.arraycopy(this.data, 0, arr, 0, this.size);
		return new SimpleList<>(arr);
	}

	// =================================================================================================================

	private class Itr implements Iterator<T> {

		/**
		 * cursor is the index the next call to next() reads; lastReturn is the index last handed
		 * out, or -1 when set has no valid target.
		 */
		int cursor = 0;
		int lastReturn = -1;

		@Override
		public boolean hasNext() {
			return this.cursor != SimpleList.this.size();
		}

		@Override
		public T next() {
			try {
				final int i = this.cursor;
				// Reading through get checks the index against the current size.
				final T next = SimpleList.this.get(i);
				this.lastReturn = i;
				this.cursor = i + 1;
				return next;
			} catch(final IndexOutOfBoundsException e) {
				throw new NoSuchElementException();
			}
		}
	}

	// =================================================================================================================

	private class ListItr extends Itr implements ListIterator<T> {

		ListItr(final int index) {
			super();
			// Placing the cursor at index makes hasPrevious, nextIndex and previousIndex reflect
			// the requested start.
			this.cursor = index;
		}

		@Override
		public void add(final T e) {
			try {
				final int i = this.cursor;
				// Inserts before the cursor and steps past the new element, so a following next()
				// returns the element that was at the cursor; lastReturn is cleared so set cannot
				// target a shifted index.
				SimpleList.this.add(i, e);
				this.lastReturn = -1;
				this.cursor = i + 1;
			} catch(final IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public boolean hasPrevious() {
			return this.cursor != 0;
		}

		@Override
		public int nextIndex() {
			return this.cursor;
		}

		@Override
		public T previous() {
			try {
				// The cursor moves back onto the returned element, so alternating next and
				// previous yields the same element twice, as ListIterator expects.
				final int i = this.cursor - 1;
				final T previous = SimpleList.this.get(i);
				this.cursor = i;
				this.lastReturn = i;
				return previous;
			} catch(final IndexOutOfBoundsException e) {
				throw new NoSuchElementException();
			}
		}

		@Override
		public int previousIndex() {
			return this.cursor - 1;
		}

		@Override
		public void remove() {
			// Removal through the list iterator is not supported.
			throw new UnsupportedOperationException();
		}

		@Override
		public void set(final T e) {
			// set needs a preceding next or previous with no add in between.
			if(this.lastReturn < 0) throw new IllegalStateException();
			try {
				SimpleList.this.set(this.lastReturn, e);
			} catch(final IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}
	}
}
