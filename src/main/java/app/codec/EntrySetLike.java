/*
 * Extends the raw Collection interface with a single asSet method that returns a Set.
 */
package app.codec;

import java.util.Collection;
import java.util.Set;

public interface EntrySetLike extends Collection {
   Set asSet();
}
