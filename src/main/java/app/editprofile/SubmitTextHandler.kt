/*
 * On search submit, sends the text to the view model with wait = true and returns true, unlike
 * SearchTextHandler.
 */
package app.editprofile

import greg.io.care_app_android.ui.editprofile.SetCityFragment

internal class SubmitTextHandler(private val fragment: SetCityFragment) : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        fragment.viewModel.onSearchTextChanged(text, wait = true)
        return true
    }
}
