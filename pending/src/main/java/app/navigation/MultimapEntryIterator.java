/*
 * Walks a multimap's backing map, yielding for each key a MapEntry whose value is a wrapped view
 * of that key's list. remove deletes the current key, lowers the multimap's totalSize and clears
 * the old values, so next must precede every remove.
 */
package app.navigation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class MultimapEntryIterator implements Iterator {
    public Collection currentCollection;
    public final MultimapEntries owner;
    public final Iterator delegate;

    public MultimapEntryIterator(MultimapEntries multimapEntries) {
        this.owner = multimapEntries;
        this.delegate = multimapEntries.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        WrappedCollection subList;
        Map.Entry entry = (Map.Entry) this.delegate.next();
        this.currentCollection = (Collection) entry.getValue();
        Object key = entry.getKey();
        MapBasedMultimap multimap = (MapBasedMultimap) this.owner.multimap;
        Collection collection = (Collection) entry.getValue();
        multimap.getClass();
        // Values are cast to List, so a multimap holding non-list values fails here with
        // ClassCastException; RandomAccess lists get the random-access wrapper.
        List list = (List) collection;
        if (list instanceof RandomAccess) {
            subList = new WrappedRandomAccessList(multimap, key, list, null);
        } else {
            subList = new WrappedCollection(multimap, key, list, null);
        }
        return new MapEntry(key, subList);
    }

    @Override
    public final void remove() {
        if (this.currentCollection == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        this.delegate.remove();
        Multimap multimap = this.owner.multimap;
        // Read before clear, so the removed key's real count is subtracted; a key holding 3 values
        // lowers totalSize by 3.
        int size = this.currentCollection.size();
        multimap.totalSize -= size;
        this.currentCollection.clear();
        // Nulling this makes a second remove without next throw IllegalStateException.
        this.currentCollection = null;
    }
}
