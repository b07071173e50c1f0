/*
 * Holds the shared encoder for LogEvent values. At class load, its static initializer builds field
 * schemas for tags 1 to 3 and registers the last map with HashUtils.
 */
package app.codec;

import app.encoding.EncodingContext;
import app.encoding.MessageEncoder;
import app.schema.FieldBuilder;
import app.schema.HashUtils;

import java.util.HashMap;

public final class LogEventEncoder implements MessageEncoder {
   public static final LogEventEncoder instance = new LogEventEncoder();

   static {
      // Builds and registers the field schema for each tag.
      FieldBuilder builder1 = new FieldBuilder(4);
      builder1.tag = 1;
      HashMap m1 = HashUtils.schemaFor(ProtoField.class, builder1.build());
      // Tags 2 and 3 get their builders from d_2.c, which is given the current map and 4, so each
      // step chains from the previous schemaFor result.
      FieldBuilder builder2 = androidx.activity.result.d_2.c(m1, 4);
      builder2.tag = 2;
      m1 = HashUtils.schemaFor(ProtoField.class, builder2.build());
      FieldBuilder builder3 = androidx.activity.result.d_2.c(m1, 4);
      builder3.tag = 3;
      m1 = HashUtils.schemaFor(ProtoField.class, builder3.build());
      // A new tag must be chained in before this single registration.
      HashUtils.register(m1);
   }

   @Override
   public final void encode(Object value, Object context) {
      // These casts throw ClassCastException on other types.
      LogEvent event = (LogEvent)value;
      EncodingContext encoder = (EncodingContext)context;
      throw null;
   }
}
