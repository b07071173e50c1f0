/*
 * Hilt entry point in the fragment component that injects CommunityFeedFragment's dependencies.
 */
package app.community.feed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment

@EntryPoint
@InstallIn(FragmentComponent::class)
interface CommunityFeedFragmentInjector {
    fun inject(fragment: CommunityFeedFragment)
}
