/*
 * Insertion-ordered map built from two parallel structures, keys in a SimpleSet and values in a
 * SimpleList, where the value for keys.get(i) is values.get(i). Each method that adds, replaces or
 * removes a pair updates both at the same index, so lookups find a key's position by a linear
 * searchFirst and then read or replace the value at that index. Iteration and get(int) yield
 * Group2 pairs in insertion order, and entrySet hands out entries that read both sides by index
 * when asked.
 */
package de.mn77.base.data.struct;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.group.Group2;
import de.mn77.base.error.Err;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SimpleMap<TA, TB> implements Map<TA, TB>, I_Iterable<Group2<TA, TB>> {

	private class Entry implements Map.Entry<TA, TB> {

		/**
		 * Position of the pair; getKey and getValue read the map's current contents at this index,
		 * so the entry follows later changes.
		 */
		private final int index;

		private Entry(final int index) {
			this.index = index;
		}

		@Override
		public TA getKey() {
			return SimpleMap.this.keys.get(this.index);
		}

		@Override
		public TB getValue() {
			return SimpleMap.this.values.get(this.index);
		}

		@Override
		public TB setValue(final TB value) {
			throw Err.invalid(value);
		}
	}


	/**
	 * Kept in step with keys: a value's index here is its key's index in keys.
	 */
	protected SimpleList<TB> values = new SimpleList<>();
	/**
	 * A SimpleSet, so a key can be stored only once; its add returns false for a duplicate.
	 */
	private final SimpleSet<TA> keys = new SimpleSet<>();


	public void add(final TA key, final TB object) {
		if(this.keys.contains(key))
			Err.invalid("Key is already known: " + key);
		// Key and value are appended together so both land at the same index.
		this.keys.add(key);
		this.values.add(object);
	}

	@Override
	public void clear() {
		// Both sides are cleared so the indexes stay aligned.
		this.keys.clear();
		this.values.clear();
	}

	@Override
	public boolean containsKey(final Object key) {
		return this.keys.contains(key);
	}

	@Override
	public boolean containsValue(final Object value) {
		return this.values.contains(value);
	}

	public SimpleMap<TA, TB> copy() {
		final SimpleMap<TA, TB> result = new SimpleMap<>();
		// Rebuilds the map pair by pair in iteration order; keys and values are added as the same
		// references.
		for(final Group2<TA, TB> g : this)
			result.add(g.o1, g.o2);
		return result;
	}

	@Override
	public Set<Map.Entry<TA, TB>> entrySet() {
		// Each Entry wraps only an index; Entry does not override equals, so SimpleSet's duplicate
		// check compares by identity and every new Entry is accepted.
		final SimpleSet<Map.Entry<TA, TB>> result = new SimpleSet<>();
		for(int i = 0; i < this.keys.size(); i++)
			result.add(new Entry(i));
		return result;
	}

	@Override
	public Group2<TA, TB> get(final int rowIndex) {
		return new Group2<>(this.keys.get(rowIndex), this.values.get(rowIndex));
	}

	@Override
	public TB get(final Object key) {
		final Integer index = this.keys.searchFirst(key);
		if(index == null)
			Err.invalid("Unknown key: " + key);
		return this.values.get(index);
	}

	@Override
	public TB getOrDefault(final Object key, final TB ifMissing) {
		final Integer index = this.keys.searchFirst(key);
		// A missing key yields ifMissing.
		return index == null ? ifMissing : this.values.get(index);
	}

	@Override
	public boolean isEmpty() {
		return this.keys.size() == 0;
	}

	@Override
	public Iterator<Group2<TA, TB>> iterator() {
		return new Iterator<>() {
			int next = 0;

			@Override
			public boolean hasNext() {
				return this.next < SimpleMap.this.size();
			}

			@Override
			public Group2<TA, TB> next() {
				// next++ runs in the second argument, after the key has been read, so key and
				// value come from the same index.
				return new Group2<>(SimpleMap.this.keys.get(this.next), SimpleMap.this.values.get(this.next++));
			}

			@Override
			public void remove() {
				Err.forbidden();
			}
		};
	}

	@Override
	public Set<TA> keySet() {
		// Returns a copy, so changes to the returned set do not affect this map.
		return this.keys.copy();
	}

	@Override
	public TB put(final TA key, final TB value) {
		// An existing key keeps its position and only its value is replaced, returning the old
		// value; a new key is appended with its value and null is returned.
		final Integer index = this.keys.searchFirst(key);
		if(index == null) {
			this.keys.add(key);
			this.values.add(value);
			return null;
		}
		return this.values.set(index, value);
	}

	@Override
	public void putAll(final Map<? extends TA, ? extends TB> m) {
		throw Err.todo();
	}

	@Override
	public TB remove(final Object key) {
		final Integer index = this.keys.searchFirst(key);
		if(index == null)
			Err.invalid("Unknown key: " + key);
		// The key is removed first, then the value at the same index; both lists shift left by
		// one, so later pairs stay aligned.
		this.keys.removeIndex(index);
		return this.values.removeIndex(index);
	}

	@Override
	public TB replace(final TA key, final TB newObject) {
		throw Err.todo();
	}

	@Override
	public int size() {
		return this.keys.size();
	}


	@Override
	public String toDescribe() {
		return this.toString();
	}

	@Override
	public String toIdent() {
		return "SimpleMap<" + this.size() + ">";
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// One line per pair as key,value; the trailing newline is dropped, so an empty map gives
		// an empty string.
		for(int row = 0; row < this.size(); row++) {
			sb.append(ConvertObject.toStringIdent(this.keys.get(row)));
			sb.append(",");
			sb.append(ConvertObject.toStringIdent(this.values.get(row)));
			sb.append("\n");
		}
		if(sb.length() > 0) sb.deleteCharAt(sb.length() - 1); // remove last \n
		return sb.toString();
	}

	@Override
	public Collection<TB> values() {
		// A copy of the values in key order.
		return this.values.copy();
	}
}
