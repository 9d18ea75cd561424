package de.mn77.base.data.struct.sort;

import de.mn77.base.data.struct.I_Sequence;
import de.mn77.base.data.struct.keypot.KeyPotItem;
import de.mn77.base.data.util.Lib_Random;

import java.util.Comparator;
import java.util.stream.IntStream;

/**
 * Works out a new order for a sequence and applies it with sortLike.
 */
public class Sort {

	/** Natural order of the items; a KeyPotItem is sorted by its key. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void sortable(final I_Sequence<?> seq, final boolean descending) {
		Comparator<Integer> comparator = (a, b) -> ((Comparable)Sort.iSortKey(seq.get(a))).compareTo(Sort.iSortKey(seq.get(b)));
		if(descending) comparator = comparator.reversed();
		seq.sortLike(IntStream.range(0, seq.size()).boxed().sorted(comparator).mapToInt(Integer::intValue).toArray());
	}

	public static void sortableRandom(final I_Sequence<?> seq) {
		seq.sortLike(Lib_Random.getIntArraySet(0, seq.size() - 1));
	}


	private static Object iSortKey(final Object item) {
		return item instanceof KeyPotItem ? ((KeyPotItem<?, ?>)item).key : item;
	}
}
