/*
 * Observes one of two feed LiveData streams for the feed fragment, chosen by the type passed to
 * the constructor. Type 0 takes a Boolean and swaps the close icon; any other type takes an
 * ApiResult and, by status ordinal, updates the list, shows a snackbar message or reveals the
 * empty placeholder.
 */
package app.feed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import callbacks.CommitCallback
import extensions.showSnackbar
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.FeedFragment
import greg.io.models.util.ApiResult

class FeedStateObserver(
    @JvmField val fragment: FeedFragment,
    @JvmField val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {

            0 -> {
                // A type-0 observer fed a non-Boolean value fails with ClassCastException at this
                // cast.
                val badged = t as Boolean
                val iconRes = if (badged) {
                    R.drawable.notif_active_selector
                } else R.drawable.activity_tab_selector
                fragment.binding!!.closeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.binding!!.root.context,
                        iconRes
                    )
                )
            }

            else -> {
                val result = t as ApiResult<*>
                // Branching on the ordinal ties each branch to the declaration order of the status
                // constants, so reordering them changes which branch runs.
                val status = result.status.ordinal
                val refreshState = fragment.refreshState
                when (status) {

                    0 -> {
                        val list = result.data as List<FeedItem>?
                        if (list != null) {
                            fragment.adapter.submitList(list, fragment.viewLifecycleOwner, CommitCallback(6))
                        }
                        // Ordinals 0 and 1 both hide the placeholder, stop the spinner and clear
                        // refreshState.isLoading, which undoes what a swipe refresh set.
                        fragment.binding!!.emptyContainer.visibility = View.GONE
                        fragment.binding!!.swipeRefresh.isRefreshing = false
                        refreshState.isLoading = false
                    }

                    1 -> {
                        val message = result.message
                        if (message != null) {
                            showSnackbar(fragment.binding!!.root, message)
                        }
                        fragment.binding!!.emptyContainer.visibility = View.GONE
                        fragment.binding!!.swipeRefresh.isRefreshing = false
                        refreshState.isLoading = false
                    }

                    // Ordinal 2 reveals the placeholder only for a non-null empty list, leaves the
                    // refresh state untouched and never hides the placeholder.
                    2 -> {
                        val list = result.data as List<FeedItem>?
                        if (list != null && list.isEmpty()) {
                            fragment.binding!!.emptyContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
