/*
 * Records the count of video frames played on a PlaybackMetrics builder, passed through unchanged.
 */
package app.playback;

import android.media.metrics.PlaybackMetrics;

public final class VideoMetricsUtils {
    public static void setVideoFrames(PlaybackMetrics.Builder builder, int videoFrames) {
        builder.setVideoFramesPlayed(videoFrames);
    }
}
