package de.mn77.base.data.struct;

public interface I_Sequence<T> extends I_Iterable<T> {

	void exchange(int indexA, int indexB);

	void reverse();

	void sort();

	/** newOrder[i] is the old index of the item that comes to position i. */
	void sortLike(int[] newOrder);

	void sortRandom();
}
