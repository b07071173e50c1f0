package greg.io.care_app_android.ui.plantvision;

/**
 * Single no-argument hook, separate from PlantVisionListener though it has the same shape.
 */
public interface PlantVisionCallback {

    void onCallback();


}
