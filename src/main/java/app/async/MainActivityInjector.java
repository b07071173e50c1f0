package app.async;

import greg.io.care_app_android.MainActivity;

/**
 * Injector of the main activity.
 */
public interface MainActivityInjector {
    /**
     * Injects {@link MainActivity}
     */
    void inject(MainActivity mainActivity);
}
