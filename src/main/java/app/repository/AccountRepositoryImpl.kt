/*
 * Handles the user's account operations. The suspend methods launch their work on the injected
 * scope and return without waiting for it. The flow-returning methods wrap helper objects that
 * receive this instance and run them on Dispatchers.IO. Results are held in internal mutable state
 * flows, which are exposed read-only, and the internal fields are visible to those helpers.
 * Construction registers an auth listener and starts two long-running sync coroutines.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.analytics.AnalyticsTracker
import app.api.UserApi
import app.model.StagedUserSettings
import app.util.ImageConverter
import greg.io.models.appattributes.AppConfigPaywall
import greg.io.models.user.UserSettingsResponse
import greg.io.models.user.UserSignInResponse
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.UserRequestBody.PaywallProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.io.File

class AccountRepositoryImpl internal constructor(
  val context: Context,
  val plantsRepository: CareRepository,
  val authRepo: AuthRepository,
  val imageConverter: ImageConverter,
  val analytics: AnalyticsTracker,
  internal val userSource: UserApi,
  val scope: CoroutineScope,
  retrofit: Retrofit
) : BaseRepository(retrofit), UserRepository {

  /**
   * With a replay of 1, no extra buffer and DROP_OLDEST, a new subscriber sees only the latest
   * value, and emit never suspends because it replaces the old value.
   */
  internal val _events = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
  /**
   * The mutable flow is returned with no read-only wrapper.
   */
  override fun getMetricUnitsFlow() = _events

  override suspend fun loadAppOpenAttributes() {
    // The call returns once the job is launched, so callers cannot await the result; later methods
    // built on scope.launch behave the same way.
    scope.launch { AppOpenCoroutine(this@AccountRepositoryImpl).run() }
  }

  override suspend fun sendPaywallProperties(event: String, action: String?, paywallProperties: PaywallProperties?) {
    scope.launch { PostFunnelEventAction(this@AccountRepositoryImpl, event, action, paywallProperties)() }
  }

  /**
   * The flow is cold: each collection runs the delete again, and flowOn moves that work onto IO.
   */
  override fun deleteAccount(userId: String) = flow { DeleteAccountFlowCollector(this@AccountRepositoryImpl, userId).collect(this) }.flowOn(Dispatchers.IO)

  /**
   * Whether the avatar URI points to an existing local file is checked once, at call time, not
   * when the flow is collected.
   */
  override fun saveUserSettings(settings: StagedUserSettings) =
    UpdateUserSettingsFlow(this, settings, File(Uri.parse(settings.avatarUrl ?: "").path ?: "").exists()).run().flowOn(Dispatchers.IO)

  override fun searchCities(query: String) =
    flow(SearchCitiesFlow(this, query)).flowOn(Dispatchers.IO)

  override fun saveLocation(latitude: Double, longitude: Double, accuracy: Double) =
    SaveLocationFlow(this, latitude, longitude, accuracy)().flowOn(Dispatchers.IO)

  /**
   * The explicit ApiResult<*> element type fixes what the builder block may emit.
   */
  override fun updateCity(settings: StagedUserSettings) =
    flow<ApiResult<*>> { UpdateCityFlow(this@AccountRepositoryImpl, settings)(this) }.flowOn(Dispatchers.IO)

  override fun searchFriends(query: String) =
    flow(SearchFriendsFlow(this, query)).flowOn(Dispatchers.IO)

  override suspend fun unfollowFriend(userId: String) {
    scope.launch { UnfollowUserFlow(this@AccountRepositoryImpl, userId).unfollow() }
  }

  internal val _paywallState = MutableStateFlow<AppConfigPaywall?>(null)
  override val userFlow: StateFlow<AppConfigPaywall?> = _paywallState.asStateFlow()

  override suspend fun getFriends() {
    scope.launch { GetFriendsContinuation(this@AccountRepositoryImpl)() }
  }

  override suspend fun followUser(userId: String) {
    scope.launch { follow(userId) }
  }

  override suspend fun getUserSettings() {
    scope.launch { fetchUserSettings() }
  }

  /**
   * Stays null until the first fetch publishes a result, so collectors must treat null as "not
   * loaded yet".
   */
  internal val _userSettings = MutableStateFlow<ApiResult<UserSettingsResponse>?>(null)
  override fun getUserSettingsFlow(): StateFlow<ApiResult<UserSettingsResponse>?> = _userSettings.asStateFlow()

  /**
   * This is exposed as a MutableStateFlow, so outside code can also set it.
   */
  override val friendsState = MutableStateFlow<ApiResult<*>?>(null)

  internal val _followState = MutableStateFlow<ApiResult<*>?>(null)
  override val followState: StateFlow<ApiResult<*>?> = _followState.asStateFlow()

  private val unusedState = MutableStateFlow<Any?>(null).asStateFlow()

  internal val _user = MutableStateFlow<ApiResult<UserSignInResponse>?>(null)
  override fun getSignInFlow(): StateFlow<ApiResult<UserSignInResponse>?> = _user.asStateFlow()

  private val _errors = MutableStateFlow<String?>(null)
  /**
   * Each read of this getter wraps the same backing flow in a new read-only view.
   */
  val errors: StateFlow<String?>
    get() = _errors.asStateFlow()

  /**
   * The listener is added before the sync coroutines launch, and both coroutines then run
   * concurrently on scope.
   */
  init {
    authRepo.addListener(ClearErrorCallback(this))
    scope.launch { UserSyncCoroutine(this@AccountRepositoryImpl)(this) }
    scope.launch { UserSettingsSyncCoroutine(this@AccountRepositoryImpl).run() }
  }

}
