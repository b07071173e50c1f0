package app.async;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

import greg.io.care_app_android.PushListenerService;

/**
 * Injector of the push listener service.
 */
@EntryPoint
@InstallIn(ServiceComponent.class)
public interface PushListenerInjector {
    /**
     * Injects {@link PushListenerService}
     */
    void inject(PushListenerService pushListenerService);
}
