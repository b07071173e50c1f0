/*
 * Declares the callbacks one analytics object receives during playback, on top of player events,
 * tracking, metrics and lifecycle contracts it inherits. These cover decoder setup and teardown,
 * codec, sink and DRM errors, input format changes, bandwidth samples, dropped and rendered
 * frames, seeks and track changes, plus a handler for playback state. flush and release are
 * declared with no ordering stated between them.
 */
package app.playback;

import lifecycle.Lifecycle;
import listeners.Listeners;
import listeners.Tracker;
import metrics.Metrics;
import decoder.DecoderCounters;
import decoder.DecoderReuseEvaluation;
import player.Format;
import player.Player;

import android.os.Looper;

import com.google.common.collect.g0_2;

/**
 * Extending four interfaces means a single implementing object must satisfy all of their contracts
 * at once.
 */
public interface AnalyticsListener extends Player.EventListener, Tracker, Metrics.Sink, Lifecycle {
    void handlePlaybackState(PlaybackState playbackState);

    void flush();

    void onAudioCodecError(String error);

    /**
     * Audio and video decoder initialization use the same shape (initialized timestamp, duration,
     * decoder name), so an implementation can handle both alike.
     */
    void onAudioDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioSinkError(Exception exception);

    void onBandwidthSample(long elapsedMs, int bytes, long bitrate);

    void onDecoderDisabled(DecoderCounters decoderCounters);

    void onDecoderEnabled(DecoderCounters decoderCounters);

    void onDecoderInitialized(DecoderCounters decoderCounters);

    void onDecoderNameSet(String decoderName);

    void onDecoderReleased(DecoderCounters decoderCounters);

    void onDrmSessionError(Exception exception);

    void onDroppedVideoFrames(int frameCount, long elapsedMs);

    void onInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onPlayerAttached(Player player, Looper looper);

    void onRenderedFirstFrame(long renderTimeMs, Object output);

    void onSeekStarted(long positionMs);

    void onTracksChanged(g0_2 queue, Listeners.Listener listener);

    void onVideoCodecError(Exception exception);

    void onVideoDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onVideoFrameRendered(int frameCount, long timeUs);

    void release();
}
