/*
 * Hilt entry point in the fragment component through which ScansFragment gets its injected
 * dependencies.
 */
package addplant

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.scans.ScansFragment

/** Injector of ScansFragment. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ScansFragmentInjector {
    fun injectScansFragment(fragment: ScansFragment)
}
