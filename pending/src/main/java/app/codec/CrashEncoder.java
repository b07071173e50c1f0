/*
 * Shared RecordEncoder for CrashData written to a RecordSink. Loading the class creates INSTANCE
 * and then builds ProtoTag descriptors for tags 1 to 3 as one chain.
 */
package app.codec;

import encoding.RecordEncoder;
import encoding.RecordSink;

import support.Descriptors;
import support.TagBuilder;

public final class CrashEncoder implements RecordEncoder {
    public static final CrashEncoder INSTANCE;

    @Override
    public final void encode(Object o, Object o2) {
        CrashData crashData = (CrashData) o;
        RecordSink sink = (RecordSink) o2;
        throw null;
    }

    static {
        INSTANCE = new CrashEncoder();
        // Field descriptors tagged 1 to 3.
        TagBuilder tag1 = new TagBuilder(4);
        tag1.tag = 1;
        // The built tag is wrapped by Descriptors.properties for ProtoTag, and that result is
        // passed on to produce the next TagBuilder, so tags are built strictly in order.
        TagBuilder tag2 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag1.build()), 4);
        tag2.tag = 2;
        TagBuilder tag3 = androidx.activity.result.d_2.c(Descriptors.properties(ProtoTag.class, tag2.build()), 4);
        tag3.tag = 3;
        Descriptors.describe(Descriptors.properties(ProtoTag.class, tag3.build()));
    }
}
