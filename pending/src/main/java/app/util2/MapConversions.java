/*
 * Turns a map into a list of j_2 pairs, one per entry, in the map's iteration order.
 */
package app.util2;

import ac.l9_2;
import vk.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MapConversions extends MapHelpers {
    public static final List mapToList(Map map) {
        int size = map.size();
        EmptyPairList empty = EmptyPairList.INSTANCE;
        // An empty map, or one whose iterator yields nothing, gives the shared EmptyPairList. A
        // single entry goes through l9_2.u0. Two or more entries fill an ArrayList sized to the
        // map, so {a=1, b=2} becomes pairs (a,1) and (b,2).
        if (size != 0) {
            Iterator it = map.entrySet().iterator();
            if (!it.hasNext()) {
                return empty;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (!it.hasNext()) {
                return l9_2.u0(new j_2(entry.getKey(), entry.getValue()));
            }
            ArrayList arrayList = new ArrayList(map.size());
            arrayList.add(new j_2(entry.getKey(), entry.getValue()));
            do {
                Map.Entry entry2 = (Map.Entry) it.next();
                arrayList.add(new j_2(entry2.getKey(), entry2.getValue()));
            } while (it.hasNext());
            return arrayList;
        }
        return empty;
    }
}
