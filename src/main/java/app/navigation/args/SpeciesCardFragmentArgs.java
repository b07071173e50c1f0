/*
 * Rebuilds the species card fragment's arguments from a Bundle: speciesId, badges, scanInfo and
 * the added and fromAlternateSpecies flags. fromBundle reads them in that order and throws
 * IllegalArgumentException at the first missing key or null required value, so any instance it
 * returns holds all five. The getters cast straight out of the public arguments map. equals and
 * hashCode cover all five values, comparing and hashing badges by content.
 */
package app.navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import greg.io.care_app_android.ui.scans.PlantScanInfo;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SpeciesCardFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle here; being public, later edits to it change what the getters,
     * equals and hashCode return.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static SpeciesCardFragmentArgs fromBundle(Bundle bundle) {
        SpeciesCardFragmentArgs __result = new SpeciesCardFragmentArgs();
        // Set before reading scanInfo so that its Parcelable or Serializable form can be
        // unmarshalled with this class's loader.
        bundle.setClassLoader(SpeciesCardFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("speciesId")) {
            // getInt would return 0 for a missing key, so the presence check is what makes
            // speciesId truly required.
            __result.arguments.put("speciesId", bundle.getInt("speciesId"));
        } else {
            throw new IllegalArgumentException("Required argument \"speciesId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("badges")) {
            String[] badges;
            // A key holding a non-array value also comes back as null here and is rejected by the
            // check below.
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
            // This checks the declared type only; a stored object of another class makes the cast
            // below throw ClassCastException.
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
        if (bundle.containsKey("added")) {
            // getBoolean defaults to false, so without the presence check a missing flag would
            // read as false.
            __result.arguments.put("added", bundle.getBoolean("added"));
        } else {
            throw new IllegalArgumentException("Required argument \"added\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fromAlternateSpecies")) {
            // Same rule as added: a missing key throws rather than defaulting to false.
            __result.arguments.put("fromAlternateSpecies", bundle.getBoolean("fromAlternateSpecies"));
        } else {
            throw new IllegalArgumentException("Required argument \"fromAlternateSpecies\" is missing and does not have an android:defaultValue");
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

    public final boolean getAdded() {
        // Unboxing cast; safe for instances from fromBundle, which always stores this key, but it
        // throws NullPointerException if the key is removed.
        return (boolean) arguments.get("added");
    }

    public final boolean getFromAlternateSpecies() {
        return (boolean) arguments.get("fromAlternateSpecies");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SpeciesCardFragmentArgs that = (SpeciesCardFragmentArgs) object;
        if (arguments.containsKey("speciesId") != that.arguments.containsKey("speciesId")) {
            return false;
        }
        if (getSpeciesId() != that.getSpeciesId()) {
            return false;
        }
        if (arguments.containsKey("badges") != that.arguments.containsKey("badges")) {
            return false;
        }
        // Arrays.equals compares elements, so separate arrays with the same badges in the same
        // order are equal.
        if (!java.util.Arrays.equals(getBadges(), that.getBadges())) {
            return false;
        }
        if (arguments.containsKey("scanInfo") != that.arguments.containsKey("scanInfo")) {
            return false;
        }
        // A null on both sides counts as equal; otherwise PlantScanInfo.equals decides.
        if (getScanInfo() != null ? !getScanInfo().equals(that.getScanInfo()) : that.getScanInfo() != null) {
            return false;
        }
        if (arguments.containsKey("added") != that.arguments.containsKey("added")) {
            return false;
        }
        if (getAdded() != that.getAdded()) {
            return false;
        }
        if (arguments.containsKey("fromAlternateSpecies") != that.arguments.containsKey("fromAlternateSpecies")) {
            return false;
        }
        if (getFromAlternateSpecies() != that.getFromAlternateSpecies()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: speciesId 2, empty badges (hash 1), a null scanInfo, added true and
        // fromAlternateSpecies false give 1 → 33 → 1024 → 31744 → 984065 → 30506015.
        result = 31 * result + getSpeciesId();
        result = 31 * result + java.util.Arrays.hashCode(getBadges());
        result = 31 * result + (getScanInfo() != null ? getScanInfo().hashCode() : 0);
        result = 31 * result + (getAdded() ? 1 : 0);
        result = 31 * result + (getFromAlternateSpecies() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // badges is printed as an array reference (type and identity hash), not as its strings.
        return "SpeciesCardFragmentArgs{"
                + "speciesId=" + getSpeciesId()
                + ", badges=" + getBadges()
                + ", scanInfo=" + getScanInfo()
                + ", added=" + getAdded()
                + ", fromAlternateSpecies=" + getFromAlternateSpecies()
                + "}";
    }
}
