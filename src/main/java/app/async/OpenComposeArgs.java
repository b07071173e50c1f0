/*
 * Navigation directions for the open_compose action, holding an option type, an edit flag, a post
 * id and a diagnose-mode flag in an untyped map. The constructor fills all four keys, with
 * diagnoseMode starting false; getArguments copies the entries into a Bundle, and the getters,
 * equals, hashCode and toString read the same map.
 */
package app.async;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import greg.io.care_app_android.R;

import java.util.HashMap;

public final class OpenComposeArgs implements NavDirections {

    /**
     * Keys match the bundle keys; booleans are stored boxed, so a boolean getter throws a
     * NullPointerException if its key is removed or mapped to null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public OpenComposeArgs(String optionType, boolean editPost, String postId) {
        arguments.put("optionType", optionType);
        arguments.put("editPost", editPost);
        arguments.put("postId", postId);
        // No parameter sets diagnoseMode; it starts false and changes only through a direct put on
        // the map.
        arguments.put("diagnoseMode", false);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Each key is copied only if present; the string values may be null, and putString then
        // stores a null entry.
        if (arguments.containsKey("optionType")) {
            String optionType = (String) arguments.get("optionType");
            __outBundle.putString("optionType", optionType);
        }
        if (arguments.containsKey("editPost")) {
            // Unboxing cast: the stored value must be a non-null Boolean.
            boolean editPost = (boolean) arguments.get("editPost");
            __outBundle.putBoolean("editPost", editPost);
        }
        if (arguments.containsKey("postId")) {
            String postId = (String) arguments.get("postId");
            __outBundle.putString("postId", postId);
        }
        if (arguments.containsKey("diagnoseMode")) {
            boolean diagnoseMode = (boolean) arguments.get("diagnoseMode");
            __outBundle.putBoolean("diagnoseMode", diagnoseMode);
        }
        return __outBundle;
    }


    @Override
    public int getActionId() {
        return R.id.open_compose;
    }


    @SuppressWarnings("unchecked")
    public String getOptionType() {
        return (String) arguments.get("optionType");
    }


    @SuppressWarnings("unchecked")
    public boolean getEditPost() {
        return (boolean) arguments.get("editPost");
    }


    @SuppressWarnings("unchecked")
    public String getPostId() {
        return (String) arguments.get("postId");
    }


    @SuppressWarnings("unchecked")
    public boolean getDiagnoseMode() {
        return (boolean) arguments.get("diagnoseMode");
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
        OpenComposeArgs that = (OpenComposeArgs) object;
        // Presence and value are checked key by key, so two instances differ when one lacks a key
        // that the other maps to null.
        if (arguments.containsKey("optionType") != that.arguments.containsKey("optionType")) {
            return false;
        }
        if (getOptionType() != null ? !getOptionType().equals(that.getOptionType()) : that.getOptionType() != null) {
            return false;
        }
        if (arguments.containsKey("editPost") != that.arguments.containsKey("editPost")) {
            return false;
        }
        if (getEditPost() != that.getEditPost()) {
            return false;
        }
        if (arguments.containsKey("postId") != that.arguments.containsKey("postId")) {
            return false;
        }
        if (getPostId() != null ? !getPostId().equals(that.getPostId()) : that.getPostId() != null) {
            return false;
        }
        if (arguments.containsKey("diagnoseMode") != that.arguments.containsKey("diagnoseMode")) {
            return false;
        }
        if (getDiagnoseMode() != that.getDiagnoseMode()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Booleans add 1 or 0. Example: null optionType, editPost true, null postId, diagnoseMode
        // false gives 1, 31, 962, 29822, 924482, then 31 * 924482 + actionId = 28658942 +
        // actionId.
        result = 31 * result + (getOptionType() != null ? getOptionType().hashCode() : 0);
        result = 31 * result + (getEditPost() ? 1 : 0);
        result = 31 * result + (getPostId() != null ? getPostId().hashCode() : 0);
        result = 31 * result + (getDiagnoseMode() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as the text null.
        return "OpenCompose(actionId=" + getActionId() + "){"
                + "optionType=" + getOptionType()
                + ", editPost=" + getEditPost()
                + ", postId=" + getPostId()
                + ", diagnoseMode=" + getDiagnoseMode()
                + "}";
    }
}
