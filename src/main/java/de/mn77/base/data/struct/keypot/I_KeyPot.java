/*
 * Sequence of KeyPotItem entries in which each key gathers a pot of values. add and addAll place
 * values under a key, getPot and remove work per key, and Sort orders the items by key.
 */
package de.mn77.base.data.struct.keypot;

import de.mn77.base.data.struct.I_Collection;
import de.mn77.base.data.struct.I_Sequence;
import de.mn77.base.data.struct.SimpleSet;

/**
 * Each key holds a pot of items.
 */
public interface I_KeyPot<TA, TB> extends I_Sequence<KeyPotItem<TA, TB>> {

  void add(TA key, TB object);

  void addAll(TA key, Iterable<TB> objects);

  void addItems(TA key, TB... objects);

  I_KeyPot<TA, TB> copy();

  SimpleSet<TA> getKeys();

  I_Collection<TB> getPot(TA key);

  I_Collection<TB> getPot(TA key, I_Collection<TB> ifMissing);

  I_Collection<TB> remove(TA key);

  boolean remove(TA key, TB object);
}
