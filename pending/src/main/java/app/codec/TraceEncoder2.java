/*
 * Singleton encoder for LogEvent values whose static block builds a chain of field descriptors
 * tagged 1 through 6. encode first casts its arguments, so a value of another type fails with
 * ClassCastException.
 */
package app.codec;

import a3.HashUtils;
import a3.ProtobufBuilder;
import tf.Encoder;
import tf.EncoderContext;

public final class TraceEncoder2 implements Encoder {
   public static final TraceEncoder2 INSTANCE;

   static {
      INSTANCE = new TraceEncoder2();
      // For each tag, the descriptor is built, wrapped under ProtoField.class and passed to d_2.c,
      // whose result becomes the builder for the next tag.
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
      builder = androidx.activity.result.d_2.c(HashUtils.singleton(ProtoField.class, builder.build()), 4);
      builder.tag = 6;
      HashUtils.unmodifiable(HashUtils.singleton(ProtoField.class, builder.build()));
   }

   @Override
   public final void encode(Object value, Object context) {
      LogEvent event = (LogEvent)value;
      EncoderContext encoderContext = (EncoderContext)context;
      throw null;
   }
}
