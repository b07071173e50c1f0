/*
 * Copies each user-settings result into the timeline view model's _userSettingsResult and reports
 * errors afterward.
 */
package app.plantcard

import greg.io.care_app_android.ui.plantcard.TimelineEventsViewModel
import greg.io.models.user.UserSettingsResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class UserSettingsCollector(private val model: TimelineEventsViewModel) :
    FlowCollector<ApiResult<UserSettingsResponse>?> {
    override suspend fun emit(it: ApiResult<UserSettingsResponse>?) {
        // Keeps only the first result, or null if there are none; a null emission becomes SUCCESS
        // with null data, error and message.
        model._userSettingsResult.value = ApiResult(
            it?.status ?: ApiResult.Status.SUCCESS,
            it?.data?.results?.firstOrNull(),
            it?.error,
            it?.message
        )
        if (it?.status == ApiResult.Status.ERROR) {
            model.reportError("timeline", "something_went_wrong")
        }
    }
}
