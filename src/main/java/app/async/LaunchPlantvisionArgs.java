/*
 * Navigation directions for the launch_plantvision action, carrying one optional string index in
 * an untyped map that the bundle builder, getter, equals, hashCode and toString all read.
 */
package app.async;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import greg.io.care_app_android.R;

import java.util.HashMap;

public final class LaunchPlantvisionArgs implements NavDirections {

    /**
     * Starts empty and no constructor fills it, so index is present only if a caller puts it into
     * the map directly; values are cast on read.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // With or without the key, the bundle gets an index entry; a missing key yields an
        // explicit null value.
        if (arguments.containsKey("index")) {
            String index = (String) arguments.get("index");
            __outBundle.putString("index", index);
        } else {
            __outBundle.putString("index", null);
        }
        return __outBundle;
    }


    @Override
    public int getActionId() {
        return R.id.launch_plantvision;
    }


    @SuppressWarnings("unchecked")
    public String getIndex() {
        return (String) arguments.get("index");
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
        LaunchPlantvisionArgs that = (LaunchPlantvisionArgs) object;
        // Presence is compared on its own because an absent key and a key mapped to null both read
        // as null through getIndex.
        if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
            return false;
        }
        if (getIndex() != null ? !getIndex().equals(that.getIndex()) : that.getIndex() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with index null, result goes 1 to 31, then 31 * 31 + actionId = 961 + actionId.
        result = 31 * result + (getIndex() != null ? getIndex().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "LaunchPlantvision(actionId=" + getActionId() + "){"
                + "index=" + getIndex()
                + "}";
    }
}
