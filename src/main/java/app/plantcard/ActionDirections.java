/*
 * Builds androidx navigation directions for three actions. Each nested action class keeps its
 * arguments in a public raw HashMap keyed by argument name and reports a fixed R.id action id. Its
 * getArguments copies that map into a Bundle. The static openCareDetails and openCompose factories
 * only forward to their constructors, while OpenEditPlantAction is built directly. Getters read
 * the same map back by casting and unboxing, and equals, hashCode and toString all go through
 * those getters. Because the map is public and mutable, a value put under a known key after
 * construction shows up in the bundle and in equality.
 */
package app.plantcard;

import android.os.Bundle;

import greg.io.care_app_android.R;
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo;

import java.util.Arrays;
import java.util.HashMap;

public final class ActionDirections {
  /**
   * Passes every value unchanged to the OpenCareDetailsAction constructor, so a null title or
   * initialType throws IllegalArgumentException from this call.
   */
  public static OpenCareDetailsAction openCareDetails(String title, int plant,
      String initialType, CareDetailsTypeInfo[] types,
      boolean fromPlantCard) {
    return new OpenCareDetailsAction(title, plant, initialType, types, fromPlantCard);
  }

  /**
   * Forwards to OpenComposeAction without any null checks on the three strings; there is no
   * editPost parameter, so that flag is left to the defaults in the action class.
   */
  public static OpenComposeAction openCompose(String optionType,
      String hashtagItem, String plantId, boolean diagnoseMode) {
    return new OpenComposeAction(optionType, hashtagItem, plantId, diagnoseMode);
  }

  /**
   * Action for R.id.open_edit_plant carrying a plant int and a fromPlantCard flag that its
   * constructor always sets to true.
   */
  public static final class OpenEditPlantAction implements androidx.navigation.NavDirections {
    /**
     * Each key must hold the boxed type its getter casts to, Integer for plant and Boolean for
     * fromPlantCard, or the cast in the getter throws ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public OpenEditPlantAction(int plant) {
      this.arguments.put("plant", plant);
      this.arguments.put("fromPlantCard", true);
    }

    /**
     * Copies only keys present in the map, so a key that was never put is left out of the bundle
     * rather than written with a default.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("plant")) {
        int plant = (int) arguments.get("plant");
        __result.putInt("plant", plant);
      }
      if (arguments.containsKey("fromPlantCard")) {
        boolean fromPlantCard = (boolean) arguments.get("fromPlantCard");
        __result.putBoolean("fromPlantCard", fromPlantCard);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.open_edit_plant;
    }

    @SuppressWarnings("unchecked")
    public int getPlant() {
      return (int) arguments.get("plant");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromPlantCard() {
      return (boolean) arguments.get("fromPlantCard");
    }

    /**
     * Key presence is compared before each value so a key missing on only one side returns false
     * before that value is read. The action id is not compared because equal classes already share
     * it, which keeps hashCode consistent even though it mixes the id in.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenEditPlantAction that = (OpenEditPlantAction) object;
      if (arguments.containsKey("plant") != that.arguments.containsKey("plant")) {
        return false;
      }
      if (getPlant() != that.getPlant()) {
        return false;
      }
      if (arguments.containsKey("fromPlantCard") != that.arguments.containsKey("fromPlantCard")) {
        return false;
      }
      if (getFromPlantCard() != that.getFromPlantCard()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme. For example, plant 5 with
     * fromPlantCard true gives 31 + 5 = 36, then 36 * 31 + 1 = 1117, then 1117 * 31 plus the
     * action id, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getPlant();
      result = 31 * result + (getFromPlantCard() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenEditPlant(actionId=" + getActionId() + "){"
          + "plant=" + getPlant()
          + ", fromPlantCard=" + getFromPlantCard()
          + "}";
    }
  }

  /**
   * Action for R.id.open_care_details whose title and initialType must be non-null, while the
   * types array may be null.
   */
  public static final class OpenCareDetailsAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The title is stored before initialType is checked, but a thrown exception aborts
     * construction, so no half-filled instance reaches the caller. The plant and fromPlantCard
     * values are boxed into the map.
     */
    public OpenCareDetailsAction(String title, int plant, String initialType,
        CareDetailsTypeInfo[] types, boolean fromPlantCard) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("plant", plant);
      if (initialType == null) {
        throw new IllegalArgumentException("Argument \"initialType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialType", initialType);
      this.arguments.put("types", types);
      this.arguments.put("fromPlantCard", fromPlantCard);
    }

