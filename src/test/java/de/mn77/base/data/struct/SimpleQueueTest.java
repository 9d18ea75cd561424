/*
 * Checks that SimpleQueue hands out items in insertion order, constructor items first, and that
 * next on an empty queue returns null instead of throwing.
 */
package de.mn77.base.data.struct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SimpleQueueTest {

	@Test
	void firstInFirstOut() {
		final SimpleQueue<String> queue = new SimpleQueue<>("a", "b");
		queue.add("c");
		assertEquals("a,b,c", queue.toString());
		assertEquals("a", queue.next());
		assertEquals("b", queue.next());
		assertEquals("c", queue.next());
		assertNull(queue.next());
	}
}
