/*
 * Supplies the Set operations for an entry-set view whose concrete subclass is MapEntrySet; every
 * method casts this to MapEntrySet to reach the backing map, so any other subclass fails with
 * ClassCastException. Size, emptiness and clear go straight to that map, while bulk removal and
 * retention try the general path first and fall back to per-entry work.
 */
package app.navigation;

import app.registry.EncoderRegistry;
import app.util.ColorUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class EntrySetView extends AbstractMapView {
    public EntrySetView() {
        super(0);
    }

    @Override
    public final void clear() {
        ((MapEntrySet) this).map.clear();
    }

    @Override
    public abstract boolean contains(Object obj);

    @Override
    public final boolean isEmpty() {
        return ((MapEntrySet) this).map.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // getClass() dereferences the argument, so a null collection fails with
        // NullPointerException before anything is removed.
        collection.getClass();
        try {
            return ColorUtils.removeAllImpl(this, collection);
        } catch (UnsupportedOperationException unused) {
            Iterator it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                z |= ((MapEntrySet) this).remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Sizes the HashSet for the 0.75 load factor, for example 10 elements give 10 / 0.75 +
            // 1 = 14; sizes below 3 just add one, and sizes from 2^30 up cap at Integer.MAX_VALUE.
            int size = collection.size();
            if (size < 3) {
                EncoderRegistry.checkElementIndex(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) (size / 0.75f + 1.0f);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object next : collection) {
                if (contains(next) && (next instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) next).getKey());
                }
            }
            // Retaining the collected keys in the multimap's key set drops every entry whose key
            // was not matched.
            return ((AbstractMapView) ((MapEntrySet) this).map.multimap.keySet()).retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return ((MapEntrySet) this).map.size();
    }
}
