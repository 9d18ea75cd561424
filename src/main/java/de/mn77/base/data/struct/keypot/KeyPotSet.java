/*
 * A key-to-set map where each key owns a SimpleSet of values. keys and pots are parallel by index
 * just as in KeyPotList. put and putAll return the boolean that the set's add reports, while add
 * and putAllItems discard it. Value removal without a matching key returns false instead of
 * raising an error.
 */
package de.mn77.base.data.struct.keypot;

import de.mn77.base.data.struct.I_Collection;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.SimpleSet;
import de.mn77.base.error.Err;

import java.lang.reflect.Array;

public class KeyPotSet<TA, TB> extends A_KeyPot<TA, TB> implements I_KeyPot<TA, TB> {

  // FIELDS ////////////////////////////////////////////////////////////////////////////////////////

  private final SimpleList<SimpleSet<TB>> pots = new SimpleList<>();


  // PUBLIC METHODS/////////////////////////////////////////////////////////////////////////////////

  @Override
  public void add(final TA key, final TB object) {
    // The boolean from put is discarded here.
    this.put(key, object);
  }


  public void clear(final TA key) {
    Integer index = this.keys.searchFirst(key);
    if(index == null)
      Err.invalid(key, "Invalid Key");
    this.pots.get(index).clear();
  }


  @Override
  public KeyPotSet<TA, TB> copy() {
    throw Err.todo();
  }


  @Override
  public void exchange(final int pos_a, final int pos_b) {
    Err.todo();
  }


  public Object get(final int col, final int row) {
    // Column 1 gives the key and column 2 its pot, and the row is passed through as an index.
    if(col == 1) return this.keys.get(row);
    if(col == 2) return this.pots.get(row);
    throw Err.invalid(col);
  }


  @Override
  public SimpleSet<TB> getPot(final TA key) {
    Integer index = this.keys.searchFirst(key);
    Err.ifNull(index);
    return this.pots.get(index);
  }


  @Override
  public I_Collection<TB> getPot(final TA key, final I_Collection<TB> ifMissing) {
    Integer index = this.keys.searchFirst(key);
    if(index == null) return ifMissing;
    return this.pots.get(index);
  }


  @SuppressWarnings("unchecked")
  public TB[][] getValues(final Class<TB> type) {
    // The result has one row per key, in key order.
    int size = this.pots.size();
    // Both levels are created with the given type; row i holds the pot of key i.
    final TB result[][] = (TB[][])Array.newInstance(type.arrayType(), size);
    for(int i = 0; i < size; i++)
      result[i] = this.pots.get(i).toArray(type);
    return result;
  }


  public boolean put(final TA key, final TB object) {
    Integer keyIndex = this.keys.searchFirst(key);
    // For a new key an empty set is added at the same position, and its index is then searched
    // again.
    if(keyIndex == null) {
      this.keys.add(key);
      SimpleSet<TB> emptySet = new SimpleSet<>();
      this.pots.add(emptySet);
      keyIndex = this.keys.searchFirst(key);
    }
    // Passes on whatever the pot's add returns for this object.
    return this.pots.get(keyIndex).add(object);
  }


  public boolean putAll(final TA key, final Iterable<TB> objects) {
    // True only if every put returned true. A false result does not stop the loop, so all objects
    // are still offered.
    boolean result = true;
    for(final TB o : objects) {
      final boolean r = this.put(key, o);
      if(!r) result = false;
    }
    return result;
  }


  /**
   * Returns this so calls can be chained; each put result is ignored.
   */
  public KeyPotSet<TA, TB> putAllItems(final TA key, final TB... objects) {
    for(final TB o : objects)
      this.put(key, o);
    return this;
  }


  @Override
  public SimpleSet<TB> remove(final TA key) {
    throw Err.todo();
  }


  @Override
  public boolean remove(final TA key, final TB object) {
    // An unknown key yields false, unlike KeyPotList, which calls Err.invalid.
    Integer index = this.keys.searchFirst(key);
    if(index != null) return this.pots.get(index).remove(object);
    return false;
  }


  @Override
  public void reverse() {
    // Both lists are reversed so each key keeps its pot.
    this.keys.reverse();
    this.pots.reverse();
  }


  @Override
  public void sortLike(final int newOrder[]) {
    Err.todo();
  }
}
