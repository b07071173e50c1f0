/*
 * Declares an empty final class with no fields or methods.
 */
package greg.io.care_app_android.ui.plantvision;

public final class PlantVisionPlaceholder {
}
