/*
 * A final class with no fields whose only declared members override equals and hashCode.
 */
package app.codec;

public final class RequestKey {
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
