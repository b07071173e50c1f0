package allresults.support;

import android.os.Bundle;
import android.os.Parcelable;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.scans.PlantScanInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation action that opens a species card from the all-results list. The constructor stores
 * speciesId, badges and scanInfo, and rejects only a null scanInfo. It also sets defaults of added
 * false and fromAlternateSpecies true. setAdded overrides the first default in a fluent way.
 * getArguments writes each present key into a Bundle, choosing the Parcelable or Serializable put
 * for scanInfo. The getters read the same map, and equals and hashCode cover every key plus the
 * action id.
 */
public final class OpenSpeciesCardDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public OpenSpeciesCardDirections(int speciesId, String[] badges, PlantScanInfo scanInfo) {
    // speciesId is boxed to Integer here and unboxed by getSpeciesId; badges is stored as given
    // and may be null.
    this.arguments.put("speciesId", speciesId);
    this.arguments.put("badges", badges);
    if (scanInfo == null) {
      throw new IllegalArgumentException("Argument \"scanInfo\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("scanInfo", scanInfo);
    // Only added has a setter, so fromAlternateSpecies stays true unless the public map is edited
    // directly.
    this.arguments.put("added", false);
    this.arguments.put("fromAlternateSpecies", true);
  }

  @SuppressWarnings("unchecked")
  public OpenSpeciesCardDirections setAdded(boolean added) {
    this.arguments.put("added", added);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("speciesId")) {
      int speciesId = (int) arguments.get("speciesId");
      __result.putInt("speciesId", speciesId);
    }
    if (arguments.containsKey("badges")) {
      String[] badges = (String[]) arguments.get("badges");
      __result.putStringArray("badges", badges);
    }
    if (arguments.containsKey("scanInfo")) {
      PlantScanInfo scanInfo = (PlantScanInfo) arguments.get("scanInfo");
      // A null scanInfo takes the Parcelable branch whatever the class is, because Class.cast
      // accepts null; a non-null value goes through Parcelable if the class implements it, else
      // Serializable.
      if (Parcelable.class.isAssignableFrom(PlantScanInfo.class) || scanInfo == null) {
        __result.putParcelable("scanInfo", (Parcelable) Parcelable.class.cast(scanInfo));
      } else if (Serializable.class.isAssignableFrom(PlantScanInfo.class)) {
        __result.putSerializable("scanInfo", (Serializable) Serializable.class.cast(scanInfo));
      } else {
        // Reached only for a non-null scanInfo whose class implements neither interface.
        throw new UnsupportedOperationException(PlantScanInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("added")) {
      boolean added = (boolean) arguments.get("added");
      __result.putBoolean("added", added);
    }
    if (arguments.containsKey("fromAlternateSpecies")) {
      boolean fromAlternateSpecies = (boolean) arguments.get("fromAlternateSpecies");
      __result.putBoolean("fromAlternateSpecies", fromAlternateSpecies);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.open_species_card;
  }

  @SuppressWarnings("unchecked")
  public boolean getAdded() {
    // Unboxes the stored Boolean; it throws NullPointerException if the "added" key has been
    // removed from the map.
    return (boolean) arguments.get("added");
  }

  @SuppressWarnings("unchecked")
  public String[] getBadges() {
    return (String[]) arguments.get("badges");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromAlternateSpecies() {
    return (boolean) arguments.get("fromAlternateSpecies");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenSpeciesCardDirections that = (OpenSpeciesCardDirections) object;
    if (arguments.containsKey("speciesId") != that.arguments.containsKey("speciesId")) {
      return false;
    }
    if (getSpeciesId() != that.getSpeciesId()) {
      return false;
    }
    if (arguments.containsKey("badges") != that.arguments.containsKey("badges")) {
      return false;
    }
    // Arrays.equals compares badges element by element, so two separately built arrays with the
    // same strings match, and two null arrays also match.
    if (!Arrays.equals(getBadges(), that.getBadges())) {
      return false;
    }
    if (arguments.containsKey("scanInfo") != that.arguments.containsKey("scanInfo")) {
      return false;
    }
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

  @SuppressWarnings("unchecked")
  public PlantScanInfo getScanInfo() {
    return (PlantScanInfo) arguments.get("scanInfo");
  }

  @SuppressWarnings("unchecked")
  public int getSpeciesId() {
    return (int) arguments.get("speciesId");
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getSpeciesId();
    // Arrays.hashCode agrees with the content-based equals above; a null array contributes 0.
    result = 31 * result + Arrays.hashCode(getBadges());
    result = 31 * result + (getScanInfo() != null ? getScanInfo().hashCode() : 0);
    result = 31 * result + (getAdded() ? 1 : 0);
    result = 31 * result + (getFromAlternateSpecies() ? 1 : 0);
    // The action id is folded in last, so this hash differs from one over the arguments alone.
    result = 31 * result + R.id.open_species_card;
    return result;
  }

  @Override
  public String toString() {
    // badges is concatenated as an array object, so the output shows its type-and-hash form rather
    // than its elements.
    return "OpenSpeciesCard(actionId=" + R.id.open_species_card + "){"
        + "speciesId=" + getSpeciesId()
        + ", badges=" + getBadges()
        + ", scanInfo=" + getScanInfo()
        + ", added=" + getAdded()
        + ", fromAlternateSpecies=" + getFromAlternateSpecies()
        + "}";
  }
}
