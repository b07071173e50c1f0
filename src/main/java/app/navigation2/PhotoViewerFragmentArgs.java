/*
 * Reads the photo viewer's arguments from a navigation bundle into a map, checking the required
 * photo list first, and hands them back through typed getters.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the photo viewer: the photo urls and the one shown first.
 */
public final class PhotoViewerFragmentArgs implements NavArgs {
    /**
     * Keys "photos" and "position", filled only by fromBundle.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static PhotoViewerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PhotoViewerFragmentArgs args = new PhotoViewerFragmentArgs();
        bundle.setClassLoader(PhotoViewerFragmentArgs.class.getClassLoader());
        String[] photos = bundle.getStringArray("photos");
        if (photos == null) {
            // A bundle without photos, or with a null array, fails here before any value is
            // stored.
            throw new IllegalArgumentException("Required argument \"photos\" is missing or null.");
        }
        args.arguments.put("photos", photos);
        // An absent position reads as 0, the first photo.
        args.arguments.put("position", bundle.getInt("position"));
        return args;
    }

    public String[] getPhotos() {
        return (String[]) arguments.get("photos");
    }

    public int getPosition() {
        // Unboxes the Integer that fromBundle stored.
        return (int) arguments.get("position");
    }
}
