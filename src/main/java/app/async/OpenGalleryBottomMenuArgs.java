/*
 * Navigation directions for the open_gallery_bottom_menu action, carrying a plant id, a media id,
 * a url, an optional photo array and a cover flag in an untyped map. The constructor rejects a
 * null mediaId or url, so those stay non-null unless the map is edited later. getArguments copies
 * each present entry into a Bundle, and equals and hashCode compare the photo array by contents.
 */
package app.async;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import greg.io.care_app_android.R;

import java.util.Arrays;
import java.util.HashMap;

public final class OpenGalleryBottomMenuArgs implements NavDirections {

    /**
     * Keyed by bundle key; plantId and isCover are stored boxed, so their getters unbox and need
     * the key mapped to a non-null value.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @SuppressLint("NullAnnotationGroup")
    public OpenGalleryBottomMenuArgs(int plantId, @NonNull String mediaId, @NonNull String url, @Nullable String[] photos, boolean isCover) {
        arguments.put("plantId", plantId);
        // Checked at run time because a caller can still pass null despite the annotation; the
        // exception message names the offending argument and the constructor never completes.
        if (mediaId == null) {
            throw new IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value.");
        }
        arguments.put("mediaId", mediaId);
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        arguments.put("url", url);
        // photos may be null; the key is stored either way, so getArguments then puts an explicit
        // null string array.
        arguments.put("photos", photos);
        arguments.put("isCover", isCover);
    }

    @Override
    @SuppressLint("NullAnnotationGroup")
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("plantId")) {
            int plantId;
            plantId = (int) arguments.get("plantId");
            __outBundle.putInt("plantId", plantId);
        }
        if (arguments.containsKey("mediaId")) {
            String mediaId = (String) arguments.get("mediaId");
            __outBundle.putString("mediaId", mediaId);
        }
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __outBundle.putString("url", url);
        }
        if (arguments.containsKey("photos")) {
            String[] photos = (String[]) arguments.get("photos");
            __outBundle.putStringArray("photos", photos);
        }
        if (arguments.containsKey("isCover")) {
            boolean isCover = (boolean) arguments.get("isCover");
            __outBundle.putBoolean("isCover", isCover);
        }
        return __outBundle;
    }


    @Override
    public int getActionId() {
        return R.id.open_gallery_bottom_menu;
    }


    @SuppressWarnings("unchecked")
    public int getPlantId() {
        // Casts the boxed Integer back to int; an absent key would make the unboxing throw a
        // NullPointerException.
        return (int) arguments.get("plantId");
    }


    @NonNull
    @SuppressWarnings("unchecked")
    public String getMediaId() {
        return (String) arguments.get("mediaId");
    }


    @NonNull
    @SuppressWarnings("unchecked")
    public String getUrl() {
        return (String) arguments.get("url");
    }


    @Nullable
    @SuppressWarnings("unchecked")
    public String[] getPhotos() {
        return (String[]) arguments.get("photos");
    }


    @SuppressWarnings("unchecked")
    public boolean getIsCover() {
        return (boolean) arguments.get("isCover");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenGalleryBottomMenuArgs that = (OpenGalleryBottomMenuArgs) object;
        if (arguments.containsKey("plantId") != that.arguments.containsKey("plantId")) {
            return false;
        }
        if (getPlantId() != that.getPlantId()) {
            return false;
        }
        if (arguments.containsKey("mediaId") != that.arguments.containsKey("mediaId")) {
            return false;
        }
        // Null-safe string compare, run after the presence test so an absent key and one mapped to
        // null are told apart.
        if (getMediaId() != null ? !getMediaId().equals(that.getMediaId()) : that.getMediaId() != null) {
            return false;
        }
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("photos") != that.arguments.containsKey("photos")) {
            return false;
        }
        // Arrays.equals compares element by element and treats two null arrays as equal, so
        // separate arrays holding the same strings match.
        if (!Arrays.equals(getPhotos(), that.getPhotos())) {
            return false;
        }
        if (arguments.containsKey("isCover") != that.arguments.containsKey("isCover")) {
            return false;
        }
        if (getIsCover() != that.getIsCover()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: plantId 5 makes the first step 31 * 1 + 5 = 36; sums that exceed int range wrap
        // around.
        result = 31 * result + getPlantId();
        result = 31 * result + (getMediaId() != null ? getMediaId().hashCode() : 0);
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        // Arrays.hashCode hashes the contents, in line with the Arrays.equals test, and a null
        // array adds 0; for example photos {"a"} gives 31 * 1 + 97 = 128.
        result = 31 * result + (Arrays.hashCode(getPhotos()));
        result = 31 * result + (getIsCover() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "OpenGalleryBottomMenu(actionId=" + getActionId() + "){"
                + "plantId=" + getPlantId()
                + ", mediaId=" + getMediaId()
                + ", url=" + getUrl()
                + ", photos=" + getPhotos()
                + ", isCover=" + getIsCover()
                + "}";
    }
}
