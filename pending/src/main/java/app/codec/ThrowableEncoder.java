/*
 * Holds the shared encoder for ThrowableEvent values. Its static initializer builds field schemas
 * for tags 1 through 4, passing each schemaFor result into the next step, and registers the last
 * map with HashUtils.
 */
package app.codec;

import app.encoding.EncodingContext;
import app.encoding.MessageEncoder;
import app.schema.FieldBuilder;
import app.schema.HashUtils;

import java.util.HashMap;

public final class ThrowableEncoder implements MessageEncoder {
   public static final ThrowableEncoder instance = new ThrowableEncoder();

   static {
      // Builds and registers the field schema for each tag.
      FieldBuilder builder1 = new FieldBuilder(4);
      builder1.tag = 1;
      HashMap m1 = HashUtils.schemaFor(ProtoField.class, builder1.build());
      // Builders for tags 2 to 4 come from d_2.c with the current map and 4. m1 is reassigned each
      // time, so the steps depend on order.
      FieldBuilder builder2 = androidx.activity.result.d_2.c(m1, 4);
      builder2.tag = 2;
      m1 = HashUtils.schemaFor(ProtoField.class, builder2.build());
      FieldBuilder builder3 = androidx.activity.result.d_2.c(m1, 4);
      builder3.tag = 3;
      m1 = HashUtils.schemaFor(ProtoField.class, builder3.build());
      FieldBuilder builder4 = androidx.activity.result.d_2.c(m1, 4);
      builder4.tag = 4;
      m1 = HashUtils.schemaFor(ProtoField.class, builder4.build());
      // Registration happens once, after tag 4.
      HashUtils.register(m1);
   }

   @Override
   public final void encode(Object value, Object context) {
      // These casts throw ClassCastException on other types.
      ThrowableEvent event = (ThrowableEvent)value;
      EncodingContext encoder = (EncodingContext)context;
      throw null;
   }
}
