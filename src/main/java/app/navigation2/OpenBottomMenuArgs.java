package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.feed.ContentType;

import java.util.HashMap;

/**
 * Navigation directions for the open_post_bottom_menu action: the options to show, the post, the
 * comment if the menu is a comment's, and which of the two it is.
 */
public final class OpenBottomMenuArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public OpenBottomMenuArgs(int[] menuItems, String objectId, String selectedItem, ContentType contentType) {
        arguments.put("optionsToShow", menuItems);
        arguments.put("postId", objectId);
        arguments.put("commentId", selectedItem);
        arguments.put("contentType", contentType);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putIntArray("optionsToShow", (int[]) arguments.get("optionsToShow"));
        bundle.putString("postId", (String) arguments.get("postId"));
        bundle.putString("commentId", (String) arguments.get("commentId"));
        bundle.putSerializable("contentType", (ContentType) arguments.get("contentType"));
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.open_post_bottom_menu;
    }
}
