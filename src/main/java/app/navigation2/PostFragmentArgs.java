/*
 * Reads the post screen's arguments from a navigation bundle into a map; postId is required,
 * commentId is not, and the getters cast the stored values back.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the post screen: the post to show and, optionally, a comment to scroll to.
 */
public final class PostFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static PostFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PostFragmentArgs args = new PostFragmentArgs();
        // Values are read with the class loader that loaded this class.
        bundle.setClassLoader(PostFragmentArgs.class.getClassLoader());
        String postId = bundle.getString("postId");
        if (postId == null) {
            // A missing or null postId rejects the whole bundle.
            throw new IllegalArgumentException("Required argument \"postId\" is missing or null.");
        }
        args.arguments.put("postId", postId);
        // Stored even when absent, so getCommentId gives null rather than failing.
        args.arguments.put("commentId", bundle.getString("commentId"));
        return args;
    }

    public String getPostId() {
        return (String) arguments.get("postId");
    }

    public String getCommentId() {
        return (String) arguments.get("commentId");
    }
}
