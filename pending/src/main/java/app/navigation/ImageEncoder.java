/*
 * Sets up an ObjectEncoder for Image values with six field descriptors, tagged 1 through 6.
 * INSTANCE is created before the static block runs. The block hands each built descriptor to
 * SpecChain.next to obtain the next builder, so descriptors are produced strictly in tag order.
 */
package app.navigation;

import app.chain.SpecChain;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.hashing.HashUtils;
import app.specs.SpecBuilder;

public final class ImageEncoder implements ObjectEncoder {
    public static final ImageEncoder INSTANCE = new ImageEncoder();

    static {
        // Builds the field descriptors in tag order.
        SpecBuilder builder = new SpecBuilder(5);
        builder.tag = 1;
        // Each SpecChain.next call repeats the size 5 given to the first SpecBuilder.
        SpecBuilder builder2 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder.build()), 5);
        builder2.tag = 2;
        SpecBuilder builder3 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder2.build()), 5);
        builder3.tag = 3;
        SpecBuilder builder4 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder3.build()), 5);
        builder4.tag = 4;
        SpecBuilder builder5 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder4.build()), 5);
        builder5.tag = 5;
        SpecBuilder builder6 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder5.build()), 5);
        builder6.tag = 6;
        // Only the sixth descriptor reaches HashUtils.component; the first five are consumed by
        // the chain.
        HashUtils.component(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder6.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Image image = (Image) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
