/*
 * A base for maps from a key to a collection of values ("pot"). Keys live in a SimpleSet in
 * insertion order, and subclasses keep their pots at matching indices and supply add and getPot.
 * Indexed access, iteration and the text forms all walk the key positions and fetch each key's pot
 * through getPot. Because both structures are addressed by index, any reordering must be applied
 * to keys and pots together.
 */
package de.mn77.base.data.struct.keypot;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.struct.SimpleSet;
import de.mn77.base.data.struct.sort.Sort;
import de.mn77.base.error.Err;

import java.util.Iterator;

public abstract class A_KeyPot<TA, TB> implements I_KeyPot<TA, TB> {

  // FIELDS ////////////////////////////////////////////////////////////////////////////////////////

  protected SimpleSet<TA> keys = new SimpleSet<>();


  // PUBLIC METHODS/////////////////////////////////////////////////////////////////////////////////

  @Override
  public void addAll(final TA key, final Iterable<TB> objects) {
    // Each object goes through the subclass add, so the subclass decides how duplicates are
    // handled.
    for(final TB o : objects)
      this.add(key, o);
  }


  @Override
  public void addItems(final TA key, final TB... objects) {
    for(final TB o : objects)
      this.add(key, o);
  }


  @Override
  public KeyPotItem<TA, TB> get(final int zeile) {
    // The row is used directly as an index into the keys, and the pot is then looked up by that
    // key.
    final TA ta = this.keys.get(zeile);
    return new KeyPotItem<>(ta, this.getPot(ta));
  }


  @Override
  public SimpleSet<TA> getKeys() {
    // Returns keys.copy() rather than the keys field itself.
    return this.keys.copy();
  }


  @Override
  public boolean isEmpty() {
    return this.keys.size() == 0;
  }


  @Override
  public Iterator<KeyPotItem<TA, TB>> iterator() {
    return new Iterator<KeyPotItem<TA, TB>>() {

      // Position of the next key. Each step does a key search inside getPot.
      int next = 0;


      @Override
      public boolean hasNext() {
        return A_KeyPot.this.size() > this.next;
      }

      @Override
      public KeyPotItem<TA, TB> next() {
        final TA ta = A_KeyPot.this.keys.get(this.next++);
        return new KeyPotItem<>(ta, A_KeyPot.this.getPot(ta));
      }

      @Override
      public void remove() {
        // Removal during iteration is not allowed.
        Err.forbidden();
      }
    };
  }


  public boolean knows(final TA key) {
    // searchFirst returns null for an unknown key.
    return this.keys.searchFirst(key) != null;
  }


  @Override
  public int size() {
    return this.keys.size();
  }


  @Override
  public void sort() {
    Sort.sortable(this, false);
  }


  @Override
  public void sortRandom() {
    Err.todo("Testen");
    Sort.sortableRandom(this);
  }


  @Override
  public String toDescribe() {
    StringBuilder sb = new StringBuilder();

    for(int index = 0; index < this.size(); index++) {
      TA key = this.keys.get(index);
      // One line per key as "key: pot" using ident strings. toString below uses the same layout
      // with plain text conversion.
      sb.append(ConvertObject.toStringIdent(key) + ": ");
      sb.append(ConvertObject.toStringIdent(this.getPot(key)) + "\n");
    }

    return sb.toString();
  }


  @Override
  public String toIdent() {
    StringBuilder sb = new StringBuilder();
    // Gives the class name with the key count in angle brackets, for example "KeyPotList<3>".
    sb.append(this.getClass().getSimpleName());
    sb.append('<');
    sb.append(this.size());
    sb.append('>');
    return sb.toString();
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    for(int index = 0; index < this.size(); index++) {
      TA key = this.keys.get(index);
      sb.append(ConvertObject.toText(key) + ": ");
      sb.append(ConvertObject.toText(this.getPot(key)) + "\n");
    }

    return sb.toString();
  }
}
