package settings

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.settings.SettingsFragment

/** Injector of the settings screen, implemented by the generated fragment component. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface SettingsFragmentInjector {
    fun injectSettingsFragment(fragment: SettingsFragment)
}
