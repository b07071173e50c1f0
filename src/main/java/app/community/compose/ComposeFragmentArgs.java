/*
 * Reads the compose screen's navigation arguments from a Bundle into a key-value map and exposes
 * them through typed getters. fromBundle requires optionType, editPost and diagnoseMode, and
 * throws IllegalArgumentException on the first required key that is missing. It fills hashtagItem,
 * postId and plantId with null when they are absent. equals, hashCode and toString are built from
 * the same six values.
 */
package app.community.compose;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ComposeFragmentArgs implements NavArgs {
    /**
     * After fromBundle, all six keys are present. The boolean getters unbox their entries, so they
     * need editPost and diagnoseMode to be stored, as fromBundle ensures.
     */
    public final HashMap arguments = new HashMap();

    public static ComposeFragmentArgs fromBundle(Bundle bundle) {
        ComposeFragmentArgs composeFragmentArgs = new ComposeFragmentArgs();
        // Sets the class loader the bundle uses to unparcel its contents, before any key is read.
        bundle.setClassLoader(ComposeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("optionType")) {
            String string = bundle.getString("optionType");
            // Only optionType rejects a present key holding null; hashtagItem, postId and plantId
            // accept null.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"optionType\" is marked as non-null but was passed a null value.");
            }
            composeFragmentArgs.arguments.put("optionType", string);
        } else {
            // Checks run in key order, so a bundle missing both optionType and editPost reports
            // optionType.
            throw new IllegalArgumentException("Required argument \"optionType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hashtagItem")) {
            composeFragmentArgs.arguments.put("hashtagItem", bundle.getString("hashtagItem"));
        } else {
            composeFragmentArgs.arguments.put("hashtagItem", null);
        }
        if (bundle.containsKey("editPost")) {
            // Present booleans are stored as Boolean objects so the map can hold them alongside
            // the strings.
            composeFragmentArgs.arguments.put("editPost", Boolean.valueOf(bundle.getBoolean("editPost")));
        } else {
            throw new IllegalArgumentException("Required argument \"editPost\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("postId")) {
            composeFragmentArgs.arguments.put("postId", bundle.getString("postId"));
        } else {
            composeFragmentArgs.arguments.put("postId", null);
        }
        if (bundle.containsKey("plantId")) {
            composeFragmentArgs.arguments.put("plantId", bundle.getString("plantId"));
        } else {
            composeFragmentArgs.arguments.put("plantId", null);
        }
        if (bundle.containsKey("diagnoseMode")) {
            composeFragmentArgs.arguments.put("diagnoseMode", Boolean.valueOf(bundle.getBoolean("diagnoseMode")));
        } else {
            throw new IllegalArgumentException("Required argument \"diagnoseMode\" is missing and does not have an android:defaultValue");
        }
        return composeFragmentArgs;
    }

    public boolean isDiagnoseMode() {
        return ((Boolean) this.arguments.get("diagnoseMode")).booleanValue();
    }

    public boolean isEditPost() {
        return ((Boolean) this.arguments.get("editPost")).booleanValue();
    }

    public String getHashtagItem() {
        return (String) this.arguments.get("hashtagItem");
    }

    public String getOptionType() {
        return (String) this.arguments.get("optionType");
    }

    public String getPlantId() {
        return (String) this.arguments.get("plantId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ComposeFragmentArgs composeFragmentArgs = (ComposeFragmentArgs) obj;
        // Each key is compared first by presence and then by value, and a null value is equal only
        // to null.
        if (this.arguments.containsKey("optionType") != composeFragmentArgs.arguments.containsKey("optionType")) {
            return false;
        }
        if (getOptionType() == null ? composeFragmentArgs.getOptionType() != null : !getOptionType().equals(composeFragmentArgs.getOptionType())) {
            return false;
        }
        if (this.arguments.containsKey("hashtagItem") != composeFragmentArgs.arguments.containsKey("hashtagItem")) {
            return false;
        }
        if (getHashtagItem() == null ? composeFragmentArgs.getHashtagItem() != null : !getHashtagItem().equals(composeFragmentArgs.getHashtagItem())) {
            return false;
        }
        if (this.arguments.containsKey("editPost") != composeFragmentArgs.arguments.containsKey("editPost") || isEditPost() != composeFragmentArgs.isEditPost() || this.arguments.containsKey("postId") != composeFragmentArgs.arguments.containsKey("postId")) {
            return false;
        }
        if (getPostId() == null ? composeFragmentArgs.getPostId() != null : !getPostId().equals(composeFragmentArgs.getPostId())) {
            return false;
        }
        if (this.arguments.containsKey("plantId") != composeFragmentArgs.arguments.containsKey("plantId")) {
            return false;
        }
        // This branch is taken when the plantIds match, either both null or equal; the result then
        // rests on the presence and value of diagnoseMode.
        if (getPlantId() == null ? composeFragmentArgs.getPlantId() == null : getPlantId().equals(composeFragmentArgs.getPlantId())) {
            return this.arguments.containsKey("diagnoseMode") == composeFragmentArgs.arguments.containsKey("diagnoseMode") && isDiagnoseMode() == composeFragmentArgs.isDiagnoseMode();
        }
        return false;
    }

    public String getPostId() {
        return (String) this.arguments.get("postId");
    }

    public int hashCode() {
        // Starts at 31 plus the optionType hash. For each later value it multiplies by 31 and adds
        // that value's hash, counting null as 0 and booleans as 1 or 0. All strings null, editPost
        // true and diagnoseMode false give 887533472; larger sums wrap in int arithmetic.
        return (((((((((((getOptionType() != null ? getOptionType().hashCode() : 0) + 31) * 31) + (getHashtagItem() != null ? getHashtagItem().hashCode() : 0)) * 31) + (isEditPost() ? 1 : 0)) * 31) + (getPostId() != null ? getPostId().hashCode() : 0)) * 31) + (getPlantId() != null ? getPlantId().hashCode() : 0)) * 31) + (isDiagnoseMode() ? 1 : 0);
    }

    public String toString() {
        // Also unboxes both booleans, so it needs the same keys as the boolean getters.
        return "ComposeFragmentArgs{optionType=" + getOptionType() + ", hashtagItem=" + getHashtagItem() + ", editPost=" + isEditPost() + ", postId=" + getPostId() + ", plantId=" + getPlantId() + ", diagnoseMode=" + isDiagnoseMode() + "}";
    }
}
