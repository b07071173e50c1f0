/*
 * Sets up an ObjectEncoder for ImageSpec values. INSTANCE is created first, then the static block
 * chains four descriptors tagged 1 to 4. Each built descriptor yields the next builder through
 * SpecChain.next, and the last one goes to HashUtils.component.
 */
package app.navigation;

import app.chain.SpecChain;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.hashing.HashUtils;
import app.specs.SpecBuilder;

public final class ImageSpecEncoder implements ObjectEncoder {
    public static final ImageSpecEncoder INSTANCE = new ImageSpecEncoder();

    static {
        // Builds the field descriptors in tag order.
        SpecBuilder builder = new SpecBuilder(5);
        builder.tag = 1;
        SpecBuilder builder2 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder.build()), 5);
        builder2.tag = 2;
        SpecBuilder builder3 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder2.build()), 5);
        builder3.tag = 3;
        SpecBuilder builder4 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder3.build()), 5);
        builder4.tag = 4;
        // The fourth, and last, built descriptor is the only one passed to HashUtils.component.
        HashUtils.component(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder4.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ImageSpec spec = (ImageSpec) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
