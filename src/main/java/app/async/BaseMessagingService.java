/*
 * Gives the push listener service a lazily built Hilt service component and injects the service
 * once in onCreate. Injection runs before the superclass onCreate, so injected fields are filled
 * before the messaging service's own setup.
 */
package app.async;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import greg.io.care_app_android.PushListenerService;

/**
 * Base of the push listener service that injects it before it is created.
 */
public abstract class BaseMessagingService
        extends FirebaseMessagingService
        implements GeneratedComponentManager {

    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            // The flag is set first so a repeated onCreate call does not inject twice; the cast
            // needs this instance to be a PushListenerService.
            injected = true;
            ((PushListenerInjector) generatedComponent()).inject((PushListenerService) this);
        }
        super.onCreate();
    }
}
