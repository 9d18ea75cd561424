/*
 * Checks a fixed-capacity PointerArray. add beyond capacity throws, and averages and spreads are
 * computed over its items. put places a value at index 0, a null item makes the average null, and
 * fill sets every item.
 */
package de.mn77.base.data.struct.array;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class PointerArrayTest {

	@Test
	void addPutAndAverages() {
		final PointerArray<Integer> pa = PointerArray.create(Integer.class, 4);
		pa.add(1);
		pa.add(2);
		pa.add(3);
		pa.add(10);
		assertThrows(Err_Runtime.class, () -> pa.add(11));
		// (1+2+3+10)/4 = 4.0.
		assertEquals(4.0, pa.calcAverage());
		assertEquals(2.5, pa.calcAverage(2, 2));
		assertNull(pa.calcAverage(2, 3));
		// Largest minus smallest: 10 - 1 = 9.
		assertEquals(9.0, pa.calcMaxDiff());
		assertFalse(pa.areItemsEqual());

		pa.put(5);
		assertEquals(5, pa.get(0));
		pa.put(6);
		pa.put(20);
		pa.put(1);
		assertEquals(5.5, pa.calcAverageIgnoreNullTrim(2));
		assertNull(pa.calcAverageIgnoreNullTrim(3));

		pa.set(1, null);
		// One null item makes the plain average null.
		assertNull(pa.calcAverage());
		pa.fill(7);
		assertTrue(pa.areItemsEqual());
	}
}
