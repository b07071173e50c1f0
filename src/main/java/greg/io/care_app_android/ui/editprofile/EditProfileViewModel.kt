/*
 * Holds the profile settings being edited, plus the save and avatar streams, for
 * EditProfileFragment. Settings load once when the model is created, starting from a LOADING
 * value. After that, every edit replaces settingsState with a new SUCCESS result built by copying
 * the current data, so observers redraw from a single object. Saving runs in a coroutine on
 * viewModelScope, which cancels it when the model is cleared.
 */
package greg.io.care_app_android.ui.editprofile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.model.GoalType
import app.model.goalTypeToString
import app.editprofile.SubmitCoroutine
import app.editprofile.loadUserSettings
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
    val userRepository: UserRepository,
    analytics: AnalyticsTracker,
    @ApplicationContext val appContext: Context,
) : AnalyticsViewModel(analytics) {
    /**
     * Carries the avatar path that the fragment loads into heroImage.
     */
    val statusMessage = MutableLiveData<String>()
    /**
     * Wrapped in OneShot; the fragment reads each save result through take().
     */
    val saveEvent = MutableLiveData<OneShot<ApiResult<*>>>()
    /**
     * settingsState is the writable holder, and settings is a read-only view of the same object.
     */
    val settingsState = MutableLiveData<ApiResult<UserSettingsDto>>()
    val settings: LiveData<ApiResult<UserSettingsDto>> = settingsState

    init {
        viewModelScope.launch {
            // LOADING is set before the load starts, so observers see it first.
            settingsState.value = ApiResult(Status.LOADING, null, null, null)
            loadUserSettings(this@EditProfileViewModel)
        }
    }

    /**
     * species goes to firstName and lastWatered goes to username; SubmitCoroutine emits each
     * save result, LOADING first, as a saveEvent.
     */
    fun submit(species: String, lastWatered: String, bio: String) {
        viewModelScope.launch {
            SubmitCoroutine(this@EditProfileViewModel, species, lastWatered, bio)()
        }
    }

    // Keeps unsaved edits so they survive the fragment being paused.
    fun persistUiState(species: String, lastWatered: String) {
        // Nothing is written when no settings data is loaded, so a failed or pending load is never
        // turned into a SUCCESS.
        val current = settings.value?.data
        if (current != null) {
            settingsState.value = ApiResult(
                Status.SUCCESS,
                current.copy(firstName = species, username = lastWatered),
                null,
                null,
            )
        }
    }

    /**
     * The switch means private, so isPublic is stored inverted: optIn true gives isPublic false.
     * With no loaded data, the new SUCCESS carries null data.
     */
    fun setOptIn(optIn: Boolean) {
        settingsState.value = ApiResult(
            Status.SUCCESS,
            settingsState.value?.data?.copy(isPublic = !optIn),
            null,
            null,
        )
    }

    /**
     * Writes only goalType, converted by goalTypeToString; a null goalType clears it, and the rest
     * of the data is copied unchanged.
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
