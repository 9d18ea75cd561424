/*
 * Growable list of primitive ints held in an array that only grows. add makes room through
 * iCheckGrow, then writes at index size. get and toString read only the first size slots.
 */
package de.mn77.base.data.struct.atomic;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

/**
 * Growable int list, the int twin of ByteList; only the first size ints count.
 */
public class IntList {

  // FIELDS ////////////////////////////////////////////////////////////////////////////////////////

  private int[] data = new int[10];
  private int   size = 0;


  // PUBLIC METHODS/////////////////////////////////////////////////////////////////////////////////

  public void add(final int value) {
    this.iCheckGrow(1);
    this.data[this.size] = value;
    this.size++;
  }


  public int get(final int idx) {
    // Checked against size, not the array length, so an empty list rejects every index.
    Err.ifOutOfBounds(0, this.size - 1, idx);
    return this.data[idx];
  }


  public int size() {
    return this.size;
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

  private void iCheckGrow(final int toAdd) {
    if(this.size + toAdd <= this.data.length) return;
    if(this.size > 1073741823) throw new Err_Runtime("Maximum size of list reached");

    // With 10 slots full, adding one gives 10+1+10 = 21 slots; with 32 full, 32+1+16 = 49.
    final int grow = this.size <= 20 ? 10 : this.size / 2;
    final int[] copy = new int[this.size + toAdd + grow];
    System.arraycopy(this.data, 0, copy, 0, this.size);
    this.data = copy;
  }
}
