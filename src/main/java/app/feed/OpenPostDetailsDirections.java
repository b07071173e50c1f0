/*
 * Navigation directions that carry the post id, image URL and source. The constructor stores the
 * three strings in a map. getArguments copies them into a Bundle under the same keys, and
 * getActionId tells the NavController which action to follow.
 */
package app.feed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import greg.io.care_app_android.R;

import java.util.HashMap;

/**
 * Navigation directions for the open_post_details action (the post screen): the post, its image
 * and the screen it was opened from.
 */
public final class OpenPostDetailsDirections implements NavDirections {
    /**
     * A raw map keyed by argument name. Any value passed as null is stored and later written to
     * the Bundle as null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public OpenPostDetailsDirections(String postId, String imageUrl, String source) {
        arguments.put("postId", postId);
        arguments.put("imageUrl", imageUrl);
        arguments.put("source", source);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing the map afterwards does not affect
        // Bundles already returned.
        Bundle bundle = new Bundle();
        bundle.putString("postId", (String) arguments.get("postId"));
        bundle.putString("imageUrl", (String) arguments.get("imageUrl"));
        bundle.putString("source", (String) arguments.get("source"));
        return bundle;
    }

    @Override
    public int getActionId() {
        // The action id that NavController.navigate looks up in the nav graph.
        return R.id.open_post_details;
    }
}
