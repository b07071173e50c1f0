/*
 * Normalizes each result from the legal comply flow and posts it, wrapped in OneShot, to the view
 * model's mutableContents. A success keeps only its data, and an error keeps its error plus a
 * fixed message. Every other status becomes an empty loading result.
 */
package popup

import greg.io.care_app_android.ui.popup.LegalPopupViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector
import app.util.OneShot

class ComplyResultCollector(val model: LegalPopupViewModel) : FlowCollector<ApiResult<Any?>> {
    override suspend fun emit(value: ApiResult<Any?>) {
        val newResult =
            when (value.status) {
                Status.SUCCESS -> ApiResult(Status.SUCCESS, data = value.data, error = null, message = null)
                Status.ERROR -> ApiResult(
                    Status.ERROR, data = null, error = value.error, message = "Unable to update"
                )
                else -> ApiResult<Any?>(Status.LOADING, null, null, null)
            }
        model.mutableContents.setValue(OneShot(newResult))
    }
}
