/*
 * Exposes one method from the fragment-scoped Hilt graph that hands a
 * SmartFertilizerRemindersFragment over so its injected members are filled in.
 */
package zalrotix

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.care.SmartFertilizerRemindersFragment

/** Injects [SmartFertilizerRemindersFragment]; the generated fragment component implements it. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface SmartFertilizerRemindersFragmentInjector {
    fun injectSmartFertilizerRemindersFragment(fragment: SmartFertilizerRemindersFragment)
}
