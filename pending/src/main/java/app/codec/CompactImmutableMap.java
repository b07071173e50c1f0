/*
 * An immutable set of the entries of an ImmutableArrayMap, with count key-value pairs stored
 * alternately in one values array. Membership is checked through the map's get. Iteration and
 * copying go through an EntryListView that is created on first use and cached in cachedList.
 */
package app.codec;

import java.util.Iterator;
import java.util.Map;

public final class CompactImmutableMap extends CachingImmutableSet {
   public final transient int count;
   public final transient ImmutableArrayMap map;
   public final transient Object[] values;

   public CompactImmutableMap(ImmutableArrayMap map, Object[] values, int count) {
      this.map = map;
      this.values = values;
      this.count = count;
   }

   @Override
   public final boolean contains(Object o) {
      // An object is a member only if it is a Map.Entry with a non-null value equal to the map's
      // value for its key. Non-entries and null values give false.
      if (o instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)o;
         Object key = entry.getKey();
         Object value = entry.getValue();
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      ImmutableSequence list = this.cachedList;
      // The view is built once and reused, and copyIntoArray and iterator share the same cached
      // instance.
      if (list == null) {
         list = new EntryListView(this);
         this.cachedList = list;
      }

      return list.copyIntoArray(target);
   }

   @Override
   public final Iterator iterator() {
      ImmutableSequence list = this.cachedList;
      if (list == null) {
         list = new EntryListView(this);
         this.cachedList = list;
      }

      // Iteration starts at position 0 of the entry list.
      return list.listIterator(0);
   }

   @Override
   public final int size() {
      return this.count;
   }
}
