/*
 * Builds a navigation action that carries an int plant value and a fromPlantCard flag. The
 * constructor stores both in a map with the flag fixed to false. getArguments writes them to a
 * Bundle as an int and a boolean. equals and hashCode compare the two values.
 */
package greg.io.care_app_android.ui.plantvision;

import android.os.Bundle;

import greg.io.care_app_android.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenEditPlantAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenEditPlantAction(int plant) {
        this.arguments.put("plant", Integer.valueOf(plant));
        // Autoboxed to Boolean; the getters unbox without null checks, so both keys must stay in
        // the public map.
        this.arguments.put("fromPlantCard", false);
    }

    @Override
    public int getActionId() {
        return R.id.open_edit_plant;
    }

    @Override
    public Bundle getArguments() {
        Bundle __outArguments = new Bundle();
        if (this.arguments.containsKey("plant")) {
            __outArguments.putInt("plant", ((Integer) this.arguments.get("plant")).intValue());
        }
        if (this.arguments.containsKey("fromPlantCard")) {
            __outArguments.putBoolean("fromPlantCard", ((Boolean) this.arguments.get("fromPlantCard")).booleanValue());
        }
        return __outArguments;
    }

    public int getPlant() {
        return ((Integer) this.arguments.get("plant")).intValue();
    }

    public boolean getFromPlantCard() {
        return ((Boolean) this.arguments.get("fromPlantCard")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenEditPlantAction that = (OpenEditPlantAction) object;
        // Both sides are unboxed through the getters, so each action needs both keys present.
        if (this.arguments.containsKey("plant") != that.arguments.containsKey("plant") || getPlant() != that.getPlant() || this.arguments.containsKey("fromPlantCard") != that.arguments.containsKey("fromPlantCard") || getFromPlantCard() != that.getFromPlantCard()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1 * 31;
        // For plant 5 and flag false: (31+5)*31 = 1116, plus 0, times 31 = 34596, plus the
        // trailing constant.
        return ((((result + getPlant()) * 31) + (getFromPlantCard() ? 1 : 0)) * 31) + 2131362823;
    }

    public String toString() {
        return "OpenEditPlant(actionId=2131362823){plant=" + getPlant() + ", fromPlantCard=" + getFromPlantCard() + "}";
    }
}
