/*
 * A WrappedValueList that also carries the RandomAccess marker, and WrappedListMultimapMap.get
 * returns it when the stored list is RandomAccess.
 */
package app.codec;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomAccessList extends WrappedValueList implements RandomAccess {
   public WrappedRandomAccessList(MapBackedMultimap owner, Object key, List values, WrappedParent parent) {
      super(owner, key, values, parent);
   }
}
