/*
 * Sets a notification BigPictureStyle's big picture from an Icon, passed straight through.
 */
package app.playback;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BigPictureStyleUtils {
    public static void setBigPicture(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }

}
