/*
 * Records the network bytes read on a PlaybackMetrics builder, forwarding the value unchanged.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class NetworkMetricsUtils {
    public static void setNetworkBytes(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }

}
