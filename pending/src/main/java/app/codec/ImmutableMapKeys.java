/*
 * Key view of an ImmutableMap. Membership goes through the map's lookup, iteration and array
 * copying go through the paired list, and size comes from the map.
 */
package app.codec;

import java.util.Iterator;

public final class ImmutableMapKeys extends ImmutableCollection {
   public final transient ImmutableList list;
   public final transient ImmutableMap map;

   public ImmutableMapKeys(ImmutableMap map, RegularImmutableList list) {
      this.map = map;
      this.list = list;
   }

   public final boolean contains(Object key) {
      return this.map.get(key) != null;
   }

   public final int e(Object[] array) {
      return this.list.e(array);
   }

   public final Iterator iterator() {
      return this.list.listIterator(0);
   }

   public final int size() {
      return this.map.size();
   }
}
