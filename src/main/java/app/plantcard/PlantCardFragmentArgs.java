/*
 * Reads one required int argument, plant, from a navigation Bundle into a map-backed args object.
 * fromBundle fills the public map, and getPlant, equals, hashCode and toString all read the value
 * back from it.
 */
package app.plantcard;

import android.os.Bundle;

import helpers.ArgumentsHelper;

import java.util.HashMap;

public final class PlantCardFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * ArgumentsHelper.hasArgument decides presence; when it says absent, an IllegalArgumentException
   * is thrown instead of returning an object without plant.
   */
  @SuppressWarnings("unchecked")
  public static PlantCardFragmentArgs fromBundle(Bundle bundle) {
    PlantCardFragmentArgs __result = new PlantCardFragmentArgs();
    if (ArgumentsHelper.hasArgument(PlantCardFragmentArgs.class, bundle, "plant")) {
      int plant;
      plant = bundle.getInt("plant");
      __result.arguments.put("plant", plant);
    } else {
      throw new IllegalArgumentException("Required argument \"plant\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getPlant() {
    return (int) arguments.get("plant");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlantCardFragmentArgs that = (PlantCardFragmentArgs) object;
    if (arguments.containsKey("plant") != that.arguments.containsKey("plant")) {
      return false;
    }
    if (getPlant() != that.getPlant()) {
      return false;
    }
    return true;
  }

  /**
   * With only one field, the hash is 31 + plant, for example 35 for plant 4.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getPlant();
    return result;
  }

  @Override
  public String toString() {
    return "PlantCardFragmentArgs{"
        + "plant=" + getPlant()
        + "}";
  }
}
