/*
 * Base AbstractMap that creates its entry-set and values views on first request and keeps them in
 * transient fields, so every later call returns the same view object.
 */
package app.codec;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractCacheMap<K, V> extends AbstractMap<K, V> {
    public transient EntrySet2 entries;
    public transient ValueCollection valueCollection;

    @Override
    public final Set entrySet() {
        Set entrySet = this.entries;
        // The cast means only a CacheMapImpl subclass can call this without a ClassCastException
        // on first use.
        return entrySet == null ? this.entries = new EntrySet2((CacheMapImpl) this) : entrySet;
    }

    @Override
    public final Collection values() {
        ValueCollection collection = this.valueCollection;
        if (collection == null) {
            collection = new ValueCollection(this);
            this.valueCollection = collection;
        }
        return collection;
    }
}
