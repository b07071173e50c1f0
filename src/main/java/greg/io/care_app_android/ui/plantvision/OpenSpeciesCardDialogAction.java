/*
 * Builds a navigation action carrying a species id, a string array of badges and a PlantScanInfo
 * as three named arguments. The constructor stores them in a map. getArguments writes the int and
 * array directly, and picks Parcelable or Serializable for the scan info by inspecting the class
 * at run time. equals and hashCode treat the badges by content rather than by array reference.
 */
package greg.io.care_app_android.ui.plantvision;

import android.os.Bundle;
import android.os.Parcelable;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.scans.PlantScanInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenSpeciesCardDialogAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenSpeciesCardDialogAction(int speciesId, String[] badges, PlantScanInfo scanInfo) {
        this.arguments.put("speciesId", Integer.valueOf(speciesId));
        // The caller's array reference is stored as given, so later edits to it show through
        // getBadges and getArguments.
        this.arguments.put("badges", badges);
        this.arguments.put("scanInfo", scanInfo);
    }

    @Override
    public int getActionId() {
        return R.id.open_species_card_dialog;
    }

    @Override
    public Bundle getArguments() {
        Bundle __outArguments = new Bundle();
        if (this.arguments.containsKey("speciesId")) {
            __outArguments.putInt("speciesId", ((Integer) this.arguments.get("speciesId")).intValue());
        }
        if (this.arguments.containsKey("badges")) {
            __outArguments.putStringArray("badges", (String[]) this.arguments.get("badges"));
        }
        if (this.arguments.containsKey("scanInfo")) {
            PlantScanInfo plantScanInfo = (PlantScanInfo) this.arguments.get("scanInfo");
            // A null scanInfo also takes this branch, since Class.cast accepts null, and a null
            // Parcelable entry is written; otherwise Parcelable is preferred over Serializable.
            if (Parcelable.class.isAssignableFrom(PlantScanInfo.class) || plantScanInfo == null) {
                __outArguments.putParcelable("scanInfo", (Parcelable) Parcelable.class.cast(plantScanInfo));
            } else if (Serializable.class.isAssignableFrom(PlantScanInfo.class)) {
                __outArguments.putSerializable("scanInfo", (Serializable) Serializable.class.cast(plantScanInfo));
            } else {
                // Reached only for a non-null value whose class implements neither interface.
                throw new UnsupportedOperationException(PlantScanInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outArguments;
    }

    public int getSpeciesId() {
        return ((Integer) this.arguments.get("speciesId")).intValue();
    }

    public String[] getBadges() {
        return (String[]) this.arguments.get("badges");
    }

    public PlantScanInfo getScanInfo() {
        return (PlantScanInfo) this.arguments.get("scanInfo");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenSpeciesCardDialogAction that = (OpenSpeciesCardDialogAction) object;
        if (this.arguments.containsKey("speciesId") != that.arguments.containsKey("speciesId") || getSpeciesId() != that.getSpeciesId() || this.arguments.containsKey("badges") != that.arguments.containsKey("badges")) {
            return false;
        }
        // Matches arrays element by element, so two distinct arrays with equal strings are equal,
        // and two null arrays are too.
        if (!Arrays.equals(getBadges(), that.getBadges())) {
            return false;
        }
        if (this.arguments.containsKey("scanInfo") != that.arguments.containsKey("scanInfo")) {
            return false;
        }
        if (getScanInfo() != null) {
            if (!getScanInfo().equals(that.getScanInfo())) {
                return false;
            }
        } else if (that.getScanInfo() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1 * 31;
        // With speciesId 3 and null badges and scanInfo: 34*31 = 1054, *31 = 32674, *31 = 1012894,
        // plus R.id.open_species_card_dialog.
        return ((((((result + getSpeciesId()) * 31) + Arrays.hashCode(getBadges())) * 31) + (getScanInfo() != null ? getScanInfo().hashCode() : 0)) * 31) + R.id.open_species_card_dialog;
    }

    public String toString() {
        return "OpenSpeciesCardDialog(actionId=2131362840){speciesId=" + getSpeciesId() + ", badges=" + getBadges() + ", scanInfo=" + getScanInfo() + "}";
    }
}
