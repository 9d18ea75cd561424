/*
 * A fixed-size array of T with one write pointer that works as a circular buffer of recent values.
 * add fills slots in order and refuses to go past the end, while put wraps the pointer back to
 * slot 0 and overwrites the oldest entry. fill, clear and reset move the pointer back to 0, and
 * get and set address slots directly without touching it. The calc methods read every slot and use
 * only those holding a Number. Some skip the rest; calcAverage gives up on any null.
 */
package de.mn77.base.data.struct.array;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.util.Lib_Array;
import de.mn77.base.error.Err;

import java.util.Iterator;

/**
 * This array saves items in a circular buffer
 */
public class PointerArray<T> implements I_Iterable<T> {
  // FINAL STATICS /////////////////////////////////////////////////////////////////////////////////





  public static <T1> PointerArray<T1> create(final Class<T1> newClass, final int newSize) {
    // Same as calling the constructor; lets the element type be inferred at the call site.
    return new PointerArray<>(newClass, newSize);
  }

  /**
   * Walks every slot from index 0 to length-1, null slots included, whatever the pointer position
   * is.
   */
  private class Iter implements java.util.Iterator<T> {

    int cursor; // index of next element to return


    @Override
    public boolean hasNext() {
      return this.cursor < PointerArray.this.array.length;
    }

    @Override
    public T next() {
      int i = this.cursor;
      T next = PointerArray.this.array[i];
      this.cursor = i + 1;
      return next;
    }
  }

  // FIELDS ////////////////////////////////////////////////////////////////////////////////////////
  // An array containing the elements
  private final T array[];
  /**
   * Used in the shown code only for the simple class name printed by toDescribe and toIdent.
   */
  private final Class<T> clazz;
  /**
   * Index of the slot the next add or put writes. It ranges from 0 to array.length and reaches
   * length after the last slot is written.
   */
  private int pointer       = 0;


  // CONSTRUCTOR ///////////////////////////////////////////////////////////////////////////////////

  public PointerArray(final Class<T> newClass, final int newSize) {
    // The size must be at least 1, which areItemsEqual relies on when it reads slot 0 unguarded.
    Err.ifTooSmall(1, newSize);
    this.array = Lib_Array.newArray(newClass, newSize);
    this.clazz = newClass;
  }

  public PointerArray(final Class<T> newClass, final T[] newArray) {
    Err.ifTooSmall(1, newArray.length);
    // The given array is kept as the backing store itself. The pointer starts at 0, so the first
    // add or put overwrites its slot 0.
    this.array = newArray;
    this.clazz = newClass;
  }


  // PUBLIC METHODS/////////////////////////////////////////////////////////////////////////////////

  public void add(final T element) {
    // Unlike put there is no wrap-around. With size 3, three adds fill slots 0 to 2 and the fourth
    // throws.
    if(this.pointer >= this.array.length) throw Err.forbidden("Pointer out of array");
    this.array[this.pointer++] = element;
  }


  /**
   * Check if all items are equal.
   */
  public boolean areItemsEqual() {
    // Every slot is compared with slot 0 through equals. A null counts as equal only to another
    // null.
    T a = this.array[0];
    for(int i = 1; i < this.array.length; i++) {
      T b = this.array[i];
      if(a == null && b == null) continue;
      if(a == null || b == null || !a.equals(b)) return false;
    }
    return true;
  }


  /**
   * Returns null as soon as any slot is null or not a Number, and otherwise divides by the full
   * length. [2,4,6] gives 4.0, [2,4,null] gives null.
   */
  public Double calcAverage() {
    double sum = 0.0;

    for(T t : this.array) {
      if(t == null || !(t instanceof Number)) return null;
      sum += ((Number)t).doubleValue();
    }

    return sum / this.array.length;
  }


  public Double calcAverage(final double minVar, final int minCount) {
    // Only runs when no slot is null, so the overall mean below covers the whole array.
    if(!this.isFilled()) return null;

    final Double avg = this.calcAverage();
    if(avg == null) return null;

    double sum = 0.0;
    int count = 0;

    for(T t : this.array) {
      if(t == null || !(t instanceof Number)) continue;
      final Double d = ((Number)t).doubleValue();
      // Keeps values lying within minVar of the overall mean. For [1,2,9] the mean is 4, and
      // minVar 3 keeps 1 and 2 and drops 9, giving 1.5. With minCount 3 the result would be null.
      if(Math.abs(d - avg) <= minVar) {
        sum += d;
        count++;
      }
    }

    return count < minCount ? null : sum / count;
  }


