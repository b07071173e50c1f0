/*
 * Hilt entry point on the fragment component through which LegalPopupFragment is injected.
 */
package popup

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.popup.LegalPopupFragment

@EntryPoint
@InstallIn(FragmentComponent::class)
interface LegalPopupComponent {
    fun inject(fragment: LegalPopupFragment)
}
