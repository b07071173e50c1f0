/*
 * Holds the shared encoder for ApplicationEvent values, and its static initializer builds field
 * schemas for tags 1 through 6 when the class loads. Each step's schemaFor result is fed into the
 * next, and only the map from the last step is registered with HashUtils.
 */
package app.codec;

import app.encoding.EncodingContext;
import app.encoding.MessageEncoder;
import app.schema.FieldBuilder;
import app.schema.HashUtils;

import java.util.HashMap;

public final class ApplicationEncoder implements MessageEncoder {
   /**
    * Created before the static block runs, because static initializers execute in source order.
    */
   public static final ApplicationEncoder instance = new ApplicationEncoder();

   static {
      // Builds and registers the field schema for each tag.
      FieldBuilder builder1 = new FieldBuilder(4);
      builder1.tag = 1;
      HashMap m1 = HashUtils.schemaFor(ProtoField.class, builder1.build());
      // From tag 2 on, the builder comes from d_2.c, which is given the current map and the same 4
      // as the first builder. m1 is reassigned at every step, so the steps depend on order.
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
      // Registration happens once, with the map from tag 6, so any new tag must be chained in
      // before this call.
      HashUtils.register(m1);
   }

   @Override
   public final void encode(Object value, Object context) {
      // These casts throw ClassCastException when given other types.
      ApplicationEvent event = (ApplicationEvent)value;
      EncodingContext encoder = (EncodingContext)context;
      throw null;
   }
}
