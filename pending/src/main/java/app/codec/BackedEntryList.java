/*
 * An indexed list view over a CompactMap that builds a new BackedEntry from the map and the index
 * on every access.
 */
package app.codec;

import app.navigation.AbstractIndexedList;

public final class BackedEntryList extends AbstractIndexedList {
   public final CompactMap backing;

   public BackedEntryList(CompactMap backing) {
      super(backing);
      this.backing = backing;
   }

   @Override
   public final Object elementAt(int index) {
      // Two reads of the same index give distinct entry objects.
      return new BackedEntry(this.backing, index);
   }
}
