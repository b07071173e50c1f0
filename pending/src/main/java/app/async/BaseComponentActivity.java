package app.async;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di.ActivityComponentProvider;

/**
 * Component that outlives configuration changes of an activity.
 */
public abstract class BaseComponentActivity
        implements ActivityComponentProvider, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {}
