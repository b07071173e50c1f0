/*
 * Sets up an ObjectEncoder for ErrorDetail values. INSTANCE is created before the static block,
 * and that block then chains five field descriptors tagged 1 through 5 in order. Only the fifth
 * built descriptor is passed to HashUtils.component; each earlier one feeds the next
 * SpecChain.next call.
 */
package app.navigation;

import app.chain.SpecChain;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.hashing.HashUtils;
import app.specs.SpecBuilder;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    static {
        // Builds the field descriptors in tag order.
        SpecBuilder builder = new SpecBuilder(5);
        builder.tag = 1;
        // SpecChain.next takes the descriptor just built and the size 5 used for the first
        // builder, and returns the builder whose tag is set on the following line.
        SpecBuilder builder2 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder.build()), 5);
        builder2.tag = 2;
        SpecBuilder builder3 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder2.build()), 5);
        builder3.tag = 3;
        SpecBuilder builder4 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder3.build()), 5);
        builder4.tag = 4;
        SpecBuilder builder5 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder4.build()), 5);
        builder5.tag = 5;
        HashUtils.component(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder5.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ErrorDetail detail = (ErrorDetail) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
