package greg.io.care_app_android.ui.editprofile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.model.GoalType
import app.model.goalTypeToString
import app.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.util.OneShot
import ui.AnalyticsViewModel

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val analytics: AnalyticsTracker,
    @ApplicationContext private val context: Context?,
) : AnalyticsViewModel(analytics) {
    val statusMessage = MutableLiveData<String>()
    val saveEvent = MutableLiveData<OneShot<ApiResult<UserSettingsDto>>>()
    private val settingsState = MutableLiveData<ApiResult<UserSettingsDto>>()
    val settings: LiveData<ApiResult<UserSettingsDto>> = settingsState

    /**
     * Runs once per ViewModel. Because it is scoped to the navigation graph, the screens in that
     * graph share a single load.
     */
    init {
        viewModelScope.launch {
            settingsState.value = ApiResult(Status.LOADING, null, null, null)
            settingsState.value = userRepository.getUserSettings()
        }
    }

    /**
     * Does nothing, and emits no saveEvent, until settings data has loaded. species goes to
     * firstName and lastWatered goes to displayName.
     */
    fun submit(species: String, lastWatered: String, bio: String) {
        viewModelScope.launch {
            val updated = settingsState.value?.data
                ?.copy(firstName = species, displayName = lastWatered, bio = bio)
                ?: return@launch
            // LOADING is emitted first so the fragment shows progress during the save.
            saveEvent.value = OneShot(ApiResult(Status.LOADING, null, null, null))
            saveEvent.value = OneShot(userRepository.saveUserSettings(updated))
        }
    }

    // Keeps unsaved edits so they survive the fragment being paused.
    fun persistUiState(species: String, lastWatered: String) {
        // Skipped when nothing has loaded. Otherwise any error status or message is replaced by
        // SUCCESS.
        val current = settings.value?.data
        if (current != null) {
            settingsState.value = ApiResult(
                Status.SUCCESS,
                current.copy(firstName = species, displayName = lastWatered),
                null,
                null,
            )
        }
    }

    fun setOptIn(optIn: Boolean) {
        // If no data has loaded, this emits SUCCESS with null data, which the fragment ignores. A
        // LOADING or ERROR state is overwritten either way.
        settingsState.value = ApiResult(
            Status.SUCCESS,
            settingsState.value?.data?.copy(optIn = optIn),
            null,
            null,
        )
    }

    /**
     * A null goalType clears the stored goal type.
     */
    fun updateAvatar(goalType: GoalType?) {
        settingsState.value = ApiResult(
            Status.SUCCESS,
            settingsState.value?.data?.copy(goalType = goalType?.goalTypeToString()),
            null,
            null,
        )
    }
}
