/*
 * Holds the shared encoder for DeviceEvent values. Its static initializer builds field schemas for
 * tags 1 through 12 in order when the class loads. Each step's schemaFor result is passed into the
 * next step, and only the map from the final step is registered with HashUtils.
 */
package app.codec;

import app.encoding.EncodingContext;
import app.encoding.MessageEncoder;
import app.schema.FieldBuilder;
import app.schema.HashUtils;

import java.util.HashMap;

public final class DeviceEncoder implements MessageEncoder {
   /**
    * Created before the static block runs, because static initializers execute in source order.
    */
   public static final DeviceEncoder instance = new DeviceEncoder();

   static {
      // Builds and registers the field schema for each tag.
      FieldBuilder builder1 = new FieldBuilder(4);
      // The tag is set before build() so the built field carries it.
      builder1.tag = 1;
      HashMap m1 = HashUtils.schemaFor(ProtoField.class, builder1.build());
      // From tag 2 onward, each builder comes from d_2.c, which receives the map so far and the
      // same 4 used for the first builder. m1 is reassigned every step, so the sequence is
      // order-dependent.
      FieldBuilder builder2 = androidx.activity.result.d_2.c(m1, 4);
      builder2.tag = 2;
      m1 = HashUtils.schemaFor(ProtoField.class, builder2.build());
      FieldBuilder builder3 = androidx.activity.result.d_2.c(m1, 4);
      builder3.tag = 3;
      m1 = HashUtils.schemaFor(ProtoField.class, builder3.build());
      FieldBuilder builder4 = androidx.activity.result.d_2.c(m1, 4);
      builder4.tag = 4;
      m1 = HashUtils.schemaFor(ProtoField.class, builder4.build());
      FieldBuilder builder5 = androidx.activity.result.d_2.c(m1, 4);
      builder5.tag = 5;
      m1 = HashUtils.schemaFor(ProtoField.class, builder5.build());
      FieldBuilder builder6 = androidx.activity.result.d_2.c(m1, 4);
      builder6.tag = 6;
      m1 = HashUtils.schemaFor(ProtoField.class, builder6.build());
      FieldBuilder builder7 = androidx.activity.result.d_2.c(m1, 4);
      builder7.tag = 7;
      m1 = HashUtils.schemaFor(ProtoField.class, builder7.build());
      FieldBuilder builder8 = androidx.activity.result.d_2.c(m1, 4);
      builder8.tag = 8;
      m1 = HashUtils.schemaFor(ProtoField.class, builder8.build());
      FieldBuilder builder9 = androidx.activity.result.d_2.c(m1, 4);
      builder9.tag = 9;
      m1 = HashUtils.schemaFor(ProtoField.class, builder9.build());
      FieldBuilder builder10 = androidx.activity.result.d_2.c(m1, 4);
      builder10.tag = 10;
      m1 = HashUtils.schemaFor(ProtoField.class, builder10.build());
      FieldBuilder builder11 = androidx.activity.result.d_2.c(m1, 4);
      builder11.tag = 11;
      m1 = HashUtils.schemaFor(ProtoField.class, builder11.build());
      FieldBuilder builder12 = androidx.activity.result.d_2.c(m1, 4);
      builder12.tag = 12;
      m1 = HashUtils.schemaFor(ProtoField.class, builder12.build());
      // Registration happens once, after tag 12, so a new tag must be chained in before this call.
      HashUtils.register(m1);
   }

   @Override
   public final void encode(Object value, Object context) {
      // These casts throw ClassCastException on other types.
      DeviceEvent event = (DeviceEvent)value;
      EncodingContext encoder = (EncodingContext)context;
      throw null;
   }
}
