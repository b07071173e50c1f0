/*
 * Sets up an ObjectEncoder for ComponentSpec values. INSTANCE is constructed before the static
 * block runs, since static initializers run in textual order. That block builds descriptors for
 * tags 1 to 3 in turn and hands only the third built result to HashUtils.component.
 */
package app.navigation;

import app.chain.SpecChain;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.hashing.HashUtils;
import app.specs.SpecBuilder;

public final class ComponentSpecEncoder implements ObjectEncoder {
    public static final ComponentSpecEncoder INSTANCE = new ComponentSpecEncoder();

    static {
        // Builds the field descriptors in tag order.
        SpecBuilder builder = new SpecBuilder(5);
        builder.tag = 1;
        // Each later builder comes from SpecChain.next, which is given the previously built
        // descriptor and the same 5 that sized the first builder.
        SpecBuilder builder2 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder.build()), 5);
        builder2.tag = 2;
        SpecBuilder builder3 = SpecChain.next(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder2.build()), 5);
        builder3.tag = 3;
        HashUtils.component(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder3.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ComponentSpec spec = (ComponentSpec) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
