/*
 * Wraps a fixed options object that k returns. The nested builder gathers options in a mutable set
 * and can be seeded from an existing options object; build turns that set into the options of a
 * new instance.
 */
package app.camera;

import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.f1_2;
import androidx.camera.core.impl.h0_2;
import androidx.camera.core.impl.j1_2;

import y.a0_2;

public class RequestOptionsConfig implements j1_2 {
    public final h0_2 options;

    public RequestOptionsConfig(h0_2 options) {
        this.options = options;
    }

    @Override
    public final h0_2 k() {
        return this.options;
    }

    public static final class ConfigBuilder implements a0_2<RequestOptionsConfig> {
        public final b1_2 mutableOptions = b1_2.E();

        public static ConfigBuilder fromOptions(h0_2 config) {
            ConfigBuilder configBuilder = new ConfigBuilder();
            // config.f receives a SwitchCallback of kind 0 that holds this builder and the source
            // options.
            config.f(new SwitchCallback(0, configBuilder, config));
            return configBuilder;
        }

        @Override // y.a0_2
        public final b1_2 a() {
            return this.mutableOptions;
        }

        public final RequestOptionsConfig build() {
            return new RequestOptionsConfig(f1_2.D(this.mutableOptions));
        }
    }
}
