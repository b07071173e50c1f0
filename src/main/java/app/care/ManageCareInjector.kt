package app.care

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.managecare.ManageCareFragment

/** Injects [ManageCareFragment]; the generated fragment component implements it. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ManageCareInjector {
    fun initDependencyGraph(fragment: ManageCareFragment)
}
