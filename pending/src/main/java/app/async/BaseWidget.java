package app.async;

import dagger.hilt.internal.GeneratedComponent;

import views.ComponentInjector;

/**
 * Component with a single injector.
 */
public abstract class BaseWidget
        implements GeneratedComponent, ComponentInjector {}
