/*
 * A growable list of primitive bytes, backed by an array whose capacity can exceed the count in
 * size. add grows the array through iCheckGrow before writing. get and set check the index against
 * size, not against the capacity, and toArray and the iterator also stop at size.
 */
package de.mn77.base.data.struct.atomic;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.util.Iterator;
import java.util.RandomAccess;

public class ByteList implements RandomAccess, Iterable<Byte> {

  // FIELDS ////////////////////////////////////////////////////////////////////////////////////////

  private byte[] data;
  private int    size = 0;


  // CONSTRUCTOR ///////////////////////////////////////////////////////////////////////////////////

  public ByteList() {
    // Default capacity is 10 bytes with no elements.
    this.data = new byte[10];
    this.size = 0;
  }


  public ByteList(final byte[] ba) {
    Err.ifNull(ba);
    // The given array becomes the backing store and counts as full; the first add copies into a
    // larger array.
    this.data = ba;
    this.size = ba.length;
  }


  public ByteList(final int initSize) {
    this.data = new byte[initSize];
    this.size = 0;
  }


  // PUBLIC METHODS/////////////////////////////////////////////////////////////////////////////////

  public void add(final byte value) {
    // Growth must happen before the write, since data may be exactly full.
    this.iCheckGrow(1);
    this.data[this.size] = value;
    this.size++;
  }


  public byte get(final int idx) {
    // Valid indices are 0 to size-1, even when the capacity is larger.
    this.iCheckBounds(idx);
    return this.data[idx];
  }


  @Override
  public Iterator<Byte> iterator() {
    return new Iterator<Byte>() {

      private int next = 0;


      @Override
      public boolean hasNext() {
        // Iteration stops at size, so unused capacity is never returned.
        return this.next < ByteList.this.size;
      }

      @Override
      public Byte next() {
        return ByteList.this.data[this.next++];
      }

      @Override
      public void remove() {
        Err.todo();
      }
    };
  }


  public void set(final int idx, final byte value) {
    this.iCheckBounds(idx);
    this.data[idx] = value;
  }


  public int size() {
    return this.size;
  }


  public byte[] toArray() {
    // Exactly size bytes are copied into a new array, so spare capacity is left out.
    final byte[] copy = new byte[this.size];
    System.arraycopy(this.data, 0, copy, 0, this.size);
    return copy;
  }


  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append('[');
    for(int i = 0; i < this.size; i++) {
      if(i != 0) sb.append(',');
      sb.append(this.data[i]);
    }
    sb.append(']');
    return sb.toString();
  }

  // PRIVATE METHODS////////////////////////////////////////////////////////////////////////////////

  private void iCheckBounds(final int index) {
    // On an empty list the upper bound is -1, so every index is rejected.
    Err.ifOutOfBounds(0, this.size - 1, index);
  }


  private void iCheckGrow(final int toAdd) {
    // Nothing is done while the new elements still fit.
    if(this.size + toAdd <= this.data.length) return;
    if(this.size > 1073741823) throw new Err_Runtime("Maximum size of list reached");

    // Small lists grow by 10 extra slots and larger ones by half their size. A full list of 10
    // adding 1 gets capacity 21, and a full list of 40 gets 61.
    final int grow = this.size <= 20 ? 10 : this.size / 2;
    final int newSize = this.size + toAdd + grow;
    final byte[] copy = new byte[newSize];

    System.arraycopy(this.data, 0, copy, 0, this.size);
    this.data = copy;
  }
}
