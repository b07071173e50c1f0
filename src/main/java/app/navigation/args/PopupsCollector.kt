/*
 * Turns each popup emission into a one-shot loading-state flag. Null results or non-list data
 * count as an empty list, and only PopupDto elements are read. For example, a list holding one
 * ONBOARDING_PLANT_ADDED popup sets the flag to true.
 */
package app.navigation.args

import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel
import greg.io.models.popups.PopupDto
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import app.util.OneShot
import kotlinx.coroutines.flow.FlowCollector

class PopupsCollector(private val model: SpeciesCardViewModel) : FlowCollector<ApiResult<*>?> {
    override suspend fun emit(value: ApiResult<*>?) {
        val result = value
        // True when the pending popups hold either onboarding popup type.
        val types = (result?.data as? List<*>).orEmpty().filterIsInstance<PopupDto>().map { it.type }
        model.loadingState.value = OneShot(PopupType.ONBOARDING_ADD_REGION.key in types || PopupType.ONBOARDING_PLANT_ADDED.key in types)
    }
}
