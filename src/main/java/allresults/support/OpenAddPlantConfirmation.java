/*
 * Navigation action that carries a name, a url and a scanId to the add-plant confirmation
 * destination. The constructor fills the arguments map and rejects only a null scanId, so name and
 * url may be null. getArguments copies the map into a Bundle, and getActionId gives the fixed
 * action id. The getters, equals, hashCode and toString all read the same map.
 */
package allresults.support;

import android.os.Bundle;

import greg.io.care_app_android.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenAddPlantConfirmation implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public OpenAddPlantConfirmation(String name, String url, String scanId) {
    this.arguments.put("name", name);
    this.arguments.put("url", url);
    // The check runs after name and url are stored, but the throw discards the half-built object,
    // so no instance ever holds a null scanId through this constructor.
    if (scanId == null) {
      throw new IllegalArgumentException("Argument \"scanId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("scanId", scanId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Keys missing from the public mutable map are omitted from the Bundle rather than written as
    // null; a present key with a null value is written as a null string.
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    if (arguments.containsKey("scanId")) {
      String scanId = (String) arguments.get("scanId");
      __result.putString("scanId", scanId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.open_add_plant_confirmation;
  }

  @SuppressWarnings("unchecked")
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  public String getScanId() {
    return (String) arguments.get("scanId");
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenAddPlantConfirmation that = (OpenAddPlantConfirmation) object;
    // Presence and value are compared per key in the order name, url, scanId; the action id is not
    // compared because the class fixes it.
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("scanId") != that.arguments.containsKey("scanId")) {
      return false;
    }
    if (getScanId() != null ? !getScanId().equals(that.getScanId()) : that.getScanId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three hashes and then adds the action id; with all three values null it gives
    // ((31·31)·31)·31 = 923521 plus the id.
    return ((((((getName() != null ? getName().hashCode() : 0) + 31) * 31
            + (getUrl() != null ? getUrl().hashCode() : 0)) * 31)
        + (getScanId() != null ? getScanId().hashCode() : 0)) * 31) + R.id.open_add_plant_confirmation;
  }

  @Override
  public String toString() {
    return "OpenAddPlantConfirmation(actionId=" + R.id.open_add_plant_confirmation + "){"
        + "name=" + getName()
        + ", url=" + getUrl()
        + ", scanId=" + getScanId()
        + "}";
  }
}