    /**
     * A null types array is still written under its key, because only key presence in the map is
     * tested. putParcelableArray compiles here only because CareDetailsTypeInfo is Parcelable.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("plant")) {
        int plant = (int) arguments.get("plant");
        __result.putInt("plant", plant);
      }
      if (arguments.containsKey("initialType")) {
        String initialType = (String) arguments.get("initialType");
        __result.putString("initialType", initialType);
      }
      if (arguments.containsKey("types")) {
        CareDetailsTypeInfo[] types = (CareDetailsTypeInfo[]) arguments.get("types");
        __result.putParcelableArray("types", types);
      }
      if (arguments.containsKey("fromPlantCard")) {
        boolean fromPlantCard = (boolean) arguments.get("fromPlantCard");
        __result.putBoolean("fromPlantCard", fromPlantCard);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.open_care_details;
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public int getPlant() {
      return (int) arguments.get("plant");
    }

    @SuppressWarnings("unchecked")
    public String getInitialType() {
      return (String) arguments.get("initialType");
    }

    /**
     * Returns the same array reference the constructor stored, so later changes to its elements
     * are seen by getArguments, equals and hashCode.
     */
    @SuppressWarnings("unchecked")
    public CareDetailsTypeInfo[] getTypes() {
      return (CareDetailsTypeInfo[]) arguments.get("types");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromPlantCard() {
      return (boolean) arguments.get("fromPlantCard");
    }

    /**
     * Strings are compared null-safely with equals, and types is compared element by element
     * through Arrays.equals, where two null arrays count as equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenCareDetailsAction that = (OpenCareDetailsAction) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("plant") != that.arguments.containsKey("plant")) {
        return false;
      }
      if (getPlant() != that.getPlant()) {
        return false;
      }
      if (arguments.containsKey("initialType") != that.arguments.containsKey("initialType")) {
        return false;
      }
      if (getInitialType() != null ? !getInitialType().equals(that.getInitialType()) : that.getInitialType() != null) {
        return false;
      }
      if (arguments.containsKey("types") != that.arguments.containsKey("types")) {
        return false;
      }
      if (!Arrays.equals(getTypes(), that.getTypes())) {
        return false;
      }
      if (arguments.containsKey("fromPlantCard") != that.arguments.containsKey("fromPlantCard")) {
        return false;
      }
      if (getFromPlantCard() != that.getFromPlantCard()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getPlant();
      result = 31 * result + (getInitialType() != null ? getInitialType().hashCode() : 0);
      // Arrays.hashCode yields 0 for null and hashes by content, as equals compares.
      result = 31 * result + Arrays.hashCode(getTypes());
      result = 31 * result + (getFromPlantCard() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The types array is concatenated through its own toString, so the text shows the array type
     * and identity hash rather than its elements.
     */
    @Override
    public String toString() {
      return "OpenCareDetails(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", plant=" + getPlant()
          + ", initialType=" + getInitialType()
          + ", types=" + getTypes()
          + ", fromPlantCard=" + getFromPlantCard()
          + "}";
    }
  }

