/*
 * Adapts an iterator of Map.Entry objects into an iterator over their values; an element that is
 * not an entry fails with ClassCastException in transform.
 */
package app.navigation;

import java.util.Iterator;
import java.util.Map;

public final class MapValuesIterator extends AbstractTransformIterator {
    public MapValuesIterator(Iterator iterator) {
        super(iterator, 0);
    }

    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
