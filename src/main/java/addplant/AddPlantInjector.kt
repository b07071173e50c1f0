/*
 * Hilt entry point, installed in the fragment component, that supplies the confirmation dialog's
 * dependencies.
 */
package addplant

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.scans.AddPlantConfirmationDialogFragment

/** Injector of AddPlantConfirmationDialogFragment. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface AddPlantInjector {
    /**
     * Fills in the given fragment's injected members.
     */
    fun injectAddPlantConfirmationDialogFragment(fragment: AddPlantConfirmationDialogFragment)
}
