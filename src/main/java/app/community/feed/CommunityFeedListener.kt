/*
 * Reacts to follow-tag results and swipe-to-refresh gestures on a CommunityFeedFragment. Each
 * emitted result updates the fragment's loading view and its pending and joined flags, then
 * rebuilds the options menu. A refresh clears the list, resets the feed cursor for the tag and
 * requests health checks.
 */
package app.community.feed

import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment
import greg.io.models.communityfeed.FollowTagSuccessResponse
import greg.io.models.util.ApiResult

class CommunityFeedListener(val fragment: CommunityFeedFragment) : SwipeRefreshLayout.OnRefreshListener, Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Unchecked cast: any emitted value that is not an ApiResult throws here.
        val it = value as ApiResult<FollowTagSuccessResponse>

        when (it.status) {
            ApiResult.Status.SUCCESS -> {
                // A success with null data changes no flags and leaves the spinner as it is, but
                // the menu is still rebuilt below.
                if (it.data != null) {
                    fragment.loadFeed()
                    fragment.binding.loading.visibility = View.GONE
                    fragment.pending = false
                    fragment.joined = true
                }
            }

            ApiResult.Status.LOADING -> {
                fragment.binding.loading.visibility = View.VISIBLE
                fragment.pending = true
                fragment.joined = false
            }

            // pending is not cleared here, so a LOADING emission followed by an ERROR leaves
            // pending true.
            ApiResult.Status.ERROR -> {
                fragment.binding.loading.visibility = View.GONE
                fragment.joined = false
            }

            else -> {

            }
        }
        // The Join / Joined item follows joined and pending once the menu is rebuilt.
        fragment.requireActivity().invalidateOptionsMenu()
    }

    override fun onRefresh() {
        fragment.adapter.differ.submitList(emptyList(), null)
        // isLoading stays true until CommunityFeedObserver receives a result with a handled status
        // and sets it back to false.
        fragment.scrollListener.isLoading = true
        // trimStart strips every leading '#', so "##run" becomes "run".
        fragment.viewModel.resetFeedCursor(fragment.args.hashtagItem.trimStart('#'))
        fragment.viewModel.getHealthChecks()
    }
}
