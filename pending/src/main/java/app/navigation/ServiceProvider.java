/*
 * One stateless class serves as three callbacks; its three shared instances are interchangeable,
 * and what each does depends on the interface method called. apply returns its argument cast to
 * byte[], create builds a ContextCodec from the container's Context, and get returns a value from
 * a static accessor chain.
 */
package app.navigation;

import android.content.Context;

import app.codec.ContextCodec;
import app.components.ComponentContainer;
import app.components.Provider;
import app.flags.Lists;
import app.flags.Supplier;
import app.functions.Transformer;

import java.util.List;

public final class ServiceProvider implements Transformer, Provider, Supplier {
    public static final ServiceProvider BYTES_IDENTITY = new ServiceProvider();
    public static final ServiceProvider CONTEXT_FACTORY = new ServiceProvider();
    public static final ServiceProvider LIST_SUPPLIER = new ServiceProvider();

    @Override
    public Object apply(Object obj) {
        // A non-byte[] argument throws ClassCastException instead of passing through.
        return (byte[]) obj;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return new ContextCodec(componentContainer.get(Context.class));
    }

    @Override
    public Object get() {
        List list = Lists.EMPTY;
        return com.google.android.gms.internal.measurement.u8_2.b.zza().l();
    }
}
