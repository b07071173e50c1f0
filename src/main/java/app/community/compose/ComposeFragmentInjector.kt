/*
 * Hilt entry point in the fragment component that injects ComposeFragment's dependencies.
 */
package app.community.compose

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.community.ComposeFragment

@EntryPoint
@InstallIn(FragmentComponent::class)
interface ComposeFragmentInjector {
    fun inject(fragment: ComposeFragment)
}
