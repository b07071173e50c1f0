/*
 * Rebuilds the species card dialog's arguments from a Bundle and exposes them through typed
 * getters. fromBundle requires speciesId, a non-null badges array and a non-null scanInfo. It
 * throws IllegalArgumentException at the first one that is missing or null, so any instance it
 * returns holds all three keys. equals and hashCode cover every key and treat badges by array
 * content, so instances built from bundles with equal values compare equal.
 */
package app.navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import greg.io.care_app_android.ui.scans.PlantScanInfo;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SpeciesCardDialogFragmentArgs implements NavArgs {
    /**
     * Holds the values read in fromBundle; the getters cast straight out of it, so a removed key
     * makes getSpeciesId fail on unboxing.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static SpeciesCardDialogFragmentArgs fromBundle(Bundle bundle) {
        SpeciesCardDialogFragmentArgs __result = new SpeciesCardDialogFragmentArgs();
        // Set before any read so that Parcelable or Serializable values of app classes, such as
        // scanInfo, unmarshal with this class's loader.
        bundle.setClassLoader(SpeciesCardDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("speciesId")) {
            // Presence is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass for a real id.
            __result.arguments.put("speciesId", bundle.getInt("speciesId"));
        } else {
            throw new IllegalArgumentException("Required argument \"speciesId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("badges")) {
            String[] badges;
            // getStringArray also returns null when the key holds a value of another type, so that
            // case ends at the null check below.
            badges = bundle.getStringArray("badges");
            if (badges == null) {
                throw new IllegalArgumentException("Argument \"badges\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("badges", badges);
        } else {
            throw new IllegalArgumentException("Required argument \"badges\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("scanInfo")) {
            PlantScanInfo scanInfo;
            // The test is on the declared class, not on the stored value; bundle.get returns the
            // raw object, and the cast throws ClassCastException if it is of another type.
            if (Parcelable.class.isAssignableFrom(PlantScanInfo.class) || Serializable.class.isAssignableFrom(PlantScanInfo.class)) {
                scanInfo = (PlantScanInfo) bundle.get("scanInfo");
            } else {
                throw new UnsupportedOperationException(PlantScanInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (scanInfo == null) {
                throw new IllegalArgumentException("Argument \"scanInfo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("scanInfo", scanInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"scanInfo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final int getSpeciesId() {
        return (int) arguments.get("speciesId");
    }

    public final String[] getBadges() {
        return (String[]) arguments.get("badges");
    }

    public final PlantScanInfo getScanInfo() {
        return (PlantScanInfo) arguments.get("scanInfo");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SpeciesCardDialogFragmentArgs that = (SpeciesCardDialogFragmentArgs) object;
        if (arguments.containsKey("speciesId") != that.arguments.containsKey("speciesId")) {
            return false;
        }
        if (getSpeciesId() != that.getSpeciesId()) {
            return false;
        }
        if (arguments.containsKey("badges") != that.arguments.containsKey("badges")) {
            return false;
        }
        // Content comparison: two distinct arrays holding the same strings in the same order count
        // as equal.
        if (!java.util.Arrays.equals(getBadges(), that.getBadges())) {
            return false;
        }
        if (arguments.containsKey("scanInfo") != that.arguments.containsKey("scanInfo")) {
            return false;
        }
        if (getScanInfo() != null ? !getScanInfo().equals(that.getScanInfo()) : that.getScanInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: speciesId 5, an empty badges array (Arrays.hashCode gives 1) and a null
        // scanInfo give 1 → 36 → 1117 → 34627.
        result = 31 * result + getSpeciesId();
        result = 31 * result + java.util.Arrays.hashCode(getBadges());
        result = 31 * result + (getScanInfo() != null ? getScanInfo().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // badges is concatenated as an array reference, so the text shows its type and identity
        // hash rather than its strings.
        return "SpeciesCardDialogFragmentArgs{"
                + "speciesId=" + getSpeciesId()
                + ", badges=" + getBadges()
                + ", scanInfo=" + getScanInfo()
                + "}";
    }
}
