/*
 * Tests the key-to-pot collections: a list variant that keeps every value added under a key, a set
 * variant whose put reports whether the value was new, and a string-keyed list. Each test builds a
 * structure, changes it and checks the result through toString, which prints one "key: [values]"
 * line per key.
 */
package de.mn77.base.data.struct.keypot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class KeyPotTest {

	@Test
	void keyPotList() {
		final KeyPotList<String, Integer> kpl = new KeyPotList<>();
		kpl.add("b", 1);
		kpl.addItems("a", 2, 3);
		kpl.add("b", 4);
		// The second add for "b" appends to the existing pot in insertion order instead of
		// creating a new key.
		assertEquals("[1,4]", kpl.getPot("b").toString());
		kpl.sort();
		// sort orders the rows by key, so "a" comes before "b" even though it was added later.
		assertEquals("a: [2,3]\nb: [1,4]\n", kpl.toString());
		assertTrue(kpl.remove("a", 2));
		assertFalse(kpl.remove("a", 9));
		// Removing a whole key returns its pot, so its values can still be checked.
		assertEquals("[1,4]", kpl.remove("b").toString());
		assertEquals("a: [3]\n", kpl.toString());
	}

	@Test
	void keyPotSetAndStringPotList() {
		final KeyPotSet<String, String> kps = new KeyPotSet<>();
		assertTrue(kps.put("x", "1"));
		// Adding the same pair again returns false, and the pot keeps a single "1".
		assertFalse(kps.put("x", "1"));
		kps.putAllItems("y", "2", "3");
		assertEquals("[\"2\",\"3\"]", kps.getPot("y").toString());
		assertTrue(kps.remove("y", "2"));
		assertEquals("x: [\"1\"]\ny: [\"3\"]\n", kps.toString());
		final String[][] values = kps.getValues(String.class);
		// getValues gives one row per key in key order, so row 1 is "y", which holds only "3"
		// after "2" was removed.
		assertEquals("3", values[1][0]);

		final StringPotList<Integer> spl = new StringPotList<>();
		// A missing key yields null rather than an exception.
		assertNull(spl.get("a"));
		spl.add("a", 1);
		spl.add("b", 3);
		spl.add("a", 2);
		assertEquals("[1,2]", spl.get("a").toString());
		assertTrue(spl.containsKey("b"));
		assertThrows(Err_Runtime.class, () -> spl.add(null, 1));
	}

	@Test
	void reverseKeepsKeysWithTheirPots() {
		final KeyPotList<String, Integer> kpl = new KeyPotList<>();
		kpl.add("a", 1);
		kpl.add("b", 2);
		kpl.reverse();
		// reverse moves each key together with its pot.
		assertEquals("b: [2]\na: [1]\n", kpl.toString());

		final KeyPotSet<String, Integer> kps = new KeyPotSet<>();
		kps.put("a", 1);
		kps.put("b", 2);
		kps.reverse();
		assertEquals("b: [2]\na: [1]\n", kps.toString());
	}

	@Test
	void exchangeCountsRowsFromOne() {
		final KeyPotList<String, Integer> kpl = new KeyPotList<>();
		kpl.add("a", 1);
		kpl.add("b", 2);
		kpl.add("c", 3);
		// Positions count from 1, so rows 1 and 2 are "a" and "b".
		kpl.exchange(1, 2);
		assertEquals("b: [2]\na: [1]\nc: [3]\n", kpl.toString());
		// -1 counts from the end, so the last row "c" swaps with the first row "b".
		kpl.exchange(-1, 1);
		assertEquals("c: [3]\na: [1]\nb: [2]\n", kpl.toString());
		// Position 0 and position 4, which is past the three rows, are both rejected.
		assertThrows(Err_Runtime.class, () -> kpl.exchange(0, 1));
		assertThrows(Err_Runtime.class, () -> kpl.exchange(1, 4));
	}
}
