/*
 * Forwards single values unchanged to Android builders for notification styles, playback metrics
 * and content info. Nothing is returned, so callers keep using their own builder reference.
 */
package app.playback;

import android.app.Notification;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;

public final class PlaybackBuilderUtils {
    public static void setBigPictureCollapsed(Notification.BigPictureStyle style, boolean bigPictureWhenCollapsed) {
        style.showBigPictureWhenCollapsed(bigPictureWhenCollapsed);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int type) {
        builder.setPlaybackType(type);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
