/*
 * Checks that SimpleMap keeps keys and values paired, in insertion order, across put and remove.
 */
package de.mn77.base.data.struct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.data.group.Group2;
import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class SimpleMapTest {

	@Test
	void keysAndValuesStayPaired() {
		final SimpleMap<String, Integer> map = new SimpleMap<>();
		map.add("a", 1);
		map.add("b", 2);
		// put returns the replaced value, or null for a new key.
		assertEquals(2, map.put("b", 3));
		assertNull(map.put("c", 4));
		assertEquals(3, map.get("b"));
		assertEquals(1, map.remove("a"));
		assertEquals("[\"b\",\"c\"]", map.keySet().toString());

		final StringBuilder sb = new StringBuilder();
		for(final Group2<String, Integer> g : map)
			sb.append(g.o1).append(g.o2);
		assertEquals("b3c4", sb.toString());
		// toString gives one key,value line per entry, with the keys quoted.
		assertEquals("\"b\",3\n\"c\",4", map.toString());

		// Unlike put, add refuses a known key; get throws for an unknown key.
		assertThrows(Err_Runtime.class, () -> map.add("b", 9));
		assertThrows(Err_Runtime.class, () -> map.get("x"));
	}
}
