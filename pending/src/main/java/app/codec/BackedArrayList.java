/*
 * An indexed list view over a CompactMap's keys array, where each index reads the key straight
 * from that array.
 */
package app.codec;

import app.navigation.AbstractIndexedList;

public final class BackedArrayList extends AbstractIndexedList {
   public final CompactMap backing;

   public BackedArrayList(CompactMap backing) {
      super(backing);
      this.backing = backing;
   }

   @Override
   public final Object elementAt(int index) {
      Object[] keys = this.backing.keys;
      // Throws NullPointerException when the keys array is null.
      keys.getClass();
      return keys[index];
   }
}
