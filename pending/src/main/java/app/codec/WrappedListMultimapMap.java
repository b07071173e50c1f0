/*
 * A map view of a list-valued multimap, backed by a map from keys to collections that is either
 * the owner's whole map or a different one. get hands out WrappedValueList or
 * WrappedRandomAccessList views tied to the owner and key. clear and remove keep the owner's
 * totalSize in step with the elements they drop. Lookups turn ClassCastException and
 * NullPointerException into an absent result.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class WrappedListMultimapMap extends AbstractCacheMap {
   public final transient Map map;
   public final MapBackedMultimap owner;

   public WrappedListMultimapMap(MapBackedMultimap owner, Map map) {
      super();
      this.owner = owner;
      this.map = map;
   }

   @Override
   public final void clear() {
      MapBackedMultimap owner = this.owner;
      Map ownerMap = owner.map;
      Map map = this.map;
      // When this view wraps the owner's whole map, every stored collection is cleared, the map is
      // emptied and totalSize is set to 0 in one pass. Clearing the collections first means
      // anything still holding one sees it empty. Otherwise, entries are removed one by one
      // through WrappedCollectionIterator's remove.
      if (map == ownerMap) {
         Iterator iterator = ownerMap.values().iterator();

         while(iterator.hasNext()) {
            ((Collection)iterator.next()).clear();
         }

         ownerMap.clear();
         owner.totalSize = 0;
      } else {
         WrappedCollectionIterator iterator = new WrappedCollectionIterator(this);

         while(iterator.hasNext()) {
            iterator.next();
            iterator.remove();
         }

      }
   }

   @Override
   public final boolean containsKey(Object key) {
      Map map = this.map;
      // This check sits outside the try, so a null map still throws NullPointerException instead
      // of returning false.
      map.getClass();
      boolean contains = false;

      boolean result;
      // A key of the wrong type, or a null key the map rejects, yields false instead of an
      // exception.
      try {
         result = map.containsKey(key);
      } catch (ClassCastException e) {
         return contains;
      } catch (NullPointerException e) {
         return contains;
      }

      contains = result;
      return contains;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Equal to itself or to any object the wrapped map equals. hashCode also uses the map, so
      // the two stay consistent.
      if (this != other && !this.map.equals(other)) {
         same = false;
      } else {
         same = true;
      }

      return same;
   }

   @Override
   public final Object get(Object key) {
      Map map = this.map;
      map.getClass();

      Object value;
      try {
         value = map.get(key);
      } catch (ClassCastException e) {
         return null;
      } catch (NullPointerException e) {
         return null;
      }

      Collection collection = (Collection)value;
      // A missing key returns null, not an empty list.
      if (collection == null) {
         return null;
      }

      // The owner must be a ListMultimapBase and the stored collection must be a List, or these
      // casts throw ClassCastException.
      ListMultimapBase owner = (ListMultimapBase)this.owner;
      owner.getClass();
      List list = (List)collection;
      // The view's type follows the stored list: an ArrayList, which implements RandomAccess, gets
      // a WrappedRandomAccessList.
      if (list instanceof RandomAccess) {
         return new WrappedRandomAccessList(owner, key, list, (WrappedParent)null);
      } else {
         return new WrappedValueList(owner, key, list, (WrappedParent)null);
      }
   }

   @Override
   public final int hashCode() {
      return this.map.hashCode();
   }

   @Override
   public final Set keySet() {
      // The key set is supplied by the owner.
      return this.owner.createKeySet();
   }

   @Override
   public final Object remove(Object key) {
      // A missing key returns null and leaves totalSize unchanged.
      Collection removed = (Collection)this.map.remove(key);
      if (removed == null) {
         return null;
      } else {
         MapBackedMultimap owner = this.owner;
         ((ArrayListBackedMultimap)owner).getClass();
         // The capacity of 3 is only a starting size, and addAll grows the list as needed.
         ArrayList copy = new ArrayList(3);
         copy.addAll(removed);
         int count = removed.size();
         // Removing a key that held 4 values lowers totalSize by 4.
         owner.totalSize -= count;
         // The original collection is cleared after copying, so views still holding it see it
         // empty while the caller gets the copy.
         removed.clear();
         return copy;
      }
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public final String toString() {
      return this.map.toString();
   }
}
