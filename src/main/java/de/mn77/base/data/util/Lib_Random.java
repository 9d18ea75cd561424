package de.mn77.base.data.util;

import java.util.concurrent.ThreadLocalRandom;

public class Lib_Random {

	/** Every int from min to max exactly once, in random order. Empty when max < min. */
	public static int[] getIntArraySet(final int min, final int max) {
		final int[] result = new int[Math.max(0, max - min + 1)];
		final ThreadLocalRandom random = ThreadLocalRandom.current();
		// Inside-out Fisher-Yates: each new value goes to a random slot, whose value moves to the end.
		for(int i = 0; i < result.length; i++) {
			final int j = random.nextInt(i + 1);
			result[i] = result[j];
			result[j] = min + i;
		}
		return result;
	}
}
