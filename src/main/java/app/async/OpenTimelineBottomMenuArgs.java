/*
 * Navigation directions for the open_timeline_bottom_menu action, carrying a plant id, an undo
 * action id, a plant note id and an undo label in an untyped map. The constructor puts all four
 * keys without null checks; getArguments copies them into a Bundle as ints and strings, and the
 * getters, equals, hashCode and toString read the same map.
 */
package app.async;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import greg.io.care_app_android.R;

import java.util.HashMap;

public final class OpenTimelineBottomMenuArgs implements NavDirections {

    /**
     * Ints are stored boxed as Integer and the int getters unbox them, so each int key must stay
     * mapped to a non-null value.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public OpenTimelineBottomMenuArgs(int plantId, String undoActionId, String plantNoteId, int undoLabel) {
        arguments.put("plantId", plantId);
        // The two string ids may be null; the key is stored either way, so the bundle then holds
        // an explicit null entry.
        arguments.put("undoActionId", undoActionId);
        arguments.put("plantNoteId", plantNoteId);
        arguments.put("undoLabel", undoLabel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Each entry is copied only when its key is present; all four are present after
        // construction unless removed from the map.
        if (arguments.containsKey("plantId")) {
            int plantId;
            plantId = (int) arguments.get("plantId");
            __outBundle.putInt("plantId", plantId);
        }
        if (arguments.containsKey("undoActionId")) {
            String undoActionId = (String) arguments.get("undoActionId");
            __outBundle.putString("undoActionId", undoActionId);
        }
        if (arguments.containsKey("plantNoteId")) {
            String plantNoteId = (String) arguments.get("plantNoteId");
            __outBundle.putString("plantNoteId", plantNoteId);
        }
        if (arguments.containsKey("undoLabel")) {
            int undoLabel;
            undoLabel = (int) arguments.get("undoLabel");
            __outBundle.putInt("undoLabel", undoLabel);
        }
        return __outBundle;
    }


    @Override
    public int getActionId() {
        return R.id.open_timeline_bottom_menu;
    }


    @SuppressWarnings("unchecked")
    public int getPlantId() {
        return (int) arguments.get("plantId");
    }


    @SuppressWarnings("unchecked")
    public String getUndoActionId() {
        return (String) arguments.get("undoActionId");
    }


    @SuppressWarnings("unchecked")
    public String getPlantNoteId() {
        return (String) arguments.get("plantNoteId");
    }


    @SuppressWarnings("unchecked")
    public int getUndoLabel() {
        return (int) arguments.get("undoLabel");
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
        OpenTimelineBottomMenuArgs that = (OpenTimelineBottomMenuArgs) object;
        // Key presence is checked before values because an absent key and a key mapped to null
        // read the same through a string getter.
        if (arguments.containsKey("plantId") != that.arguments.containsKey("plantId")) {
            return false;
        }
        if (getPlantId() != that.getPlantId()) {
            return false;
        }
        if (arguments.containsKey("undoActionId") != that.arguments.containsKey("undoActionId")) {
            return false;
        }
        // Null-safe compare: equal when both are null or both are equal strings.
        if (getUndoActionId() != null ? !getUndoActionId().equals(that.getUndoActionId()) : that.getUndoActionId() != null) {
            return false;
        }
        if (arguments.containsKey("plantNoteId") != that.arguments.containsKey("plantNoteId")) {
            return false;
        }
        if (getPlantNoteId() != null ? !getPlantNoteId().equals(that.getPlantNoteId()) : that.getPlantNoteId() != null) {
            return false;
        }
        if (arguments.containsKey("undoLabel") != that.arguments.containsKey("undoLabel")) {
            return false;
        }
        if (getUndoLabel() != that.getUndoLabel()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Ints are added as they are. Example: plantId 2, both ids null, undoLabel 3 gives 1, 33,
        // 1023, 31713, 983106, then 31 * 983106 + actionId = 30476286 + actionId.
        result = 31 * result + getPlantId();
        result = 31 * result + (getUndoActionId() != null ? getUndoActionId().hashCode() : 0);
        result = 31 * result + (getPlantNoteId() != null ? getPlantNoteId().hashCode() : 0);
        result = 31 * result + getUndoLabel();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The undo label prints as its raw int value.
        return "OpenTimelineBottomMenu(actionId=" + getActionId() + "){"
                + "plantId=" + getPlantId()
                + ", undoActionId=" + getUndoActionId()
                + ", plantNoteId=" + getPlantNoteId()
                + ", undoLabel=" + getUndoLabel()
                + "}";
    }
}
