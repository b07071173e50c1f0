/*
 * Shared RecordEncoder for UserData records sent to a RecordSink. It has a single ProtoTag field,
 * built when the class loads.
 */
package app.codec;

import encoding.RecordEncoder;
import encoding.RecordSink;

import support.Descriptors;
import support.TagBuilder;

public final class UserEncoder implements RecordEncoder {
    public static final UserEncoder INSTANCE;

    @Override
    public final void encode(Object o, Object o2) {
        UserData userData = (UserData) o;
        RecordSink sink = (RecordSink) o2;
        throw null;
    }

    static {
        INSTANCE = new UserEncoder();
        // Field descriptor tagged 1.
        TagBuilder tag1 = new TagBuilder(4);
        tag1.tag = 1;
        // With only one field there is no chained builder step; tag1's descriptor goes straight to
        // Descriptors.describe.
        Descriptors.describe(Descriptors.properties(ProtoTag.class, tag1.build()));
    }
}
