/*
 * Declares two Hilt entry points on the fragment component, one for each edit-profile screen.
 * Calling the method fills that fragment's injected fields.
 */
package app.editprofile

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.editprofile.EditProfileFragment
import greg.io.care_app_android.ui.editprofile.SetCityFragment

/** Injectors of the edit-profile screens, implemented by the generated fragment component. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface EditProfileFragmentInjector {
    /**
     * Fills EditProfileFragment.
     */
    fun injectEditProfileFragment(fragment: EditProfileFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface SetCityFragmentInjector {
    /**
     * Fills SetCityFragment.
     */
    fun injectSetCityFragment(fragment: SetCityFragment)
}
