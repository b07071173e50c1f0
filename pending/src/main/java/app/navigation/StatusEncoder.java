/*
 * Sets up an ObjectEncoder for Status values. INSTANCE is created first, then the static block
 * builds a single descriptor with tag 1 and passes it straight to HashUtils.component, without any
 * SpecChain step.
 */
package app.navigation;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.hashing.HashUtils;
import app.specs.SpecBuilder;

public final class StatusEncoder implements ObjectEncoder {
    public static final StatusEncoder INSTANCE = new StatusEncoder();

    static {
        // Builds the field descriptor for the single tag.
        SpecBuilder builder = new SpecBuilder(5);
        builder.tag = 1;
        HashUtils.component(com.google.android.gms.internal.measurement.u4.h(Encoded.class, builder.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Status status = (Status) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
