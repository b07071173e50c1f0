/*
 * Orders objects by their own compareTo; non-Comparable arguments throw ClassCastException.
 */
package app.codec;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
  @Override
  public int compare(Object o1, Object o2) {
    return ((Comparable) o1).compareTo((Comparable) o2);
  }
}
