/*
 * Caches the user's popups in a state flow. getPopups fetches them on the scope and stores them
 * sorted by sortIndex. Signing out resets the cache to null. Complying with a popup removes it
 * from the cache immediately, and a cold flow then reports the compliance to the server.
 */
package app.repository

import app.api.PopupsApi
import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.Retrofit

class PopupRepositoryImpl internal constructor(
  authRepository: AuthRepository,
  internal val popupSource: PopupsApi,
  private val scope: CoroutineScope,
  androidEnvironment: Retrofit
) : BaseRepository(androidEnvironment), PopupRepository {

  internal val _popups = MutableStateFlow<ApiResult<List<PopupDto>>?>(null)
  override fun observePopups(): StateFlow<ApiResult<List<PopupDto>>?> = _popups.asStateFlow()

  init {
    authRepository.addListener(object : AuthRepository.AuthListener {
      override fun onSignedOut() {
        // Clearing on sign-out keeps one account's popups from showing for the next.
        _popups.value = null
      }
    })
  }

  override fun getPopups() {
    scope.launch {
      val response = fetchResponse(
        { popupSource.getPopups() },
        "Error loading user popups"
      )
      // sortedBy keeps the server's order for equal sortIndex values; the status, error and
      // message are carried over unchanged.
      val newList = response.data?.popups?.sortedBy { it.sortIndex }
      _popups.value = ApiResult(response.status, newList, response.error, response.message)
    }
  }

  /**
   * The cache is rewritten as SUCCESS with no error even if it held an error or was null, in which
   * case the data becomes null. This happens at call time, even if the returned flow is never
   * collected.
   */
  override fun observeComply(body: PopupComplyDto) = run {
    // Drop the complied popup from the cached list before reporting it
    val newList = _popups.value?.data?.filter { it.id != body.id }
    _popups.value = ApiResult(
      ApiResult.Status.SUCCESS,
      newList,
      null,
      null
    )
    // The compliance request runs only when this flow is collected.
    flow { PopupComplyCollector(this@PopupRepositoryImpl, body).collect(this) }
  }

}
