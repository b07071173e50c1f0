/*
 * Shared RecordEncoder for ResourceData records written to a RecordSink. Loading the class creates
 * INSTANCE, then builds ProtoTag descriptors for tags 1 to 6. Each builder after the first is
 * derived from the previous tag's built descriptor wrapped by Descriptors.properties.
 */
package app.codec;

import encoding.RecordEncoder;
import encoding.RecordSink;

import support.Descriptors;
import support.TagBuilder;

public final class ResourceEncoder implements RecordEncoder {
    public static final ResourceEncoder INSTANCE;

    @Override
    public final void encode(Object o, Object o2) {
        ResourceData resourceData = (ResourceData) o;
        RecordSink sink = (RecordSink) o2;
        throw null;
    }

    static {
        INSTANCE = new ResourceEncoder();
        // Field descriptors tagged 1 to 6.
        TagBuilder tag1 = new TagBuilder(4);
        tag1.tag = 1;
        // Tag numbers are assigned right after each builder is made and before build(), so the
        // chain yields tags 1, 2, 3 and so on in order.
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
        // The last link, tag 6, is the only descriptor handed straight to Descriptors.describe.
        Descriptors.describe(Descriptors.properties(ProtoTag.class, tag6.build()));
    }
}
