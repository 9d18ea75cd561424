/*
 * Checks that SimpleSet keeps each item at its first position. add and removeOne return false for
 * a duplicate or an absent item, and addStrict throws on a known item.
 */
package de.mn77.base.data.struct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class SimpleSetTest {

	@Test
	void keepsEachItemOnceInOrder() {
		// The second b is dropped, leaving b,a.
		final SimpleSet<String> set = new SimpleSet<>("b", "a", "b");
		assertFalse(set.add("a"));
		assertTrue(set.add("c"));
		assertEquals("[\"b\",\"a\",\"c\"]", set.toString());
		assertThrows(Err_Runtime.class, () -> set.addStrict("a"));

		assertTrue(set.removeOne("a"));
		assertFalse(set.removeOne("a"));
		assertEquals("[\"b\",\"c\"]", set.toString());
	}
}
