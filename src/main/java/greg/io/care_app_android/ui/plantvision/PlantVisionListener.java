package greg.io.care_app_android.ui.plantvision;

/**
 * Single no-argument hook, called when an event occurs.
 */
public interface PlantVisionListener {
    void onEvent();

}
