/*
 * Entry-set view of a CompactHashMap. Every operation is forwarded to the map's delegate when
 * delegateOrNull returns one. Otherwise the view reads and edits the map's own table, entries,
 * keys and values arrays.
 */
package app.codec;

import ah.AppModule;
import ge.ColorUtils;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
   public final CompactHashMap map;

   public EntrySet(CompactHashMap map) {
      this.map = map;
   }

   public final void clear() {
      this.map.clear();
   }

   public final boolean contains(Object o) {
      CompactHashMap owner = this.map;
      Map delegate = owner.delegateOrNull();
      if (delegate != null) {
         return delegate.entrySet().contains(o);
      } else {
         if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            // A match needs the key to be present and its stored value to be equal by
            // AppModule.areEqual, so an entry with the right key but a different value counts as
            // absent.
            int index = owner.indexOf(entry.getKey());
            if (index != -1) {
               Object[] values = owner.values;
               values.getClass();
               Object storedValue = values[index];
               Object entryValue = entry.getValue();
               if (AppModule.areEqual(storedValue, entryValue)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   public final Iterator iterator() {
      CompactHashMap owner = this.map;
      Map delegate = owner.delegateOrNull();
      return delegate != null ? delegate.entrySet().iterator() : new Analytics(owner);
   }

   public final boolean remove(Object o) {
      CompactHashMap owner = this.map;
      Map delegate = owner.delegateOrNull();
      if (delegate != null) {
         return delegate.entrySet().remove(o);
      } else {
         if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            // Before the arrays are allocated there is nothing to search, so removal reports
            // false.
            if (owner.needsAllocArrays()) {
               return false;
            }

            // The low five bits of metadata hold the table's bit count. With 4 there, the mask is
            // (1 << 4) - 1 = 15.
            int mask = (1 << (owner.metadata & 31)) - 1;
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object table = owner.table;
            table.getClass();
            int[] entries = owner.entries;
            entries.getClass();
            Object[] keys = owner.keys;
            keys.getClass();
            Object[] values = owner.values;
            values.getClass();
            int index = ColorUtils.remove(key, value, mask, table, entries, keys, values);
            if (index != -1) {
               owner.moveLastEntry(index, mask);
               --owner.size;
               // Adding 32 changes only the bits above the low five, so the mask bits read on the
               // next call stay intact.
               owner.metadata += 32;
               return true;
            }
         }

         return false;
      }
   }

   public final int size() {
      return this.map.size();
   }
}
