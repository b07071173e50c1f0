package greg.io.care_app_android

import app.repository.AuthRepository
import app.repository.AuthState
import app.repository.XpEvent
import app.repository.XpRepository
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.google.firebase.messaging.FirebaseMessaging
import app.util.Event
import app.util.OneShot
import dagger.hilt.android.lifecycle.HiltViewModel
import greg.io.models.popups.PopupDto
import greg.io.models.popups.PopupType
import greg.io.models.task.totalTaskCount
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.repository.BillingRepository
import app.repository.NotificationsRepository
import app.repository.PlantsRepository
import app.repository.PopupRepository
import app.repository.UserRepository

@HiltViewModel
class MainViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    val notificationsRepository: NotificationsRepository,
    val popupRepository: PopupRepository,
    val userRepository: UserRepository,
    private val xpRepository: XpRepository,
    private val billingRepository: BillingRepository,
    private val plantsRepository: PlantsRepository,
    private val pinpointManager: PinpointManager,
    val analytics: AnalyticsTracker,
) : ViewModel() {

    val hasUnreadNotifications = MutableLiveData(false)
    val taskCount = MutableLiveData(0)
    val hasPlants = MutableLiveData(true)
    val userSettings = MutableLiveData<UserSettingsDto?>(null)
    val xpEvents = MutableLiveData<OneShot<XpEvent>>()
    val xpEvent: LiveData<OneShot<XpEvent>> = xpEvents
    val isAuthenticated = MutableLiveData<OneShot<Boolean>>()
    val authenticated: LiveData<OneShot<Boolean>> = isAuthenticated
    val reviewPrompt = MutableLiveData<OneShot<PopupDto>>()
    val unreadCount = MutableLiveData<Int?>()
    val pendingCount = MutableLiveData<OneShot<Int>>()
    val tabReselectedEvent = MutableLiveData<Event<Int>>()
    val currentScreen = MutableLiveData<Int>()
    /** Set by an "upload photo" button so the add-plant screen opens the gallery at once. */
    var openGalleryOnStart = false

    private var isInitialized = false
    init {
        viewModelScope.launch {
            authRepository.getAuthState().collect { authState: AuthState? ->
                // Null is the state not yet read from storage.
                authState?.let { isAuthenticated.value = OneShot(it is AuthState.Authenticated) }

                // Data is fetched only for a valid auth state, and again on every later valid
                // emission. Each fetch gets its own coroutine so a slow one does not hold up the
                // rest or the next auth state.
                if (authState?.isAuthenticated() == true) {
                    launch { notificationsRepository.getNotifications().collect() }
                    launch { popupRepository.getPopups() }
                    launch { userRepository.getUserSettings() }
                    launch { MainViewModelEmitAction6(this@MainViewModel)() }
                    launch { xpRepository.getXp() }
                    launch { billingRepository.getSubscriptions() }
                    launch { plantsRepository.getTasks() }
                }
            }
        }

        // Each collector needs its own coroutine because collect suspends for as long as its flow
        // emits; called in sequence, later collectors would never start.
        viewModelScope.launch { collectNotifications() }
        viewModelScope.launch { collectTaskCount() }
        viewModelScope.launch { collectPlants() }
        viewModelScope.launch { collectScheduledNotifications() }
        viewModelScope.launch { collectPendingEvents() }
        viewModelScope.launch { collectFreshFunnelOpenedPopup() }
        viewModelScope.launch { collectUserSettings() }
        collectToken()
    }

    /**
     * Runs once when the ViewModel is created; it does not collect a flow.
     */
    private suspend fun collectFreshFunnelOpenedPopup() {
        userRepository.sendPaywallProperties(
            event = AnalyticsEvent.FUNNEL_APP_OPEN.eventName,
            action = "enter_background",
            null
        )
    }

    private suspend fun collectTaskCount() {
        // update task count
        plantsRepository.getTaskFlow().collect { apiResult ->
            taskCount.value = apiResult?.data?.totalTaskCount() ?: 0
        }
    }

    private suspend fun collectPlants() {
        // update whether the user has any plants
        plantsRepository.getPlantCountFlow().collect { plants ->
            hasPlants.value = plants.isNotEmpty()
        }
    }

    private suspend fun collectUserSettings() {
        // only successful results replace the current settings
        userRepository.getUserSettingsFlow().collect { apiResult ->
            if (apiResult?.status == ApiResult.Status.SUCCESS) {
                // A successful result with no settings sets the value to null; failed results keep
                // the previous settings.
                userSettings.value = apiResult?.data
                    ?.results
                    ?.firstOrNull()
            }
        }
    }

    private suspend fun collectScheduledNotifications() {
        // update XP if applicable
        xpRepository.status.collect { result: XpEvent? ->
            val hasChanged = result != null && result.points != 0
            val isValid = result != null && result.message != "None"
            if (result != null && hasChanged && isValid) {
                xpEvents.value = OneShot(result)
            }
        }
    }

    private suspend fun collectPendingEvents() {
        // prompt the user for a review of the app
        popupRepository.observeOffering().collect { result ->
            val popups = result?.data
            // Only the first matching popup is used; with no match the last prompt stays as it
            // was.
            val reviewPopup = popups?.firstOrNull { it.id == PopupType.REVIEW_PROMPT_APP_OPEN.key }
            if (reviewPopup != null) {
                reviewPrompt.value = OneShot(reviewPopup)
            }
        }
    }

    private suspend fun collectNotifications() {
        // unread when the newest notification is not marked as read
        notificationsRepository.getNotificationsFlow().collect { notifications ->
            val isNotRead = notifications.firstOrNull()?.state?.lowercase() != ("read")
            hasUnreadNotifications.value = notifications.isNotEmpty() && isNotRead
        }
    }

    /** A push arrived while the app is open: the notifications and their unread mark are fetched again. */
    fun refreshNotifications() {
        viewModelScope.launch { notificationsRepository.getNotifications().collect() }
    }

    private fun collectToken() {
        // register the FCM token with Pinpoint
        FirebaseMessaging.getInstance().token.addOnCompleteListener { result ->
            if (result.isSuccessful) {
                // A failed token request is dropped and the token is not registered.
                pinpointManager.notificationClient.registerDeviceToken(result.result)
            }
        }
    }
}
