/*
 * Carries a user email, first name and id as a navigation action. The constructor stores the three
 * strings in a name-keyed map. getArguments copies them into a Bundle under the same names, and
 * the typed getters read them back from the map. equals and hashCode use those three values, so
 * two actions built from equal strings count as the same key in a set or map.
 */
package app.oasis;

import android.os.Bundle;

import greg.io.care_app_android.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenSettingsAction implements NavDirections {
    /**
     * The constructor puts all three keys even when a value is null, so presence checks pass for a
     * fresh action.
     */
    public final HashMap arguments = new HashMap();

    public OpenSettingsAction(String user_email, String user_first_name, String user_id) {
        this.arguments.put("user_email", user_email);
        this.arguments.put("user_first_name", user_first_name);
        this.arguments.put("user_id", user_id);
    }

    @Override
    public int getActionId() {
        return R.id.open_settings;
    }

    @Override
    public Bundle getArguments() {
        // Each key is copied only when present; a null value is still written as a null string
        // entry rather than skipped.
        Bundle __outArguments = new Bundle();
        if (this.arguments.containsKey("user_email")) {
            __outArguments.putString("user_email", (String) this.arguments.get("user_email"));
        }
        if (this.arguments.containsKey("user_first_name")) {
            __outArguments.putString("user_first_name", (String) this.arguments.get("user_first_name"));
        }
        if (this.arguments.containsKey("user_id")) {
            __outArguments.putString("user_id", (String) this.arguments.get("user_id"));
        }
        return __outArguments;
    }

    public String getUserEmail() {
        return (String) this.arguments.get("user_email");
    }

    public String getUserFirstName() {
        return (String) this.arguments.get("user_first_name");
    }

    public String getUserId() {
        return (String) this.arguments.get("user_id");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenSettingsAction that = (OpenSettingsAction) object;
        // Each field compares key presence first, then the value, with null equal only to null.
        if (this.arguments.containsKey("user_email") != that.arguments.containsKey("user_email")) {
            return false;
        }
        if (getUserEmail() != null) {
            if (!getUserEmail().equals(that.getUserEmail())) {
                return false;
            }
        } else if (that.getUserEmail() != null) {
            return false;
        }
        if (this.arguments.containsKey("user_first_name") != that.arguments.containsKey("user_first_name")) {
            return false;
        }
        if (getUserFirstName() != null) {
            if (!getUserFirstName().equals(that.getUserFirstName())) {
                return false;
            }
        } else if (that.getUserFirstName() != null) {
            return false;
        }
        if (this.arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
            return false;
        }
        if (getUserId() != null) {
            if (!getUserId().equals(that.getUserId())) {
                return false;
            }
        } else if (that.getUserId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        // Uses the usual multiply-by-31 scheme and wraps silently on overflow; with all three
        // values null it yields 923521 plus R.id.open_settings.
        int result = 1 * 31;
        if (getUserEmail() != null) {
            i = getUserEmail().hashCode();
        } else {
            i = 0;
        }
        int result2 = ((result + i) * 31) + (getUserFirstName() != null ? getUserFirstName().hashCode() : 0);
        return (((result2 * 31) + (getUserId() != null ? getUserId().hashCode() : 0)) * 31) + R.id.open_settings;
    }

    public String toString() {
        return "OpenSettings(actionId=2131362838){userEmail=" + getUserEmail() + ", userFirstName=" + getUserFirstName() + ", userId=" + getUserId() + "}";
    }
}