  /**
   * Skips null and non-numeric slots. If none remain, 0.0/0 yields NaN, not null.
   */
  public Double calcAverageIgnoreNull() {
    double sum = 0.0;
    int count = 0;

    for(T t : this.array) {
      if(t == null || !(t instanceof Number)) continue;
      sum += ((Number)t).doubleValue();
      count++;
    }

    return sum / count;
  }


  public Double calcAverageIgnoreNull(final int minCount) {
    double sum = 0.0;
    int count = 0;

    for(T t : this.array) {
      if(t == null || !(t instanceof Number)) continue;
      sum += ((Number)t).doubleValue();
      count++;
    }

    // Null when fewer numeric values than minCount were found.
    if(minCount > count) return null;
    return sum / count;
  }


  /**
   * Drops one smallest and one largest numeric value, then averages the rest. For [1,5,3,10] the
   * sum 19 minus 1 and 10 is 8, divided by 2 gives 4.0.
   */
  public Double calcAverageIgnoreNullTrim(final int minCount) {
    double sum = 0.0;
    Double min = Double.MAX_VALUE;
    Double max = -Double.MAX_VALUE;
    int count = 0;

    for(T t : this.array) {
      if(t == null || !(t instanceof Number)) continue;

      final Double d = ((Number)t).doubleValue();
      sum += d;
      min = Math.min(min, d);
      max = Math.max(max, d);
      count++;
    }

    // The count is reduced before the check, so minCount refers to the values left after trimming.
    count -= 2;
    if(minCount > count) return null;
    sum -= (min + max);
    return sum / count;
  }


  /**
   * Spread between the largest and smallest numeric values. [3,null,8,1] gives 7.0, and a buffer
   * without numbers gives null.
   */
  public Double calcMaxDiff() {
    Double min = null;
    Double max = null;

    for(T t : this.array) {
      if(t == null || !(t instanceof Number)) continue;
      final Double d = ((Number)t).doubleValue();
      if(min == null || min > d) min = d;
      if(max == null || max < d) max = d;
    }

    return min != null && max != null ? max - min : null;
  }


  public void clear() {
    // Clearing is fill with null, which also resets the pointer.
    this.fill(null);
  }


  public void fill(final T value) {
    for(int i = 0; i < this.array.length; i++)
      this.array[i] = value;
    // The next add or put then starts again at slot 0.
    this.pointer = 0;
  }


  @Override
  public T get(final int index) {
    return this.array[index];
  }


  public T[] getRawArray() {
    // Hands out the backing array itself, so writes to it change this buffer.
    return this.array;
  }


  @Override
  public boolean isEmpty() {
    // True only when every slot is null and the pointer is still 0.
    for(final T element : this.array)
      if(element != null) return false;
    return this.pointer == 0;
  }


  public boolean isFilled() {
    // Looks at slot contents only, not at the pointer, so values stored through set or the adopted
    // array count too.
    for(final T element : this.array)
      if(element == null) return false;
    return true;
  }


  @Override
  public Iterator<T> iterator() {
    return new Iter();
  }


  public void put(final T element) {
    // Wraps instead of throwing. With size 3, putting a, b, c, d leaves [d,b,c] with the pointer
    // at 1.
    if(this.pointer >= this.array.length) this.pointer = 0;
    this.array[this.pointer++] = element;
  }


  public void reset() {
    // Only the pointer moves; the stored values stay until overwritten.
    this.pointer = 0;
  }


  public void set(final int index, final T value) {
    // Writes directly by index and leaves the pointer unchanged.
    this.array[index] = value;
  }

  @Override
  public int size() {
    return this.array.length;
  }


  @Override
  public String toDescribe() {
    // Builds the slot idents in brackets, followed by the element class name and the pointer in
    // angle brackets.
    StringBuilder sb = new StringBuilder();
    sb.append('[');
    for(int i = 0; i < this.array.length; i++) {
      if(i > 0) sb.append(',');
      sb.append(ConvertObject.toStringIdent(this.array[i]));
    }
    sb.append(']');
    sb.append('<');
    sb.append(this.clazz.getSimpleName());
    sb.append(',');
    sb.append(this.pointer);
    sb.append('>');
    return sb.toString();
  }


  @Override
  public String toIdent() {
    StringBuilder sb = new StringBuilder();

    // Shape is class name, capacity in brackets, then element class and pointer. A 3-slot Integer
    // buffer with pointer 1 gives "PointerArray[3]<Integer,1>".
    sb.append(this.getClass().getSimpleName());
    sb.append('[');
    sb.append(this.array.length);
    sb.append(']');
    sb.append('<');
    sb.append(this.clazz.getSimpleName());
    sb.append(',');
    sb.append(this.pointer);
    sb.append('>');

    return sb.toString();
  }
}
