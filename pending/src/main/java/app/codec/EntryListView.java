/*
 * A read-only list of a CompactImmutableMap's entries that turns each pair of adjacent array slots
 * into an immutable entry.
 */
package app.codec;

import app.common.AppModule;

import java.util.AbstractMap;

public final class EntryListView extends ImmutableSequence {
   public final CompactImmutableMap parent;

   public EntryListView(CompactImmutableMap parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final Object get(int index) {
      CompactImmutableMap parent = this.parent;
      // The index is checked against the number of pairs, not the array length.
      AppModule.checkIndex(index, parent.count);
      // Keys and values alternate in the backing array.
      int keyIndex = index + index;
      Object[] entries = parent.values;
      // Because keyIndex is twice the index, index 2 reads its key from slot 4 and its value from
      // slot 5.
      Object key = entries[keyIndex];
      // A null key or value throws NullPointerException here.
      key.getClass();
      Object value = entries[keyIndex + 1];
      value.getClass();
      return new AbstractMap.SimpleImmutableEntry(key, value);
   }

   @Override
   public final int size() {
      return this.parent.count;
   }
}
