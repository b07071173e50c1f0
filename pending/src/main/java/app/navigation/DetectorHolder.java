/*
 * Wraps a DetectorClient created for a given Android Context with options whose api is
 * "mlkit:vision", next to an AtomicLong that starts at -1.
 */
package app.navigation;

import android.content.Context;

import app.common.DetectorOptions;
import app.telemetry.DetectorClient;

import java.util.concurrent.atomic.AtomicLong;

public final class DetectorHolder {
    public final AtomicLong lastId = new AtomicLong(-1);
    public final DetectorClient client;

    public DetectorHolder(Context context) {
        // Reading the default makes sure the options class is loaded.
        DetectorOptions defaults = DetectorOptions.DEFAULT;
        DetectorOptions.Builder builder = new DetectorOptions.Builder();
        builder.api = "mlkit:vision";
        // Only the api string is taken from the builder and passed to the DetectorOptions
        // constructor.
        this.client = new DetectorClient(context, new DetectorOptions(builder.api));
    }
}
