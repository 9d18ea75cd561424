package de.mn77.base.data.struct.keypot;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err_Runtime;

/**
 * Eine Map, welche bei einem String-Key keine, einen oder mehrere Elemente enthalten kann.
 */
public class StringPotList<E> {

  // FIELDS ////////////////////////////////////////////////////////////////////////////////////////

  private SimpleList<String>     keys = null;
  /**
   * Both lists are created on the first add; keys and pots share indices.
   */
  private SimpleList<I_List<E>> pots = null;


  // PUBLIC METHODS/////////////////////////////////////////////////////////////////////////////////

  /**
   * Fügt ein Element einem Satz hinzu.
   * Wenn der angegebene Ident-String noch nicht verwendet wird, wird ein Satz angelegt.
   */
  public synchronized void add(final String ident, final E item) {
    // A null ident throws, while a null item is silently ignored.
    if(ident == null) throw new Err_Runtime("Given item is null!");
    if(item == null) return;
    if(this.keys == null) {
      this.keys = new SimpleList<>(4);
      this.pots = new SimpleList<>(8);
    }

    // Satz herausfinden, oder neu anlegen
    I_List<E> pot = this.iSearch(ident);
    if(pot == null) {
      this.keys.add(ident);
      pot = new SimpleList<>();
      this.pots.add(pot);
    }

    pot.add(item);

  }


  /**
   * False before the first add.
   */
  public synchronized boolean containsKey(final String key) {
    return this.keys != null && this.keys.contains(key);
  }


  /**
   * Gibt ein Set
   * oder null zurück
   */
  public synchronized Iterable<E> get(final String ident) {
    // Null before the first add, for a null ident, or for an unknown key.
    if(this.keys == null || ident == null) return null;
    return this.iSearch(ident);
  }


  /**
   * Sucht einen Satz
   * und gibt ihn bei erfolg zurück
   */
  private I_List<E> iSearch(final String ident) {
    // Linear search with equals. Its callers hold the lock.
    for(int i = 0; i < this.keys.size(); i++)
      if(ident.equals(this.keys.get(i)))
        return this.pots.get(i);
    return null;
  }
}
