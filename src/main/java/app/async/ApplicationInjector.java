package app.async;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import greg.io.care_app_android.BaseApplication;

/**
 * Injector of the application class.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationInjector {
    /**
     * Injects {@link greg.io.care_app_android.BaseApplication}
     */
    void inject(BaseApplication application);
}
