/*
 * Reads the action sheet's arguments from a Bundle into a map and exposes them through typed
 * getters. Only optionsToShow is required; a missing array throws. The post id, comment id and
 * content type are copied as found, so each is null when the sender left it out.
 */
package app.feed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import greg.io.care_app_android.ui.feed.ContentType;

import java.util.HashMap;

/**
 * Arguments of the post and comment action sheet (sent by app.navigation2.OpenBottomMenuArgs).
 */
public final class PostBottomSheetDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static PostBottomSheetDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PostBottomSheetDialogFragmentArgs args = new PostBottomSheetDialogFragmentArgs();
        // Sets the class loader before reading, so getSerializable can resolve the ContentType
        // class.
        bundle.setClassLoader(PostBottomSheetDialogFragmentArgs.class.getClassLoader());
        int[] optionsToShow = bundle.getIntArray("optionsToShow");
        // A missing or null array fails here, at creation, instead of later in getOptionsToShow.
        if (optionsToShow == null) {
            throw new IllegalArgumentException("Required argument \"optionsToShow\" is missing or null.");
        }
        args.arguments.put("optionsToShow", optionsToShow);
        // The ids are optional. A sheet for a post may lack commentId, and both come back null
        // when absent.
        args.arguments.put("postId", bundle.getString("postId"));
        args.arguments.put("commentId", bundle.getString("commentId"));
        // If the Bundle holds a serializable of another type under contentType, the cast in
        // getContentType throws.
        args.arguments.put("contentType", bundle.getSerializable("contentType"));
        return args;
    }

    public int[] getOptionsToShow() {
        // Returns the stored array itself.
        return (int[]) arguments.get("optionsToShow");
    }

    public String getPostId() {
        return (String) arguments.get("postId");
    }

    public String getCommentId() {
        return (String) arguments.get("commentId");
    }

    public ContentType getContentType() {
        return (ContentType) arguments.get("contentType");
    }
}
