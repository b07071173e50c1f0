package app.repository

import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupDto
import greg.io.models.popups.PopupsResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's server popups and their comply results, exposed as ApiResult streams.
 */
interface PopupRepository {

    /** Loads the popups into observePopups, sorted by sortIndex. */
    fun getPopups()

    fun observePopups(): StateFlow<ApiResult<List<PopupDto>>?>

    /** Drops the popup from the cached list at once, then reports the comply to the server. */
    fun observeComply(body: PopupComplyDto): Flow<ApiResult<PopupsResponse?>>
}
