/*
 * Exposes one method from the fragment-scoped Hilt graph that hands a CareDetailsContainerFragment
 * over so its injected members are filled in.
 */
package zalrotix

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.care.CareDetailsContainerFragment

/** Injects [CareDetailsContainerFragment]; the generated fragment component implements it. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface CareDetailsContainerFragmentInjector {
    fun injectCareDetailsContainerFragment(fragment: CareDetailsContainerFragment)
}
