/*
 * Sends a popup compliance body through the repository's popup source and reports the outcome as a
 * flow: LOADING first, then the response itself. When that response succeeds with popups, the
 * repository's shared _popups state is replaced, so its observers see the server's new list.
 */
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
        collector.emit(ApiResult(status = Status.LOADING, data = null, error = null, message = null))
        val response = repository.fetchResponse(
            { repository.popupSource.complyPopup(body) },
            "Error complying to popup"
        )
        // Shared state is updated only from a successful response, with popups ordered by
        // sortIndex.
        val popups = response.data?.popups
        if (response.status == Status.SUCCESS && popups != null) {
            repository._popups.value = ApiResult(
                status = Status.SUCCESS,
                data = popups.sortedBy { it.sortIndex },
                error = null,
                message = null
            );
        }
        // The emitted response keeps the server's order; only the shared state is sorted.
        collector.emit(response);
    }
}
