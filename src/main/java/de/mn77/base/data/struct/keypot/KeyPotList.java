/*
 * A key-to-list map where each key owns a SimpleList of values and duplicate values are kept. keys
 * and pots are parallel lists: index i of pots belongs to index i of keys. add, remove, exchange,
 * reverse and sortLike each change both lists the same way to keep that pairing.
 */
package de.mn77.base.data.struct.keypot;

import de.mn77.base.data.struct.I_Collection;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.util.Lib_Relative;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

public class KeyPotList<TA, TB> extends A_KeyPot<TA, TB> implements I_KeyPot<TA, TB> {

  // FIELDS ////////////////////////////////////////////////////////////////////////////////////////

  private final SimpleList<I_List<TB>> pots = new SimpleList<>();


  // PUBLIC METHODS/////////////////////////////////////////////////////////////////////////////////

  @Override
  public void add(final TA key, final TB object) {
    // For a new key an empty list is appended at the same position. The index is then searched
    // again to find where the key landed.
    Integer pos = this.keys.searchFirst(key);
    if(pos == null) {
      this.keys.add(key);
      SimpleList<TB> emptyList = new SimpleList<>();
      this.pots.add(emptyList);
      pos = this.keys.searchFirst(key);
    }
    this.pots.get(pos).add(object);
  }


  public void clear(final TA key) {
    // Empties the key's list but keeps the key and its slot.
    Integer index = this.keys.searchFirst(key);
    if(index == null)
      Err.invalid(key, "Invalid Key");
    this.pots.get(index).clear();
  }


  @Override
  public KeyPotList<TA, TB> copy() {
    throw Err.todo();
  }


  @Override
  public void exchange(final int row_a, final int row_b) {
    // Rows count from 1 (1 = first, size = last), negative rows from the end (-1 = last); 0 is invalid.
    Err.ifEqual(row_a, 0);
    Err.ifEqual(row_b, 0);
    Err.ifOutOfBounds(1, this.size(), Math.abs(row_a));
    Err.ifOutOfBounds(1, this.size(), Math.abs(row_b));

    // Identical rows only print a warning and return.
    if(row_a == row_b) {
      MOut.warning("Exchange of " + row_a + " and " + row_b + " not necessary!");
      return;
    }

    // Converts the row numbers into the indices used by both lists.
    final int index_a = Lib_Relative.realIndex(row_a, this.size(), true);
    final int index_b = Lib_Relative.realIndex(row_b, this.size(), true);
    this.keys.exchange(index_a, index_b);
    this.pots.exchange(index_a, index_b);
  }


  public Object get(final int col, final int row) {
    // Column 0 gives the key and column 1 its pot, and the row is passed through as an index.
    // KeyPotSet numbers its columns 1 and 2 instead.
    if(col == 0) return this.keys.get(row);
    if(col == 1) return this.pots.get(row);
    throw Err.invalid(col);
  }


  @Override
  public I_Collection<TB> getPot(final TA key) {
    Integer index = this.keys.searchFirst(key);
    // Unlike the two-argument overload, a missing key is reported through Err.ifNull.
    Err.ifNull(index);
    return this.pots.get(index);
  }


  @Override
  public I_Collection<TB> getPot(final TA key, final I_Collection<TB> ifMissing) {
    Integer pos = this.keys.searchFirst(key);
    // The fallback is returned as given; nothing is stored for the key.
    if(pos == null) return ifMissing;
    return this.pots.get(pos);
  }


  @Override
  public I_Collection<TB> remove(final TA key) {
    Integer index = this.keys.searchFirst(key);
    if(index == null)
      Err.invalid(key, "Invalid Key");
    // The pot is captured before both lists drop the same index.
    I_Collection<TB> result = this.pots.get(index);
    this.keys.removeIndex(index);
    this.pots.removeIndex(index);
    return result;
  }


  @Override
  public boolean remove(final TA key, final TB object) {
    Integer index = this.keys.searchFirst(key);
    if(index == null)
      Err.invalid(key, "Invalid Key");
    boolean result = false;

    I_List<TB> pot = this.pots.get(index);
    // Returns false when the object is not in the pot. The key stays even if its pot becomes
    // empty.
    if(pot.contains(object)) {
      if(pot.remove(object))
        result = true;
      else
        Err.invalid(object, "Unknown Object");
    }
    return result;
  }


  @Override
  public void reverse() {
    // Both lists are reversed so the pairing of keys and pots holds.
    this.keys.reverse();
    this.pots.reverse();
  }


  @Override
  public void sortLike(final int newOrder[]) {
    // The same order array is applied to keys and pots.
    this.keys.sortLike(newOrder);
    this.pots.sortLike(newOrder);
  }
}
