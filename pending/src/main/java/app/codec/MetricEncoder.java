/*
 * Holds the shared encoder for MetricEvent values. Loading the class builds a single field schema
 * with tag 1 and registers it with HashUtils.
 */
package app.codec;

import app.encoding.EncodingContext;
import app.encoding.MessageEncoder;
import app.schema.FieldBuilder;
import app.schema.HashUtils;

import java.util.HashMap;

public final class MetricEncoder implements MessageEncoder {
   public static final MetricEncoder instance = new MetricEncoder();

   static {
      // Builds and registers the field schema for each tag.
      FieldBuilder builder1 = new FieldBuilder(4);
      // The tag is set before build() so the field carries it.
      builder1.tag = 1;
      HashMap m1 = HashUtils.schemaFor(ProtoField.class, builder1.build());
      HashUtils.register(m1);
   }

   @Override
   public final void encode(Object value, Object context) {
      // These casts throw ClassCastException on other types.
      MetricEvent event = (MetricEvent)value;
      EncodingContext encoder = (EncodingContext)context;
      throw null;
   }
}
