/*
 * Holds the onboarding state shared by the graph's screens. In init it collects the user
 * repository's sign-in flow twice: once to turn errors into a message, and once, after the auth
 * state reports an authenticated user, to pass each result to handleSignIn. handleSignIn turns a
 * successful response into LiveData for the persona list, referral, experience and plant-count
 * options and the invitation, assigns the user to an endpoint, and sets the router's flag once
 * popups load. The other methods log analytics, run the submit coroutines and ask the router for
 * the next step.
 */
package greg.io.care_app_android.ui.onboarding

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.repository.AuthState
import androidx.navigation.NavController
import app.onboarding.AssignUserToEndpointCoroutine
import app.onboarding.SubmitExperienceLevelCoroutine
import app.onboarding.SubmitPersonaListCoroutine
import app.onboarding.SubmitPlantCountBucketAction
import app.onboarding.SubmitReferralSourceCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import greg.io.models.popups.PopupType
import javax.inject.Inject
import greg.io.models.onboarding.SurveyOption
import greg.io.models.user.InvitationInfo
import greg.io.models.user.UserSignInResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util.OneShot
import app.util.OnboardingRouter
import app.repository.PopupRepository
import app.repository.UserRepository
import app.onboarding.PersonaSurveyViewItem
import ui.AnalyticsViewModel

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val userRepository: UserRepository,
    private val popupRepository: PopupRepository,
    val authRepository: AuthRepository,
    val onboardingRouter: OnboardingRouter,
    analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {

    val _authResult = MutableLiveData<ApiResult<*>?>()
    /**
     * Watched by the welcome screen, which shows the message of an ERROR result.
     */
    val authResult: LiveData<ApiResult<*>?> = _authResult

    /**
     * Filled only by the sign-in flow collector in init.
     */
    private val _errorMessage = MutableLiveData<OneShot<String?>>()
    val errorMessage: LiveData<OneShot<String?>> = _errorMessage

    /**
     * Holds the response's referral-source choices, not the persona options.
     */
    val _surveyOptions = MutableLiveData<ApiResult<Map<String, SurveyOption>?>>()
    val surveyOptions: LiveData<ApiResult<Map<String, SurveyOption>?>> = _surveyOptions

    /**
     * Holds the experience-level choices from the sign-in response.
     */
    val _extraOptions = MutableLiveData<ApiResult<Map<String, SurveyOption>?>>()
    val extraOptions: LiveData<ApiResult<Map<String, SurveyOption>?>> = _extraOptions


    /**
     * Holds the plant-count bucket choices from the sign-in response.
     */
    val _additionalOptions = MutableLiveData<ApiResult<Map<String, SurveyOption>?>>()
    val additionalOptions: LiveData<ApiResult<Map<String, SurveyOption>?>> = _additionalOptions


    /**
     * A header item followed by the persona options in sortIndex order.
     */
    val _sections = MutableLiveData<ApiResult<List<PersonaSurveyViewItem>?>>()
    val sections: LiveData<ApiResult<List<PersonaSurveyViewItem>?>> = _sections


    val _selectedIds = MutableLiveData<List<String>?>()
    val selectedIds : LiveData<List<String>?> = _selectedIds

    val pendingItems : ArrayList<String> = arrayListOf()


    /**
     * Set only when the response carries invitation info; otherwise the earlier value stays.
     */
    private val _invitationInfo = MutableLiveData<InvitationInfo?>()
    val invitationInfo: LiveData<InvitationInfo?> = _invitationInfo


    init {

        // Report failed sign-ins and show their message.
        viewModelScope.launch {
            userRepository.getSignInFlow().collect {
                if (it?.status == ApiResult.Status.ERROR) {
                    reportError("onboarding", it.message.toString())
                    // A null message falls back to a fixed text, while the report above receives
                    // the string "null".
                    _errorMessage.value = OneShot(it.message ?: "Something went wrong")
                }
            }
        }

        // Once signed in, follow the sign-in results to fill the survey.
        viewModelScope.launch {
            authRepository.getAuthState().collect { state ->
                if (state?.isAuthenticated() == true) {
                    // The inner collect suspends the outer one while it follows the sign-in flow.
                    userRepository.getSignInFlow().collect { result ->
                        handleSignIn(result)
                    }
                }
            }
        }
    }

    private suspend fun handleSignIn(result: ApiResult<UserSignInResponse>?) {
        // Loading, error and null results return here, so every LiveData keeps its earlier value.
        if (result == null || result.status != ApiResult.Status.SUCCESS) return
        val response = result.data

        val personaItems = arrayListOf<PersonaSurveyViewItem>()
        personaItems.add(PersonaSurveyViewItem.HeaderItem(0))
        personaItems.addAll(
            response?.personaOptions?.entries?.map {
                PersonaSurveyViewItem.OptionItem(
                    SurveyViewItemType.SURVEY_OPTIONS.name,
                    it.key,
                    it.value.label,
                    it.value.sortIndex
                )
            }?.sortedBy { it.sortIndex } ?: listOf()
        )

        response?.invitationInfo?.let { _invitationInfo.value = it }
        // Each options LiveData is set to SUCCESS even when its map is null, so screens get null
        // data instead of no update.
        _surveyOptions.value = ApiResult(
            status = ApiResult.Status.SUCCESS,
            data = response?.referralSource
        )
        _sections.value = ApiResult(
            status = ApiResult.Status.SUCCESS,
            data = personaItems
        )
        _extraOptions.value = ApiResult(
            status = ApiResult.Status.SUCCESS,
            data = response?.experienceLevelOptions
        )
        _additionalOptions.value = ApiResult(
            status = ApiResult.Status.SUCCESS,
            data = response?.plantCountBucketOptions
        )
        // Only a user with a non-null id is assigned and logged; the id is the event name and both
        // parameter values.
        response?.user?.let {
            val id = it.id
            if(id != null) {
                viewModelScope.launch {
                    AssignUserToEndpointCoroutine(this@OnboardingViewModel, id).execute()
                }
                analytics.logCustomEvent(id, mapOf("id" to id, "userId" to id))
            }
        }
        // first suspends handleSignIn until the popup flow emits a SUCCESS result, and only then
        // is the router's flag set.
        popupRepository.observePopups().first{ it?.status == ApiResult.Status.SUCCESS}
            ?.let {
                onboardingRouter.flagEvents.value = OneShot(true)
            }
    }

    /**
     * The answer id is logged as "option" and the question id as "screen_name".
     */
    fun trackSurveyOptionTapped(answerId: String, questionId: String) {
        analytics.logEvent(
            AnalyticsEvent.ONBOARDING_SURVEY_OPTION_TAPPED,
            mapOf("option" to answerId, "screen_name" to questionId)
        )
    }

    /** A step's final result; the experience screen moves on when it holds one (none posts it yet). */
    val result = MutableLiveData<ApiResult<*>>()

    /** Goes to the onboarding step the router has now, without complying with one. */
    fun getNextOnboarding(navController: NavController) =
        onboardingRouter.navigateForType(onboardingRouter.selectedType, navController)

    /** Skips the step on screen: complies with the router's current popup and moves on. */
    fun back(navigationHelper: NavController) {
        // With no selected type nothing happens and the screen stays.
        onboardingRouter.selectedType?.let { onboardingRouter.complyAndProceed(it, navigationHelper) }
    }

    /** Sends the chosen personas, then moves past the persona step. */
    fun saveSurveyResponsesAndContinue(navController: NavController) {
        // The submission is launched and not awaited, so navigation below starts before it
        // finishes.
        viewModelScope.launch { SubmitPersonaListCoroutine(this@OnboardingViewModel).execute() }
        onboardingRouter.complyAndProceed(PopupType.OnboardingPopupType.ONBOARDING_ADD_PERSONA_INFO, navController)
    }

    /**
     * Runs in the caller's coroutine, so the caller waits for the submission; no navigation
     * happens here.
     */
    suspend fun saveExperienceLevel(level: String) = SubmitExperienceLevelCoroutine(this, level).execute()

    suspend fun submitPlantCountBucket(bucket: String) = SubmitPlantCountBucketAction(this, bucket)()

    suspend fun submitReferralSource(source: String) = SubmitReferralSourceCoroutine(this, source).execute()

    fun trackWelcomeButtonPressed(name: String) {
        analytics.logEvent(
            AnalyticsEvent.WELCOME_BUTTON_PRESSED,
            mapOf("name" to name)
        )
    }
}
