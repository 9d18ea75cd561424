package de.mn77.base.data.struct.array;

import de.mn77.base.data.I_Copyable;
import de.mn77.base.data.I_Describe;
import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.util.Lib_Describe;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.util.Collection;

/**
 * "Extendable" String[] with a fixed capacity
 */
public class StringArrayBuilder implements I_Copyable<StringArrayBuilder>, I_Describe {

  // FINAL STATICS /////////////////////////////////////////////////////////////////////////////////

  private static final String EMPTY_ARRAY[] = new String[0];


  // FIELDS ////////////////////////////////////////////////////////////////////////////////////////

  private final String data[];
  /**
   * Count of used slots; entries past it may still hold old strings.
   */
  private int          size = 0;


  /**
   * Capacity is fixed here and never grows.
   */
  public StringArrayBuilder(final int initSize) {
    this.data = new String[initSize];
  }

  /**
   * The given array becomes the backing store and counts as full, so add fails until clear is
   * called.
   */
  public StringArrayBuilder(final String arr[]) {
    Err.ifNull(arr);
    this.data = arr;
    this.size = arr.length;
  }


  /**
   * Appends the specified element to the end of this list.
   *
   * @param object - element to be appended to this list
   * @return <code>true</code>
   * @throws Err_Runtime
   *                       if the capacity of this list would be exceeded
   */
  public boolean add(final String object) {
    this.iCheckAdd(1);
    this.data[this.size] = object;
    this.size++;
    return true;
  }


  /**
   * Appends all of the elements in the specified collection to the end of this list, in the
   * order that they are returned by the specified collection's Iterator. The behavior of this
   * operation is undefined if the specified collection is modified while the operation is in
   * progress.
   *
   * @param c - collection containing elements to be added to this list
   * @return <code>true</code>
   * @throws Err_Runtime
   *           if the size of this list would be greater than its capacity
   */
  public boolean addAll(final Collection<String> c) {
    Err.ifNull(c);
    // Capacity is checked for the whole collection first, so an oversized collection adds nothing.
    this.iCheckAdd(c.size());
    for(final String t : c)
      this.add(t);
    return true;
  }


  /**
   * Append all elements of the given array
   */
  public void addMore(final String... ta) {
    Err.ifNull(ta);
    this.iCheckAdd(ta.length);
    for(final String t : ta)
      this.add(t);
  }


  /**
   * Removes all of the elements from this list.
   */
  public void clear() {
    // Only the count is reset; old strings stay in the array until overwritten.
    this.size = 0;
  }


  // PUBLIC METHODS/////////////////////////////////////////////////////////////////////////////////

  @Override
  public StringArrayBuilder copy() {
    // The copy is sized to the used part, so it has no spare capacity for add.
    final String newArray[] = new String[this.size];
    System.arraycopy(this.data, 0, newArray, 0, this.size);
    return new StringArrayBuilder(newArray);
  }


  public boolean isEmpty() {
    return this.size == 0;
  }


  /**
   * Returns the number of elements in this list.
   */
  public int size() {
    return this.size;
  }


  public String[] toArray() {
    // When full, the backing array itself is returned rather than a copy.
    if(this.data.length == this.size) return this.data;
    if(this.size == 0) return EMPTY_ARRAY;

    final String result[] = new String[this.size];
    System.arraycopy(this.data, 0, result, 0, this.size);
    return result;
  }


  @Override
  public String toDescribe() {
    return Lib_Describe.toDescribe(this);
  }


  @Override
  public String toIdent() {
    return Lib_Describe.toIdent(this, this.size);
  }


  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append('[');
    for(int i = 0; i < this.size; i++) {
      if(i != 0) sb.append(',');
      sb.append(ConvertObject.toStringIdent(this.data[i]));
    }
    sb.append(']');
    return sb.toString();
  }


  private void iCheckAdd(final int amount) {
    // E.g. size 3, capacity 4, amount 2: 3+2 = 5 > 4, so it throws.
    if(this.size + amount > this.data.length) throw new Err_Runtime("Maximum array size exceeded!");
  }
}
