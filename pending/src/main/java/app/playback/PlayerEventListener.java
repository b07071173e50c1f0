/*
 * Defines a player listener whose callbacks all default to doing nothing, so implementors override
 * only what they need. EventTime is an immutable snapshot of when and where an event happened, and
 * Events pairs a set of event flags with the EventTime for each flagged id, filtered from a larger
 * map.
 */
package app.playback;

import common.SnackbarUtils;
import decoder.DecoderCounters;
import listeners.Listeners;
import listeners.PlaybackParameters;
import metadata.Metadata;
import player.Player;
import player.PlaybackException;
import player.Timeline;
import util.EventFlags;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Objects;

public interface PlayerEventListener {

    /**
     * Holds both the timeline, window and period the event refers to and the ones current when it
     * was recorded, plus buffered positions.
     */
    public final class EventTime {
        public final long bufferedPositionMs;
        public final Listeners.Listener currentMediaPeriodId;
        public final int currentWindowIndex;
        public final Timeline currentTimeline;
        public final long eventPositionMs;
        public final Listeners.Listener mediaPeriodId;
        public final long realtimeMs;
        public final long totalBufferedDurationMs;
        public final Timeline timeline;
        public final int windowIndex;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, Listeners.Listener mediaPeriodId, long eventPositionMs, Timeline currentTimeline, int currentWindowIndex, Listeners.Listener currentMediaPeriodId, long bufferedPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.bufferedPositionMs = bufferedPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * All ten fields take part: six primitives by value and four object fields through
         * SnackbarUtils.objectsEqual.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            if (this.realtimeMs != eventTime.realtimeMs || this.windowIndex != eventTime.windowIndex || this.eventPositionMs != eventTime.eventPositionMs || this.currentWindowIndex != eventTime.currentWindowIndex || this.bufferedPositionMs != eventTime.bufferedPositionMs || this.totalBufferedDurationMs != eventTime.totalBufferedDurationMs || !SnackbarUtils.objectsEqual(this.timeline, eventTime.timeline) || !SnackbarUtils.objectsEqual(this.mediaPeriodId, eventTime.mediaPeriodId) || !SnackbarUtils.objectsEqual(this.currentTimeline, eventTime.currentTimeline) || !SnackbarUtils.objectsEqual(this.currentMediaPeriodId, eventTime.currentMediaPeriodId)) {
                return false;
            }
            return true;
        }

        /**
         * Boxes the same ten fields as equals, so equal snapshots hash alike as long as
         * objectsEqual agrees with each object's own equals.
         */
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.bufferedPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    public final class Events {
        public final EventFlags flags;
        public final SparseArray<EventTime> eventTimesById;

        /**
         * Walks the flags in order and copies only flagged ids, so flags {3,7} over times
         * {3:a,5:b,7:c} yields {3:a,7:c}. requireNonNull throws NullPointerException if a flagged
         * id has no time. SparseArray.append falls back to a normal insert when ids are not
         * ascending.
         */
        public Events(EventFlags eventFlags, SparseArray<EventTime> eventTimes) {
            this.flags = eventFlags;
            SparseArray<EventTime> eventTimesCopy = new SparseArray<>(eventFlags.size());
            for (int i = 0; i < eventFlags.size(); i++) {
                int event = eventFlags.get(i);
                EventTime eventTime = eventTimes.get(event);
                Objects.requireNonNull(eventTime);
                eventTimesCopy.append(event, eventTime);
            }
            this.eventTimesById = eventTimesCopy;
        }

        /**
         * Answers from the flag set rather than eventTimesById; the two agree because the
         * constructor adds exactly one entry per flag.
         */
        public final boolean containsEvent(int event) {
            return this.flags.flags.get(event);
        }
    }

    default void onAudioEnabled(DecoderCounters decoderCounters) {
    }

    default void onAudioSessionIdChanged(int audioSessionId) {
    }

    /**
     * Receives the batched Events, so one override can react to several changes together instead
     * of handling each callback separately.
     */
    default void onEvents(Player player, Events events) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    /**
     * Carries the EventTime and reason alongside the new position, unlike most defaults here,
     * which receive only the changed value.
     */
    default void onPositionDiscontinuity(EventTime eventTime, int reason, long positionMs) {
    }

    default void onSeekProcessed(EventTime eventTime, PlaybackParameters playbackParameters) {
    }
}
