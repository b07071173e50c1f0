/*
 * Hilt entry point, installed in the fragment component, through which IntroAddPlantFragment
 * receives its injected dependencies.
 */
package addplant2

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.addplant.IntroAddPlantFragment

/** Injector of IntroAddPlantFragment. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface IntroAddPlantFragmentEntryPoint {
    fun injectIntroAddPlantFragment(fragment: IntroAddPlantFragment)
}
