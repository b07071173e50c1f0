/*
 * Sets up an ObjectEncoder for Frame values. INSTANCE is constructed first. The static block then
 * builds descriptors for tags 1, 2 and 3 through SpecChain.next and registers the final one with
 * HashUtils.component.
 */
package app.navigation;

import app.chain.SpecChain;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.hashing.HashUtils;
import app.specs.SpecBuilder;

public final class FrameEncoder implements ObjectEncoder {
    public static final FrameEncoder INSTANCE = new FrameEncoder();

    static {
        // Builds the field descriptors in tag order.
        SpecBuilder builder = new SpecBuilder(5);
        builder.tag = 1;
        // Each step passes the built descriptor for the current tag into SpecChain.next to get the
        // builder for the next tag.
        SpecBuilder builder2 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder.build()), 5);
        builder2.tag = 2;
        SpecBuilder builder3 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder2.build()), 5);
        builder3.tag = 3;
        HashUtils.component(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder3.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Frame frame = (Frame) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
