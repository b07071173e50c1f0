/*
 * A Hilt entry point on the fragment component whose inject method fills FeedFragment's injected
 * fields.
 */
package app.feed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.feed.FeedFragment

@EntryPoint
@InstallIn(FragmentComponent::class)
interface FeedFragmentInjector {
    fun inject(fragment: FeedFragment)
}
