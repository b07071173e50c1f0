/*
 * Overrides equals and hashCode; calling either throws NullPointerException.
 */
package app.codec;

public final class Stub {
   public final boolean equals(Object other) {
      throw null;
   }

   public final int hashCode() {
      throw null;
   }
}
