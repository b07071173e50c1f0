/*
 * Singleton encoder for ClientMetrics values whose static block builds field descriptors tagged 1
 * through 4. encode first casts its arguments, so a value of another type fails with
 * ClassCastException.
 */
package app.codec;

import a3.HashUtils;
import a3.ProtobufBuilder;
import tf.Encoder;
import tf.EncoderContext;

public final class SpanEncoder implements Encoder {
   public static final SpanEncoder INSTANCE;

   static {
      INSTANCE = new SpanEncoder();
      // Each tag's descriptor is wrapped under ProtoField.class and handed to d_2.c, which returns
      // the builder for the next tag.
      ProtobufBuilder builder = new ProtobufBuilder(4);
      builder.tag = 1;
      builder = androidx.activity.result.d_2.c(HashUtils.singleton(ProtoField.class, builder.build()), 4);
      builder.tag = 2;
      builder = androidx.activity.result.d_2.c(HashUtils.singleton(ProtoField.class, builder.build()), 4);
      builder.tag = 3;
      builder = androidx.activity.result.d_2.c(HashUtils.singleton(ProtoField.class, builder.build()), 4);
      builder.tag = 4;
      HashUtils.unmodifiable(HashUtils.singleton(ProtoField.class, builder.build()));
   }

   @Override
   public final void encode(Object value, Object context) {
      ClientMetrics metrics = (ClientMetrics)value;
      EncoderContext encoderContext = (EncoderContext)context;
      throw null;
   }
}
