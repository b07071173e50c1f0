/*
 * Applies feed results from the view model to a CommunityFeedFragment and handles its
 * swipe-to-refresh. Each emission is an ApiResult holding a list of FeedItem, and the branch taken
 * depends on the ordinal of its status. A handled result submits the list to the adapter, updates
 * the frame, the spinners and the scroll listener's isLoading flag, and clears that flag for
 * ordinals 0, 1 and 2. onRefresh sets isLoading to true and triggers a fresh load, which comes
 * back through onChanged.
 */
package app.community.feed

import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.FeedItem
import app.util.SnackbarUtils
import app.util.applyAvatarWithBorder
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.FeedViewItemType
import greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment
import greg.io.models.util.ApiResult

/**
 * mode 0 uses the plain handling; any other value also shows the root view, loads the tag image
 * and shows error messages in a snackbar.
 */
class CommunityFeedObserver(val fragment: CommunityFeedFragment, val mode: Int) : Observer<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onChanged(it: Any?) {
        when(mode) {
            0 -> {
                val loadingObserver = fragment.scrollListener

                // Branches follow the ordinal of the result status
                when ((it as ApiResult<List<FeedItem>?>).status.ordinal) {
                    0 -> {
                        it.data?.let {
                            // itemCount is read before the new list is submitted, so an adapter
                            // holding 2 items passes true and one holding 3 passes false.
                            fragment.adapter.submitList(it, fragment.viewLifecycleOwner, fragment.scrollToTopRunnable(fragment.adapter.itemCount < 3))
                        }

                        fragment.binding.frame.visibility = View.GONE
                        fragment.binding.swipeRefresh.isRefreshing = false
                        loadingObserver.isLoading = false
                    }

                    // Only a non-null empty list makes frame visible; a null payload leaves frame
                    // as it was.
                    2 -> {
                        it.data?.let { if (it.isEmpty()) fragment.binding.frame.visibility = View.VISIBLE }
                        fragment.binding.swipeRefresh.isRefreshing = false
                        loadingObserver.isLoading = false
                    }

                    // In mode 0 this branch hides only the loading view; it does not stop the
                    // swipe refresh indicator.
                    1 -> {
                        fragment.binding.loading.visibility = View.GONE
                        loadingObserver.isLoading = false
                    }

                    else -> {

                    }
                }
            }

            else -> {
                val loadingObserver = fragment.scrollListener

                when ((it as ApiResult<List<FeedItem>?>).status.ordinal) {
                    0 -> {
                        it.data?.let {

                            fragment.adapter.submitList(it, fragment.viewLifecycleOwner, fragment.scrollToTopRunnable(fragment.adapter.itemCount < 3))


                            // none returns true for an empty list, so an empty result can still
                            // make the root view visible.
                            val shouldAnimateItemAdd = it.none { it.itemType === FeedViewItemType.EMPTY_STATE_ITEM }
                            // Show the button only when no item is an empty-state item and the tag is followable
                            if (shouldAnimateItemAdd && fragment.viewModel.isFollowable)  {
                                // This observer only ever sets the root to VISIBLE and never hides
                                // it again.
                                fragment.binding.root.visibility = View.VISIBLE
                            }

                            // The image is loaded only when the current tag state is neither null
                            // nor empty, with the default avatar shown until the load finishes.
                            if (!fragment.viewModel.currentTagState.value.isNullOrEmpty()) {
                                fragment.binding.image.load(fragment.viewModel.currentTagState.value) {
                                    placeholder(R.drawable.ic_default_profile_avatar)
                                    applyAvatarWithBorder(fragment.binding.root.context, R.color.light_cornflower)
                                }
                            }
                        }

                        fragment.binding.frame.visibility = View.GONE
                        fragment.binding.swipeRefresh.isRefreshing = false
                        loadingObserver.isLoading = false
                    }
                    2 -> {
                        it.data?.let { if (it.isEmpty()) fragment.binding.frame.visibility = View.VISIBLE }
                        fragment.binding.swipeRefresh.isRefreshing = false
                        loadingObserver.isLoading = false
                    }
                    1 -> {
                        // The snackbar appears only when a message is present; the resets below
                        // run either way.
                        it.message?.let { SnackbarUtils.showSnackbar(fragment.binding.root, it) }

                        fragment.binding.frame.visibility = View.GONE
                        fragment.binding.swipeRefresh.isRefreshing = false
                        loadingObserver.isLoading = false
                    }

                    else -> {

                    }
                }
            }
        }



    }

    /**
     * Unlike CommunityFeedListener.onRefresh, this reloads the feed itself once the cursor is
     * reset.
     */
    override fun onRefresh() {
        fragment.adapter.differ.submitList(emptyList(), null)
        fragment.scrollListener.isLoading = true
        fragment.viewModel.resetFeedCursor(fragment.args.hashtagItem.trimStart('#'))
        fragment.viewModel.loadMicroCommunityFeed(fragment.args.hashtagItem.trimStart('#'))
    }
}
