/*
 * Unpacks four required arguments from a navigation Bundle: int plantId, string undoActionId,
 * string plantNoteId and int undoLabel. fromBundle checks them in that fixed order and throws
 * IllegalArgumentException at the first missing one, so the message names only that key. The
 * getters, equals, hashCode and toString all read back the same public map.
 */
package app.plantcard;

import android.os.Bundle;

import helpers.ArgumentsHelper;

import java.util.HashMap;

public final class TimelineBottomSheetDialogFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Presence of plantId is tested through ArgumentsHelper.hasArgument, while the other three keys
   * use Bundle.containsKey directly. A string key that is present but mapped to null passes its
   * check and is stored as null.
   */
  @SuppressWarnings("unchecked")
  public static TimelineBottomSheetDialogFragmentArgs fromBundle(Bundle bundle) {
    TimelineBottomSheetDialogFragmentArgs __result = new TimelineBottomSheetDialogFragmentArgs();
    if (ArgumentsHelper.hasArgument(TimelineBottomSheetDialogFragmentArgs.class, bundle, "plantId")) {
      int plantId;
      plantId = bundle.getInt("plantId");
      __result.arguments.put("plantId", plantId);
    } else {
      throw new IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("undoActionId")) {
      String undoActionId;
      undoActionId = bundle.getString("undoActionId");
      __result.arguments.put("undoActionId", undoActionId);
    } else {
      throw new IllegalArgumentException("Required argument \"undoActionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("plantNoteId")) {
      String plantNoteId;
      plantNoteId = bundle.getString("plantNoteId");
      __result.arguments.put("plantNoteId", plantNoteId);
    } else {
      throw new IllegalArgumentException("Required argument \"plantNoteId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("undoLabel")) {
      int undoLabel;
      undoLabel = bundle.getInt("undoLabel");
      __result.arguments.put("undoLabel", undoLabel);
    } else {
      throw new IllegalArgumentException("Required argument \"undoLabel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getPlantId() {
    return (int) arguments.get("plantId");
  }

  public String getUndoActionId() {
    return (String) arguments.get("undoActionId");
  }

  public String getPlantNoteId() {
    return (String) arguments.get("plantNoteId");
  }

  public int getUndoLabel() {
    return (int) arguments.get("undoLabel");
  }

  /**
   * Each key's presence is compared before its value. The two strings are compared null-safely, so
   * a pair of null undoActionId or plantNoteId values counts as equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TimelineBottomSheetDialogFragmentArgs that = (TimelineBottomSheetDialogFragmentArgs) object;
    if (arguments.containsKey("plantId") != that.arguments.containsKey("plantId")) {
      return false;
    }
    if (getPlantId() != that.getPlantId()) {
      return false;
    }
    if (arguments.containsKey("undoActionId") != that.arguments.containsKey("undoActionId")) {
      return false;
    }
    if (getUndoActionId() != null ? !getUndoActionId().equals(that.getUndoActionId()) : that.getUndoActionId() != null) {
      return false;
    }
    if (arguments.containsKey("plantNoteId") != that.arguments.containsKey("plantNoteId")) {
      return false;
    }
    if (getPlantNoteId() != null ? !getPlantNoteId().equals(that.getPlantNoteId()) : that.getPlantNoteId() != null) {
      return false;
    }
    if (arguments.containsKey("undoLabel") != that.arguments.containsKey("undoLabel")) {
      return false;
    }
    if (getUndoLabel() != that.getUndoLabel()) {
      return false;
    }
    return true;
  }

  /**
   * Null strings contribute 0. For example, plantId 3, both strings null and undoLabel 7 give 34,
   * then 1054, then 32674, then 32674 * 31 + 7 = 1012901.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getPlantId();
    result = 31 * result + (getUndoActionId() != null ? getUndoActionId().hashCode() : 0);
    result = 31 * result + (getPlantNoteId() != null ? getPlantNoteId().hashCode() : 0);
    result = 31 * result + getUndoLabel();
    return result;
  }

  @Override
  public String toString() {
    return "TimelineBottomSheetDialogFragmentArgs{"
        + "plantId=" + getPlantId()
        + ", undoActionId=" + getUndoActionId()
        + ", plantNoteId=" + getPlantNoteId()
        + ", undoLabel=" + getUndoLabel()
        + "}";
  }
}
