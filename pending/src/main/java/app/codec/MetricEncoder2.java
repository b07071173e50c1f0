/*
 * Singleton encoder for SessionEvent values whose static block builds a chain of field descriptors
 * tagged 1 through 5. encode first casts its arguments, so a value of another type fails with
 * ClassCastException.
 */
package app.codec;

import a3.HashUtils;
import a3.ProtobufBuilder;
import tf.Encoder;
import tf.EncoderContext;

public final class MetricEncoder2 implements Encoder {
   public static final MetricEncoder2 INSTANCE;

   static {
      INSTANCE = new MetricEncoder2();
      // Each step sets the next tag, builds the descriptor, wraps it keyed by ProtoField.class,
      // and passes it to d_2.c, which returns the builder for the following tag.
      ProtobufBuilder builder = new ProtobufBuilder(4);
      builder.tag = 1;
      builder = androidx.activity.result.d_2.c(HashUtils.singleton(ProtoField.class, builder.build()), 4);
      builder.tag = 2;
      builder = androidx.activity.result.d_2.c(HashUtils.singleton(ProtoField.class, builder.build()), 4);
      builder.tag = 3;
      builder = androidx.activity.result.d_2.c(HashUtils.singleton(ProtoField.class, builder.build()), 4);
      builder.tag = 4;
      builder = androidx.activity.result.d_2.c(HashUtils.singleton(ProtoField.class, builder.build()), 4);
      builder.tag = 5;
      HashUtils.unmodifiable(HashUtils.singleton(ProtoField.class, builder.build()));
   }

   @Override
   public final void encode(Object value, Object context) {
      SessionEvent event = (SessionEvent)value;
      EncoderContext encoderContext = (EncoderContext)context;
      throw null;
   }
}
