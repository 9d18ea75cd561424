/*
 * Checks SimpleList editing, searching and reordering, and that a copy grows apart from its
 * source. It also checks that bounds errors leave the list unchanged and that arrays go in and out
 * with null kept as an element.
 */
package de.mn77.base.data.struct;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SimpleListTest {

	@Test
	void editSearchAndOrder() {
		final SimpleList<String> list = new SimpleList<>();
		list.addMore("b", "d");
		list.add("e");
		list.insert(1, "c");
		list.insert(0, "a");
		// Before this line the list is a,b,c,d,e; inserting at index 2 gives a,b,x,y,c,d,e.
		list.addAll(2, List.of("x", "y"));
		assertEquals("[\"a\",\"b\",\"x\",\"y\",\"c\",\"d\",\"e\"]", list.toString());
		assertEquals("x", list.set(2, "b"));
		// After the set the list is a,b,b,y,c,d,e, so index 3 holds y.
		assertEquals("y", list.removeIndex(3));
		assertEquals("b", list.get(2));
		assertEquals("[1,2]", list.searchAll("b").toString());

		list.reverse();
		assertEquals("[\"e\",\"d\",\"c\",\"b\",\"b\",\"a\"]", list.toString());
		// Entry i names the old index for position i: old index 5 (a) comes first, then e,d,c,b,b.
		list.sortLike(new int[]{5, 0, 1, 2, 3, 4});
		assertEquals("[\"a\",\"e\",\"d\",\"c\",\"b\",\"b\"]", list.toString());
		list.sort();
		assertEquals("[\"a\",\"b\",\"b\",\"c\",\"d\",\"e\"]", list.toString());

		final SimpleList<String> copy = list.copy();
		copy.add("f");
		assertEquals(6, list.size());
		assertEquals(7, copy.size());
		// The subList end is exclusive, so 1 to 3 yields two items.
		assertEquals(List.of("b", "b"), list.subList(1, 3));
	}

	@Test
	void boundsAreChecked() {
		final SimpleList<String> list = new SimpleList<>();
		assertThrows(Err_Runtime.class, list::removeLast);
		list.addMore("a", "b", "c");
		assertEquals("Index out of bounds: Allowed are 0-2, but got 3", assertThrows(Err_Runtime.class, () -> list.get(3)).getMessage());
	}

	@Test
	void exchangeStaysWithinSize() {
		final SimpleList<String> list = new SimpleList<>();
		list.addMore("a", "b", "c");
		list.exchange(0, 2);
		assertEquals("[\"c\",\"b\",\"a\"]", list.toString());
		// The bad index throws before any swap, so the order is kept.
		assertThrows(Err_Runtime.class, () -> list.exchange(0, 5));
		assertEquals("[\"c\",\"b\",\"a\"]", list.toString());
	}

	@Test
	void arraysGoInAndOutAsOneValue() {
		final SimpleList<String> list = new SimpleList<>();
		list.addMore("a", "b", "c");
		final String[] target = new String[3];
		// A target array large enough is filled and returned as the same object.
		assertSame(target, list.toArray(target));
		assertArrayEquals(new String[]{"a", "b", "c"}, target);

		// The array's items are added one by one, null included.
		final SimpleList<String> withNull = new SimpleList<>(new String[]{"a", null, "c"});
		assertEquals(Arrays.asList("a", null, "c"), withNull);
		assertEquals(Arrays.asList((String)null), withNull.subList(1, 2));
	}
}
