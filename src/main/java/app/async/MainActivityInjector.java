package app.async;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import greg.io.care_app_android.MainActivity;

/**
 * Injector of the main activity.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {
    /**
     * Injects {@link MainActivity}
     */
    void inject(MainActivity mainActivity);
}