  /**
   * Action for R.id.open_compose with three nullable strings and a diagnoseMode flag, plus an
   * editPost flag that the constructor never puts in the map.
   */
  public static final class OpenComposeAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * All four values go in unchecked, so null strings are allowed and later come back as null
     * from the getters and the bundle.
     */
    public OpenComposeAction(String optionType, String hashtagItem,
        String plantId, boolean diagnoseMode) {
      this.arguments.put("optionType", optionType);
      this.arguments.put("hashtagItem", hashtagItem);
      this.arguments.put("plantId", plantId);
      this.arguments.put("diagnoseMode", diagnoseMode);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("optionType")) {
        String optionType = (String) arguments.get("optionType");
        __result.putString("optionType", optionType);
      }
      if (arguments.containsKey("hashtagItem")) {
        String hashtagItem = (String) arguments.get("hashtagItem");
        __result.putString("hashtagItem", hashtagItem);
      }
      if (arguments.containsKey("plantId")) {
        String plantId = (String) arguments.get("plantId");
        __result.putString("plantId", plantId);
      }
      // Unlike the other keys, editPost is always written: when it is absent from the map it goes
      // in as false, the same default getEditPost returns.
      if (arguments.containsKey("editPost")) {
        boolean editPost = (boolean) arguments.get("editPost");
        __result.putBoolean("editPost", editPost);
      } else {
        __result.putBoolean("editPost", false);
      }
      if (arguments.containsKey("diagnoseMode")) {
        boolean diagnoseMode = (boolean) arguments.get("diagnoseMode");
        __result.putBoolean("diagnoseMode", diagnoseMode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.open_compose;
    }

    @SuppressWarnings("unchecked")
    public String getOptionType() {
      return (String) arguments.get("optionType");
    }

    @SuppressWarnings("unchecked")
    public String getHashtagItem() {
      return (String) arguments.get("hashtagItem");
    }

    @SuppressWarnings("unchecked")
    public String getPlantId() {
      return (String) arguments.get("plantId");
    }

    @SuppressWarnings("unchecked")
    public boolean getEditPost() {
      // Same default as the bundle when the value was never set
      if (!arguments.containsKey("editPost")) {
        return false;
      }
      return (boolean) arguments.get("editPost");
    }

    @SuppressWarnings("unchecked")
    public boolean getDiagnoseMode() {
      return (boolean) arguments.get("diagnoseMode");
    }

    /**
     * Two constructed instances both lack editPost, so its presence check passes and getEditPost
     * yields false on each side.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenComposeAction that = (OpenComposeAction) object;
      if (arguments.containsKey("optionType") != that.arguments.containsKey("optionType")) {
        return false;
      }
      if (getOptionType() != null ? !getOptionType().equals(that.getOptionType()) : that.getOptionType() != null) {
        return false;
      }
      if (arguments.containsKey("hashtagItem") != that.arguments.containsKey("hashtagItem")) {
        return false;
      }
      if (getHashtagItem() != null ? !getHashtagItem().equals(that.getHashtagItem()) : that.getHashtagItem() != null) {
        return false;
      }
      if (arguments.containsKey("plantId") != that.arguments.containsKey("plantId")) {
        return false;
      }
      if (getPlantId() != null ? !getPlantId().equals(that.getPlantId()) : that.getPlantId() != null) {
        return false;
      }
      if (arguments.containsKey("editPost") != that.arguments.containsKey("editPost")) {
        return false;
      }
      if (getEditPost() != that.getEditPost()) {
        return false;
      }
      if (arguments.containsKey("diagnoseMode") != that.arguments.containsKey("diagnoseMode")) {
        return false;
      }
      if (getDiagnoseMode() != that.getDiagnoseMode()) {
        return false;
      }
      return true;
    }

    /**
     * getEditPost makes a missing editPost hash like false. For example, all strings null,
     * diagnoseMode true: 31, 961, 29791, 923521, then 923521 * 31 + 1 = 28629152, then times 31
     * plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOptionType() != null ? getOptionType().hashCode() : 0);
      result = 31 * result + (getHashtagItem() != null ? getHashtagItem().hashCode() : 0);
      result = 31 * result + (getPlantId() != null ? getPlantId().hashCode() : 0);
      result = 31 * result + (getEditPost() ? 1 : 0);
      result = 31 * result + (getDiagnoseMode() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenCompose(actionId=" + getActionId() + "){"
          + "optionType=" + getOptionType()
          + ", hashtagItem=" + getHashtagItem()
          + ", plantId=" + getPlantId()
          + ", editPost=" + getEditPost()
          + ", diagnoseMode=" + getDiagnoseMode()
          + "}";
    }
  }
}
