/*
 * A query callback that forwards each query to the view model with the flag false and always
 * returns false.
 */
package app.oasis

import greg.io.care_app_android.ui.oasis.FriendSearchFragment

class FriendFilterOffLambda(private val fragment: FriendSearchFragment) : (String) -> Boolean {

    override fun invoke(query : String): Boolean {
        fragment.viewModel.onSearchTextChanged(query, false)

        return false
    }

}
