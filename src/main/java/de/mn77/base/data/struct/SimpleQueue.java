/*
 * First-in first-out queue on a LinkedList: add appends at the tail and next takes from the head,
 * returning null once the queue is empty. Iterating consumes the queue, because the iterator's
 * next calls the queue's next, so a for-each loop leaves it empty.
 */
package de.mn77.base.data.struct;

import java.util.Iterator;
import java.util.LinkedList;

public class SimpleQueue<T> implements Iterable<T> {

	private final LinkedList<T> cache = new LinkedList<>();


	public SimpleQueue() {}

	public SimpleQueue(final T... oa) {
		this();
		for(final T o : oa)
			this.add(o);
	}


	public boolean add(final T t) {
		this.cache.addLast(t);
		return true;
	}


	public boolean isEmpty() {
		return this.cache.isEmpty();
	}


	@Override
	public Iterator<T> iterator() {
		return new Iterator<>() {

			@Override
			public boolean hasNext() {
				return !SimpleQueue.this.cache.isEmpty();
			}

			@Override
			public T next() {
				return SimpleQueue.this.next();
			}
		};
	}


	public int length() {
		return this.cache.size();
	}


	public synchronized T next() {
		if(this.isEmpty()) return null;
		return this.cache.removeFirst();
	}


	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Reads cache directly, so printing does not consume the queue.
		for(final T o : this.cache) {
			if(sb.length() > 0) sb.append(',');
			sb.append(o);
		}
		return sb.toString();
	}
}
