/*
 * Packages a scan id, a PlantScanInfo and an added flag as a navigation request bound to the
 * open_all_results action id. The constructor rejects a null id or scan info and fills the public
 * arguments map. getArguments copies that map into a Bundle, storing the scan info as Parcelable
 * or Serializable. The getters, equals, hashCode and toString all read through the same string
 * keys, so the keys must stay identical in every method.
 */
package app.navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.scans.PlantScanInfo;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenAllResultsAction implements NavDirections {
  /**
   * Filled only by the constructor here, but public, so outside edits change what getArguments,
   * the getters and equals see.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Each null check runs before its put, so a rejected argument throws from the constructor and no
   * instance is returned.
   */
  public OpenAllResultsAction(String scanId, PlantScanInfo scanInfo, boolean hasAdded) {
    if (scanId == null) {
      throw new IllegalArgumentException("Argument \"scanId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("scanId", scanId);
    if (scanInfo == null) {
      throw new IllegalArgumentException("Argument \"scanInfo\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("scanInfo", scanInfo);
    this.arguments.put("hasAdded", hasAdded);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scanId")) {
      String scanId = (String) arguments.get("scanId");
      __result.putString("scanId", scanId);
    }
    if (arguments.containsKey("scanInfo")) {
      PlantScanInfo scanInfo = (PlantScanInfo) arguments.get("scanInfo");
      // Parcelable is tried before Serializable, and a null value also takes the Parcelable
      // branch, storing null under the key.
      if (Parcelable.class.isAssignableFrom(PlantScanInfo.class) || scanInfo == null) {
        __result.putParcelable("scanInfo", (Parcelable) Parcelable.class.cast(scanInfo));
      } else if (Serializable.class.isAssignableFrom(PlantScanInfo.class)) {
        __result.putSerializable("scanInfo", (Serializable) Serializable.class.cast(scanInfo));
      } else {
        // Reached only when PlantScanInfo implements neither interface, so the exception depends
        // on the class, not on the value passed.
        throw new UnsupportedOperationException(PlantScanInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("hasAdded")) {
      boolean hasAdded = (boolean) arguments.get("hasAdded");
      __result.putBoolean("hasAdded", hasAdded);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.open_all_results;
  }

  public final String getScanId() {
    return (String) arguments.get("scanId");
  }

  @SuppressWarnings("unchecked")
  public final PlantScanInfo getScanInfo() {
    return (PlantScanInfo) arguments.get("scanInfo");
  }

  public final boolean getHasAdded() {
    // Unboxing cast; it throws NullPointerException if the key is absent, which cannot happen for
    // maps filled only by the constructor.
    return (boolean) arguments.get("hasAdded");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenAllResultsAction that = (OpenAllResultsAction) object;
    // Key presence is compared before the values, so an absent key and a stored null count as
    // different.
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
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getScanId() != null ? getScanId().hashCode() : 0);
    result = 31 * result + (getScanInfo() != null ? getScanInfo().hashCode() : 0);
    result = 31 * result + (getHasAdded() ? 1 : 0);
    // With a null scanId, a null scanInfo and hasAdded true, the result runs 1 → 31 → 961 → 29792,
    // then 29792*31 plus the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "OpenAllResults(actionId=" + getActionId() + "){"
        + "scanId=" + getScanId()
        + ", scanInfo=" + getScanInfo()
        + ", hasAdded=" + getHasAdded()
        + "}";
  }
}
