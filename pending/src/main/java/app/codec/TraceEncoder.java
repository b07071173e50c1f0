/*
 * Holds the shared encoder for TraceEvent values. Its static initializer builds field schemas for
 * tags 1 and 2 and registers the second map with HashUtils.
 */
package app.codec;

import app.encoding.EncodingContext;
import app.encoding.MessageEncoder;
import app.schema.FieldBuilder;
import app.schema.HashUtils;

import java.util.HashMap;

public final class TraceEncoder implements MessageEncoder {
   public static final TraceEncoder instance = new TraceEncoder();

   static {
      // Builds and registers the field schema for each tag.
      FieldBuilder builder1 = new FieldBuilder(4);
      builder1.tag = 1;
      HashMap m1 = HashUtils.schemaFor(ProtoField.class, builder1.build());
      // The tag-2 builder comes from d_2.c with the tag-1 map and 4.
      FieldBuilder builder2 = androidx.activity.result.d_2.c(m1, 4);
      builder2.tag = 2;
      m1 = HashUtils.schemaFor(ProtoField.class, builder2.build());
      HashUtils.register(m1);
   }

   @Override
   public final void encode(Object value, Object context) {
      // These casts throw ClassCastException on other types.
      TraceEvent event = (TraceEvent)value;
      EncodingContext encoder = (EncodingContext)context;
      throw null;
   }
}
