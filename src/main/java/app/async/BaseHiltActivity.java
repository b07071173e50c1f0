package app.async;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import utils.SnackbarUtils;

/**
 * Base of the main activity that injects it and provides the Hilt view model factory.
 */
public abstract class BaseHiltActivity
        extends AppCompatActivity
        implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before onCreate makes the context
     * available, so injection comes before any use of injected members.
     */
    public BaseHiltActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the locked recheck keeps two threads from creating separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory =
                super.getDefaultViewModelProviderFactory();
        final DefaultViewModelFactories.InternalFactoryFactory factoryComponent = ((DefaultViewModelFactories.ActivityEntryPoint)
                SnackbarUtils.getEntryPoint(
                        DefaultViewModelFactories.ActivityEntryPoint.class,
                        this
                )
        ).getHiltInternalFactoryFactory();
        // Intent extras serve as default arguments for view models. A missing intent gives a null
        // bundle.
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        // When the superclass supplies no factory, a SavedStateViewModelFactory built from the
        // same bundle stands in as the delegate.
        if (defaultFactory == null) {
            return new HiltViewModelFactory(
                    this, bundle, factoryComponent.keySet,
                    new SavedStateViewModelFactory(factoryComponent.application, this, bundle),
                    factoryComponent.viewModelComponentBuilder
            );
        }
        return new HiltViewModelFactory(
                this, bundle, factoryComponent.keySet, defaultFactory,
                factoryComponent.viewModelComponentBuilder
        );
    }
}
