/*
 * A live Set view of the entries in a FeedRepositoryImpl. Size, clear, contains and remove all act
 * directly on the backing map, and iteration goes through EntrySetIterator. Lookups pass the whole
 * entry to the map's findEntry.
 */
package app.codec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
   public final FeedRepositoryImpl backingMap;

   public EntrySetView(FeedRepositoryImpl backingMap) {
      super();
      this.backingMap = backingMap;
   }

   @Override
   public final void clear() {
      this.backingMap.clear();
   }

   @Override
   public final boolean contains(Object o) {
      // Objects that are not Map.Entry instances are never members. For entries, membership is
      // whatever findEntry finds.
      boolean isEntry = o instanceof Map.Entry;
      boolean found = false;
      if (isEntry) {
         if (this.backingMap.findEntry((Map.Entry)o) != null) {
            found = true;
         } else {
            found = false;
         }
      }

      return found;
   }

   @Override
   public final Iterator iterator() {
      return new EntrySetIterator(this);
   }

   @Override
   public final boolean remove(Object o) {
      if (!(o instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)o;
         FeedRepositoryImpl map = this.backingMap;
         HashEntry node = map.findEntry(entry);
         if (node == null) {
            return false;
         } else {
            // The node that was found is passed to removeEntry with true. When no match exists,
            // the method returns false and nothing changes.
            map.removeEntry(node, true);
            return true;
         }
      }
   }

   @Override
   public final int size() {
      return this.backingMap.size;
   }
}
