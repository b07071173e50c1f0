/*
 * Writes a PerformanceMetric as five named fields: duration, then handled, partially handled and
 * unhandled error counts, then the HTTP response code. The static block pairs each field name with
 * a schema from withSchema, built by a separate FieldBuilder that carries tags 1 to 5. encode puts
 * the fields in that tag order. No map is registered with HashUtils here.
 */
package app.codec;

import app.encoding.EncodingContext;
import app.encoding.FieldKey;
import app.encoding.MessageEncoder;
import app.schema.FieldBuilder;
import app.schema.HashUtils;
import app.schema.ImageViewLoader;

import java.io.IOException;
import java.util.HashMap;

public final class PerformanceMetricEncoder implements MessageEncoder {
   public static final FieldKey durationMsKey;
   public static final PerformanceMetricEncoder instance = new PerformanceMetricEncoder();
   public static final FieldKey httpResponseCodeKey;
   public static final FieldKey partiallyHandledErrorsKey;
   public static final FieldKey handledErrorsKey;
   public static final FieldKey unhandledErrorsKey;

   static {
      // Each key gets its own fresh builder instead of one chained from the previous map.
      FieldBuilder builder1 = new FieldBuilder(4);
      builder1.tag = 1;
      HashMap schema1 = HashUtils.schemaFor(ProtoField.class, builder1.build());
      // durationMs takes tag 1, and FieldKey holds the name alongside the wrapped schema.
      durationMsKey = new FieldKey("durationMs", ImageViewLoader.withSchema(schema1));
      FieldBuilder builder2 = new FieldBuilder(4);
      builder2.tag = 2;
      HashMap schema2 = HashUtils.schemaFor(ProtoField.class, builder2.build());
      handledErrorsKey = new FieldKey("handledErrors", ImageViewLoader.withSchema(schema2));
      FieldBuilder builder3 = new FieldBuilder(4);
      builder3.tag = 3;
      HashMap schema3 = HashUtils.schemaFor(ProtoField.class, builder3.build());
      partiallyHandledErrorsKey = new FieldKey("partiallyHandledErrors", ImageViewLoader.withSchema(schema3));
      FieldBuilder builder4 = new FieldBuilder(4);
      builder4.tag = 4;
      HashMap schema4 = HashUtils.schemaFor(ProtoField.class, builder4.build());
      unhandledErrorsKey = new FieldKey("unhandledErrors", ImageViewLoader.withSchema(schema4));
      FieldBuilder builder5 = new FieldBuilder(4);
      builder5.tag = 5;
      HashMap schema5 = HashUtils.schemaFor(ProtoField.class, builder5.build());
      httpResponseCodeKey = new FieldKey("httpResponseCode", ImageViewLoader.withSchema(schema5));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // These casts throw ClassCastException on other types.
      PerformanceMetric metric = (PerformanceMetric)value;
      EncodingContext encoder = (EncodingContext)context;
      // Writes follow tags 1 to 5. If put throws IOException, the exception propagates and the
      // remaining fields are not written.
      encoder.put(durationMsKey, metric.durationMs);
      encoder.put(handledErrorsKey, metric.handledErrors);
      encoder.put(partiallyHandledErrorsKey, metric.partiallyHandledErrors);
      encoder.put(unhandledErrorsKey, metric.unhandledErrors);
      encoder.put(httpResponseCodeKey, metric.httpResponseCode);
   }
}
