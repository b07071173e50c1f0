/*
 * Cache contract: remove an entry given a key and a Long, list the keys, view as a Map.
 */
package app.codec;

import java.util.Map;
import java.util.Set;

public interface MapCache {
    boolean removeEntry(Object key, Long value);

    Set keys();

    Map asMap();
}
