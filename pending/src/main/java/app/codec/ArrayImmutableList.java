/*
 * An immutable sequence over the first size slots of a shared object array. The array is kept as
 * given, not copied, and backingArray, arrayStart and arrayEnd expose it with bounds 0 to size.
 */
package app.codec;

import app.common.AppModule;

public final class ArrayImmutableList extends ImmutableSequence {
   public static final ArrayImmutableList EMPTY;
   public final transient Object[] elements;
   public final transient int size;

   static {
      // A shared empty instance with size 0 and a zero-length array.
      EMPTY = new ArrayImmutableList(0, new Object[0]);
   }

   public ArrayImmutableList(int size, Object[] elements) {
      // The array is stored as given, so later writes to it show through this list.
      this.elements = elements;
      this.size = size;
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      // Copies slots 0 to size-1 to the front of target, which must hold at least size slots, and
      // returns size, e.g. 3 for three elements.
      System.arraycopy(this.elements, 0, target, 0, this.size);
      return this.size;
   }

   @Override
   public final Object get(int index) {
      AppModule.checkIndex(index, this.size);
      Object element = this.elements[index];
      // getClass() throws NullPointerException if the slot holds null.
      element.getClass();
      return element;
   }

   @Override
   public final int arrayEnd() {
      return this.size;
   }

   @Override
   public final int arrayStart() {
      return 0;
   }

   @Override
   public final Object[] backingArray() {
      return this.elements;
   }

   @Override
   public final int size() {
      return this.size;
   }
}
