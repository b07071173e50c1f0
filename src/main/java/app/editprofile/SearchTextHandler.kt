/*
 * Sends each change of search text to the view model with wait = false and returns false, unlike
 * SubmitTextHandler.
 */
package app.editprofile

import greg.io.care_app_android.ui.editprofile.SetCityFragment

internal class SearchTextHandler(private val fragment: SetCityFragment) : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        fragment.viewModel.onSearchTextChanged(text, wait = false)
        return false
    }
}
