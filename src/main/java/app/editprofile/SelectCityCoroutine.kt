package app.editprofile

import app.model.StagedUserSettings
import app.util.OneShot
import greg.io.care_app_android.ui.editprofile.SetCityViewModel
import greg.io.models.user.City
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the chosen city as the user's region; each result, LOADING first, goes to the screen's state. */
class SelectCityCoroutine(
    private val city: City,
    private val viewModel: SetCityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.updateCity(StagedUserSettings(city = city)).collect {
            viewModel.state.value = OneShot(it as ApiResult<UserSettingsDto>)
        }
    }
}
