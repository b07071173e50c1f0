package base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import greg.io.care_app_android.ui.util.StatusBarPlaceholder;

/**
 * Base of the status-bar placeholder that injects it through the component of the activity it is
 * inflated in, before its own init runs.
 */
public abstract class BaseStatusBarPlaceholder extends View implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected;

    public BaseStatusBarPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews have no component, so edit mode is not injected.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((Injector) generatedComponent()).inject((StatusBarPlaceholder) this);
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injector of the placeholder, implemented by the generated view component.
     */
    @EntryPoint
    @InstallIn(ViewComponent.class)
    public interface Injector {
        void inject(StatusBarPlaceholder placeholder);
    }
}
