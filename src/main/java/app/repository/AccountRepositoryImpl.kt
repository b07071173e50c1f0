package app.repository

import android.content.Context
import android.net.Uri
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
import java.io.File

class AccountRepositoryImpl(
  private val context: Context,
  private val spoonacularApiClass: SpoonacularService,
  private val authRepo: AuthRepository,
  private val storage: LocalStorage,
  private val lifecycle: SessionManager,
  private val userSource: UserService,
  private val scope: CoroutineScope,
  environment: RepositoryEnvironment
) : BaseRepository(environment), UserRepository {

  /**
   * Replay 1 with no extra buffer and DROP_OLDEST, so emit never suspends. An unread event is
   * overwritten, and a new subscriber receives only the latest one.
   */
  private val _events = MutableSharedFlow<ErrorUiAction>(1, 0, BufferOverflow.DROP_OLDEST)
  override val events = _events

  override suspend fun loadUserProfile() {
    // This launches in the repository scope and returns at once, without waiting for the work to
    // finish.
    scope.launch(block = AppOpenCoroutine(this))
  }

  override suspend fun sendPaywallProperties(s: String, s1: String, properties: PaywallProperties) {
    scope.launch(block = PostFunnelEventAction(this, s, s1, properties))
  }

  /**
   * flowOn runs the upstream block on IO, while the collector keeps its own context.
   */
  override fun observeUserById(id: String) = flow(DeleteAccountFlowCollector(this, id)).flowOn(Dispatchers.IO)

  override fun observeBatches(model: UserModel) =
    flow(UpdateUserSettingsFlow(this, model, null, File(Uri.parse(model.avatarUrl ?: "").path ?: "").exists())).flowOn(Dispatchers.IO)

  override fun observeBatchesFor(query: String) =
    flow(SearchCitiesFlow(this, query)).flowOn(Dispatchers.IO)

  override fun observeLocationWeather(latitude: Double, longitude: Double, altitude: Double) =
    flow(SaveLocationFlow(this, latitude, longitude, altitude)).flowOn(Dispatchers.IO)

  override fun observePlants(model: UserModel) =
    flow(UpdateCityFlow(this, model)).flowOn(Dispatchers.IO)

  override fun observePlant(id: String) =
    flow(SearchFriendsFlow(this, id)).flowOn(Dispatchers.IO)

  override suspend fun deletePlant(id: String) {
    scope.launch(block = UnfollowUserFlow(this, id))
  }

  private val _paywallState = MutableStateFlow<PaywallUiAction?>(null)
  override val paywallState: StateFlow<PaywallUiAction?> = _paywallState.asStateFlow()

  override suspend fun loadSubscriptions() {
    scope.launch(block = GetFriendsContinuation(this))
  }

  override suspend fun fetchPlantById(id: String) {
    scope.launch(block = FollowContinuation(this, id))
  }

  override suspend fun loadRemoteConfig() {
    scope.launch(block = UserSettingsFetch(this))
  }

  private val _errorState = MutableStateFlow<LoadingDialogUiState?>(null)
  override val errorState: StateFlow<LoadingDialogUiState?> = _errorState.asStateFlow()

  private val unusedState = MutableStateFlow<Any?>(null).asStateFlow()

  private val _user = MutableStateFlow<UserState?>(null)
  override val user: StateFlow<UserState?> = _user.asStateFlow()

  private val _errors = MutableStateFlow<String?>(null)
  override val errors: StateFlow<String?>
    get() = _errors.asStateFlow()

  /**
   * This block stays below the state properties. Initializers run in text order, so every field is
   * set before `this` goes to the coroutines.
   */
  init {
    lifecycle.addResetListener(ClearErrorCallback(this))
    scope.launch(block = UserSyncCoroutine(this))
    scope.launch(block = UserSettingsSyncCoroutine(this))
  }

}
