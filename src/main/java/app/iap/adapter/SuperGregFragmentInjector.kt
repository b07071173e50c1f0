package app.iap.adapter

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.iap.SuperGregFragment

/** Injector of the paywall, implemented by the generated fragment component. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface SuperGregFragmentInjector {
    fun injectSuperGregFragment(fragment: SuperGregFragment)
}
