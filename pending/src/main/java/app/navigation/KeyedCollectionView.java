/*
 * A collection view over a map's keys: membership, emptiness and size come straight from the
 * wrapped map, and a null map fails in the constructor through getClass().
 */
package app.navigation;

import java.util.Map;

public class KeyedCollectionView extends AbstractMapView {
    public final Map map;

    public KeyedCollectionView(Map map) {
        super(0);
        map.getClass();
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
