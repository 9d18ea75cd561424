/*
 * Indexed, sized iteration over items that can also describe itself as text.
 */
package de.mn77.base.data.struct;

import de.mn77.base.data.I_Describe;

public interface I_Iterable<T> extends Iterable<T>, I_Describe {

	T get(int index);

	boolean isEmpty();

	int size();
}
