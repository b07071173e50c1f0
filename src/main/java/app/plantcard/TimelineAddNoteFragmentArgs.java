/*
 * Parses the single required int argument plant out of a navigation Bundle into a map-backed args
 * object. Its getter, equality, hash and text form all read that map.
 */
package app.plantcard;

import android.os.Bundle;

import helpers.ArgumentsHelper;

import java.util.HashMap;

public final class TimelineAddNoteFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * The presence test goes through ArgumentsHelper.hasArgument rather than Bundle.containsKey. A
   * missing plant raises IllegalArgumentException, so a returned object always holds the key.
   */
  @SuppressWarnings("unchecked")
  public static TimelineAddNoteFragmentArgs fromBundle(Bundle bundle) {
    TimelineAddNoteFragmentArgs __result = new TimelineAddNoteFragmentArgs();
    if (ArgumentsHelper.hasArgument(TimelineAddNoteFragmentArgs.class, bundle, "plant")) {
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
    TimelineAddNoteFragmentArgs that = (TimelineAddNoteFragmentArgs) object;
    if (arguments.containsKey("plant") != that.arguments.containsKey("plant")) {
      return false;
    }
    if (getPlant() != that.getPlant()) {
      return false;
    }
    return true;
  }

  /**
   * Hash is 31 + plant, so plant 10 yields 41, and equal plants always hash alike.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getPlant();
    return result;
  }

  @Override
  public String toString() {
    return "TimelineAddNoteFragmentArgs{"
        + "plant=" + getPlant()
        + "}";
  }
}
