/*
 * An indexed list view over a CompactMap's values array that reads each element directly by index.
 */
package app.codec;

import app.navigation.AbstractIndexedList;

public final class BackedValueList extends AbstractIndexedList {
   public final CompactMap backing;

   public BackedValueList(CompactMap backing) {
      super(backing);
      this.backing = backing;
   }

   @Override
   public final Object elementAt(int index) {
      Object[] values = this.backing.values;
      // Throws NullPointerException when the values array is null.
      values.getClass();
      return values[index];
   }
}
