/*
 * An iterator over the map behind an EntrySetView, whose next() returns whatever the inherited b()
 * yields.
 */
package app.codec;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.k10;

public final class EntrySetIterator extends k10 {
   public EntrySetIterator(EntrySetView view) {
      super(view.backingMap);
   }

   @Override
   public final Object next() {
      return this.b();
   }
}
