/*
 * Builds the app's singleton Hilt component through a supplier handed to the component manager and
 * injects the application class in onCreate. The supplier passes this application into the context
 * module, and generatedComponent simply delegates to the manager.
 */
package app.async;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import greg.io.care_app_android.BaseApplication;
import greg.io.care_app_android.DaggerBaseApplication_HiltComponents_SingletonC;

/**
 * Base of the application class that injects it before it is created.
 */
public abstract class HiltBaseApplication
        extends Application
        implements GeneratedComponentManager {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The context module is built from this very instance, so bindings for the
                    // application context resolve to this application.
                    return DaggerBaseApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this))
                            .build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate is called; the casts need this instance to be a
        // BaseApplication, otherwise a ClassCastException is thrown.
        ApplicationInjector injector = (ApplicationInjector) generatedComponent();
        BaseApplication application = (BaseApplication) this;
        injector.inject(application);
        super.onCreate();
    }
}
