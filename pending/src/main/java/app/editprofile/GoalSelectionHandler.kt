/*
 * Maps a chosen list index to a goal type (0 convenience, 1 balanced, 2 growth) and passes it to
 * updateAvatar. Any other index passes null.
 */
package app.editprofile

import app.model.GoalType
import greg.io.care_app_android.ui.editprofile.EditProfileFragment

class GoalSelectionHandler(private val fragment: EditProfileFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.viewModel.updateAvatar(when (index) {
            0 -> GoalType.CONVENIENCE
            1 -> GoalType.BALANCED
            2 -> GoalType.GROWTH
            else -> null
        })
    }
}
