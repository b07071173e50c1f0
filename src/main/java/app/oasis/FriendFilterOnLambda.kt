/*
 * Forwards each query to the fragment's view model with the flag true, then always returns true.
 */
package app.oasis

import greg.io.care_app_android.ui.oasis.FriendSearchFragment

class FriendFilterOnLambda(private val fragment: FriendSearchFragment) : (String) -> Boolean {

    override fun invoke(query : String): Boolean {
        fragment.viewModel.onSearchTextChanged(query, true)

        return true
    }

}
