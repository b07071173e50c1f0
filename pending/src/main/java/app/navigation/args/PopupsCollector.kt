package app.navigation.args

import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import app.util.OneShot
import kotlinx.coroutines.flow.FlowCollector

class PopupsCollector(private val model: SpeciesCardViewModel) : FlowCollector<ApiResult<*>?> {
    override suspend fun emit(value: ApiResult<*>?) {
        val result = value
        // A null result gives false; otherwise true when k0 matches either onboarding popup type.
        model.loadingState.j(OneShot((result != null && kotlin.jvm.internal.e0_2.k0(result, PopupType.ONBOARDING_ADD_REGION) == true) || (result != null && kotlin.jvm.internal.e0_2.k0(result, PopupType.ONBOARDING_PLANT_ADDED) == true)))
    }
}
