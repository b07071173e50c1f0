package app.async;

import greg.io.care_app_android.PushListenerService;

/**
 * Injector of the push listener service.
 */
public interface PushListenerInjector {
    /**
     * Injects {@link PushListenerService}
     */
    void inject(PushListenerService pushListenerService);
}
