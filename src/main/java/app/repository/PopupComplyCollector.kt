package app.repository

import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupsResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

class PopupComplyCollector(
    private val repository: PopupRepositoryImpl,
    private val body: PopupComplyDto
) {
    suspend fun collect(collector: FlowCollector<ApiResult<PopupsResponse?>>) {
        // Collectors see LOADING first, then the response exactly as returned.
        collector.emit(ApiResult(status = Status.LOADING, data = null, error = null, message = null))
        val response = repository.fetchResponse(
            { repository.popupSource.complyPopup(body) },
            "Error complying to popup"
        )
        // Shared state is marked SUCCESS whatever the response status; after a failed call its
        // data is null.
        repository._popups.value = ApiResult(
            status = Status.SUCCESS,
            data = response.data?.popups,
            error = null,
            message = null
        );
        collector.emit(response);
    }
}
