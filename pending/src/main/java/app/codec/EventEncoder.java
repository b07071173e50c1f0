/*
 * Shared RecordEncoder for EventData records written to a RecordSink, the widest of these encoders
 * with ten fields. Class loading creates INSTANCE first, then builds ProtoTag descriptors 1
 * through 10 as a chain. Each step builds the current tag, wraps it with Descriptors.properties,
 * and uses that result to produce the builder for the next tag.
 */
package app.codec;

import encoding.RecordEncoder;
import encoding.RecordSink;

import support.Descriptors;
import support.TagBuilder;

public final class EventEncoder implements RecordEncoder {
    public static final EventEncoder INSTANCE;

    @Override
    public final void encode(Object data, Object ctx) {
        EventData eventData = (EventData) data;
        RecordSink sink = (RecordSink) ctx;
        throw null;
    }

    static {
        INSTANCE = new EventEncoder();
        // Field descriptors tagged 1 to 10.
        TagBuilder tag1 = new TagBuilder(4);
        // Only tag1 comes from a constructor; every later builder comes from the previous tag's
        // wrapped descriptor.
        tag1.tag = 1;
        // Each builder's tag number must be set before build() is called on it in the next line,
        // or the descriptor would carry the builder's default tag.
        TagBuilder tag2 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag1.build()), 4);
        tag2.tag = 2;
        TagBuilder tag3 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag2.build()), 4);
        tag3.tag = 3;
        TagBuilder tag4 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag3.build()), 4);
        tag4.tag = 4;
        TagBuilder tag5 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag4.build()), 4);
        tag5.tag = 5;
        TagBuilder tag6 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag5.build()), 4);
        tag6.tag = 6;
        TagBuilder tag7 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag6.build()), 4);
        tag7.tag = 7;
        TagBuilder tag8 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag7.build()), 4);
        tag8.tag = 8;
        TagBuilder tag9 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag8.build()), 4);
        tag9.tag = 9;
        TagBuilder tag10 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag9.build()), 4);
        tag10.tag = 10;
        // The chain ends here: tag 10's descriptor is the only one passed straight to
        // Descriptors.describe.
        Descriptors.describe(Descriptors.properties(ProtoTag.class, tag10.build()));
    }
}
