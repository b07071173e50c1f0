/*
 * Applies a unit choice. Index 0 means imperial and any other index means metric. The choice is
 * written into settingsState as a SUCCESS copy of the current settings. With nothing loaded, the
 * data stays null.
 */
package app.editprofile

import app.model.UnitSystem
import greg.io.care_app_android.ui.editprofile.EditProfileFragment
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

class UnitSelectionHandler(private val fragment: EditProfileFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val unit = if (index == 0) UnitSystem.IMPERIAL else UnitSystem.METRIC
        val dto = fragment.viewModel.settingsState.value?.data
        fragment.viewModel.settingsState.value =
            ApiResult(Status.SUCCESS, dto?.copy(units = unit), null, null)
    }

}
