/*
 * Forwards each popup emission to isLoadingLiveData as the result of popupAnswer for
 * PopupType.LEGAL; a null emission posts null.
 */
package app.community.compose

import greg.io.care_app_android.ui.community.ComposeViewModel
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class LegalPopupResultCollector(
    private val viewModel: ComposeViewModel,
) : FlowCollector<ApiResult<*>?> {

    override suspend fun emit(value: ApiResult<*>?) {
        viewModel.isLoadingLiveData.postValue(value?.popupAnswer(PopupType.LEGAL))
    }
}
