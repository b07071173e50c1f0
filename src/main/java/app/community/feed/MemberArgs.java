/*
 * Parses the members sheet's navigation Bundle into a map that holds its single required string
 * argument.
 */
package app.community.feed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the members sheet (sent by CommunityFeedFragment through open_member_picker).
 */
public final class MemberArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static MemberArgs fromBundle(@NonNull Bundle bundle) {
        MemberArgs args = new MemberArgs();
        // Sets the Bundle's class loader before any read, as unparcelling custom types requires.
        bundle.setClassLoader(MemberArgs.class.getClassLoader());
        String hashtagItem = bundle.getString("hashtagItem");
        // A missing or null hashtagItem fails here instead of leaving a null in the map.
        if (hashtagItem == null) {
            throw new IllegalArgumentException("Required argument \"hashtagItem\" is missing or null.");
        }
        args.arguments.put("hashtagItem", hashtagItem);
        return args;
    }

    public String getHashtagItem() {
        return (String) arguments.get("hashtagItem");
    }
}
