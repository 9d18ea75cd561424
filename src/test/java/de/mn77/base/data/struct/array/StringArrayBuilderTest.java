/*
 * Checks that StringArrayBuilder stops at its fixed capacity, and that ByteList grows past its
 * start capacity and hands out an independent array.
 */
package de.mn77.base.data.struct.array;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.data.struct.atomic.ByteList;
import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class StringArrayBuilderTest {

	@Test
	void fillsUpToCapacity() {
		final StringArrayBuilder sab = new StringArrayBuilder(3);
		sab.add("a");
		sab.addMore("b");
		assertArrayEquals(new String[]{"a", "b"}, sab.toArray());
		// Only one slot is left, so adding two throws and neither is added.
		assertThrows(Err_Runtime.class, () -> sab.addMore("c", "d"));
		assertEquals(2, sab.size());

		final StringArrayBuilder copy = sab.copy();
		// The copy holds two items and has no room for a third.
		assertThrows(Err_Runtime.class, () -> copy.add("x"));
		sab.add("c");
		assertEquals("[\"a\",\"b\",\"c\"]", sab.toString());
		assertEquals("[\"a\",\"b\"]", copy.toString());
	}

	@Test
	void byteListGrows() {
		final ByteList bytes = new ByteList(2);
		for(byte b = 0; b < 25; b++)
			bytes.add(b);
		bytes.set(0, (byte)9);
		assertEquals(25, bytes.size());
		assertEquals(24, bytes.get(24));
		final byte[] array = bytes.toArray();
		// Changing the returned array leaves the list's item at index 1 unchanged.
		array[1] = 7;
		assertEquals(25, array.length);
		assertEquals(1, bytes.get(1));
		assertEquals(9, bytes.get(0));
		assertThrows(Err_Runtime.class, () -> bytes.get(25));
	}
}
