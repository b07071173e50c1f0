/*
 * Gives the oasis fragments a Hilt fragment component and routes both view model creation and
 * layout inflation through Hilt.
 */
package app.oasis

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt base of the oasis screens: their fragment component and Hilt's view model factory. */
abstract class BaseOasisFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * One manager per fragment instance, built on first access; generatedComponent always goes
     * through it.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the fragment's own default one, which it still uses for view models
     * Hilt does not provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Views inflated here reach this fragment's component. */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))
}

/**
 * Adds nothing, so friend-search screens take their component setup wholly from BaseOasisFragment.
 */
abstract class BaseFriendSearchFragment : BaseOasisFragment()
