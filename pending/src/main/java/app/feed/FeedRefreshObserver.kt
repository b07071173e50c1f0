/*
 * Connects the feed fragment's swipe-to-refresh gesture and its user-settings LiveData to the
 * header. A refresh flags loading, clears the list, resets the search and reloads; each settings
 * emission redraws the avatar, name and points line.
 */
package app.feed

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.FeedFragment
import greg.io.models.user.UserSettingsDto
import util.applyDefaultAvatar

class FeedRefreshObserver(
    @JvmField val fragment: FeedFragment
) : SwipeRefreshLayout.OnRefreshListener, Observer<UserSettingsDto?> {

    override fun onRefresh() {
        with(fragment) {
            refreshState.isLoading = true
            // Submitting an empty list clears the shown posts at once, so stale items don't stay
            // visible during the reload.
            adapter.differ.submitList(emptyList(), null)
            feedViewModel.setSearch("")
            feedViewModel.load()
        }
    }

    /**
     * A null value still runs every step, so the title text is set to null and the points line is
     * still formatted.
     */
    override fun onChanged(user: UserSettingsDto?) {
        val snapshot = user

        fragment.binding!!.avatar.load(snapshot?.avatarUrl) {
            applyDefaultAvatar(this)
            d(R.drawable.ic_default_profile_avatar)
            c(R.drawable.ic_default_profile_avatar)
        }

        fragment.binding!!.titleText.text = snapshot?.username
        fragment.binding!!.subtitleText.text = fragment.getString(
            R.string.x_xp,
            snapshot?.points
        )
    }
}
