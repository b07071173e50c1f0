package app.async;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Component of the service scope.
 */
public abstract class BasePushListener
        implements GeneratedComponent, PushListenerInjector {}
