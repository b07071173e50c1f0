package app.async;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component of the view model scope.
 */
public abstract class BaseViewHolder
        implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
