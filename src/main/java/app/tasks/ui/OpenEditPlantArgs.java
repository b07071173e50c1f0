/*
 * Navigation directions for the open-edit-plant action, carrying a plant number and a
 * fromPlantCard flag in a map. getArguments copies whichever keys are present into a Bundle for
 * the navigation library. equals, hashCode and toString read the same map, so two directions
 * holding the same values compare equal.
 */
package app.tasks.ui;

import android.os.Bundle;

import greg.io.care_app_android.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenEditPlantArgs implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.open_edit_plant;
    }

	/**
	 * Each value is unboxed with a cast. The constructor stores both keys, so both are normally
	 * copied.
	 */
	@Override
	@SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
		if (arguments.containsKey("plant")) {
			bundle.putInt("plant", (int) arguments.get("plant")) ;
		}
		if (arguments.containsKey("fromPlantCard")) {
			bundle.putBoolean("fromPlantCard", (boolean) arguments.get("fromPlantCard")) ;
		}
        return bundle;
    }

    public final HashMap arguments = new HashMap();

    public final int getPlant() {
        return (int) arguments.get("plant") ;
    }

    public final boolean getFromPlantCard() {
        return (boolean) arguments.get("fromPlantCard") ;
    }

    public OpenEditPlantArgs(int plant) {
		arguments.put("plant", plant);
		// fromPlantCard starts as false, and this class offers no setter method for it.
		arguments.put("fromPlantCard", false);
    }
	
	@Override
	public final boolean equals(Object object) {
		if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        OpenEditPlantArgs that = (OpenEditPlantArgs) object;
        if (arguments.containsKey("plant") != that.arguments.containsKey("plant")) {
            return false;
        }
        if (getPlant() != that.getPlant()) {
            return false;
        }
        if (arguments.containsKey("fromPlantCard") != that.arguments.containsKey("fromPlantCard")) {
            return false;
        }
        if (getFromPlantCard() != that.getFromPlantCard()) {
            return false;
        }
        return true;
	}
			
	@Override
	public final int hashCode() {
		// Standard 31-multiplier hash over the plant, the flag as 1 or 0, and the constant that
		// toString labels as the action id. For plant 3 and false: (31*1+3)*31+0 = 1054, then
		// 1054*31 plus that constant.
		int result = 1;
		result = 31 * result + getPlant();
        result = 31 * result + (getFromPlantCard() ? 1 : 0);
        result = 31 * result + 2131362823;
        return result;
	}
			
	@Override
    public final String toString() {
        return "OpenEditPlant(actionId=2131362823){" +
                "plant=" + getPlant() +
				", " +
                "fromPlantCard=" + getFromPlantCard() +
                "}";
    }
}
