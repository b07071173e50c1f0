/*
 * An iterator over the FeedRepositoryImpl held in a j10's b field, whose next() returns the key of
 * the node yielded by b().
 */
package app.codec;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.j10;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.k10;

public final class EntryValueIterator extends k10 {
   public EntryValueIterator(j10 view) {
      super((FeedRepositoryImpl)view.b);
   }

   @Override
   public final Object next() {
      return this.b().key;
   }
}
