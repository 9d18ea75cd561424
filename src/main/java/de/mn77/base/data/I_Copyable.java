/*
 * Lets an implementing type return a copy of itself as T.
 */
package de.mn77.base.data;

public interface I_Copyable<T> {

	T copy();
}
