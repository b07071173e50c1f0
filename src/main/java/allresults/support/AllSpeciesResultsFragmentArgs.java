/*
 * Builds the typed argument holder for the all-species results screen from a navigation Bundle.
 * fromBundle checks that the keys scanId, scanInfo and hasAdded are all present, and that the
 * first two are non-null. It stores each value in the shared arguments map. The getters cast the
 * values back out of that map. equals, hashCode and toString are all built on those getters, so
 * they see exactly what fromBundle stored.
 */
package allresults.support;

import android.os.Bundle;
import android.os.Parcelable;

import greg.io.care_app_android.ui.scans.PlantScanInfo;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class AllSpeciesResultsFragmentArgs implements NavArgs {
  /**
   * Raw map shared by fromBundle and every getter; getHasAdded unboxes its value, so it throws
   * NullPointerException on an instance whose map lacks "hasAdded", such as one made with the
   * implicit constructor instead of fromBundle.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AllSpeciesResultsFragmentArgs fromBundle(Bundle bundle) {
    AllSpeciesResultsFragmentArgs __result = new AllSpeciesResultsFragmentArgs();
    // Sets this class's loader on the Bundle so the PlantScanInfo value can be unmarshalled when
    // it is read below.
    bundle.setClassLoader(AllSpeciesResultsFragmentArgs.class.getClassLoader());
    // Keys are checked in the order scanId, scanInfo, hasAdded, so the exception names the first
    // missing or null one and later keys are not read.
    if (bundle.containsKey("scanId")) {
      String scanId;
      scanId = bundle.getString("scanId");
      if (scanId == null) {
        throw new IllegalArgumentException("Argument \"scanId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scanId", scanId);
    } else {
      throw new IllegalArgumentException("Required argument \"scanId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("scanInfo")) {
      PlantScanInfo scanInfo;
      // This test is on the class, not the value, so its outcome is fixed; if PlantScanInfo were
      // neither Parcelable nor Serializable, every call would throw here even with the key
      // present.
      if (Parcelable.class.isAssignableFrom(PlantScanInfo.class) || Serializable.class.isAssignableFrom(PlantScanInfo.class)) {
        // bundle.get returns whatever object is stored under the key, and the cast throws
        // ClassCastException if it is not a PlantScanInfo.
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
    if (bundle.containsKey("hasAdded")) {
      boolean hasAdded;
      hasAdded = bundle.getBoolean("hasAdded");
      __result.arguments.put("hasAdded", hasAdded);
    } else {
      throw new IllegalArgumentException("Required argument \"hasAdded\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getScanId() {
    return (String) arguments.get("scanId");
  }

  @SuppressWarnings("unchecked")
  public PlantScanInfo getScanInfo() {
    return (PlantScanInfo) arguments.get("scanInfo");
  }

  @SuppressWarnings("unchecked")
  public boolean getHasAdded() {
    return (boolean) arguments.get("hasAdded");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AllSpeciesResultsFragmentArgs that = (AllSpeciesResultsFragmentArgs) object;
    // Comparing key presence first keeps an absent key distinct from a key stored with a null
    // value, since get returns null for both.
    if (arguments.containsKey("scanId") != that.arguments.containsKey("scanId")) {
      return false;
    }
    if (getScanId() != null ? !getScanId().equals(that.getScanId()) : that.getScanId() != null) {
      return false;
    }
    if (arguments.containsKey("scanInfo") != that.arguments.containsKey("scanInfo")) {
      return false;
    }
    if (getScanInfo() != null ? !getScanInfo().equals(that.getScanInfo()) : that.getScanInfo() != null) {
      return false;
    }
    if (arguments.containsKey("hasAdded") != that.arguments.containsKey("hasAdded")) {
      return false;
    }
    if (getHasAdded() != that.getHasAdded()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier fold; with null scanId, null scanInfo and hasAdded false the result
    // is 1 → 31 → 961 → 29791.
    result = 31 * result + (getScanId() != null ? getScanId().hashCode() : 0);
    result = 31 * result + (getScanInfo() != null ? getScanInfo().hashCode() : 0);
    result = 31 * result + (getHasAdded() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AllSpeciesResultsFragmentArgs{"
        + "scanId=" + getScanId()
        + ", scanInfo=" + getScanInfo()
        + ", hasAdded=" + getHasAdded()
        + "}";
  }
}
