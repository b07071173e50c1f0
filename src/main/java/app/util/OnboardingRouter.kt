/*
 * Chooses and opens the next onboarding screen from popup data in PopupRepository. A coroutine
 * started at construction keeps selectedType in step with the popup stream. navigateForType
 * handles the two in-app types by recording a dismissal in complyAndProceed, which looks up the
 * next type and calls navigateForType again; the chain ends at a deep link or login_successful.
 */
package app.util

import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import app.repository.PopupRepository
import greg.io.care_app_android.R
import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupDto
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OnboardingRouter(
    private val popupRepository: PopupRepository,
    private val scope: CoroutineScope
) {
    /**
     * Set with setValue, so navigateForType must be called on the main thread.
     */
    val navigationEvents = MutableLiveData<OneShot<Unit>>()
    val navigationEventsView: LiveData<OneShot<Unit>> = navigationEvents
    val flagEvents = MutableLiveData<OneShot<Boolean>>()
    /**
     * Rewritten on each popup emission; null when no known onboarding type is present.
     */
    var selectedType: PopupType.OnboardingPopupType? = null

    init {
        scope.launch {
            popupRepository.observePopups().collect { popupData ->
                selectedType = popupData?.findOnboardingType()
            }
        }
    }

    companion object {
        /**
         * Example: popups (sortIndex 1, unknown id) and (sortIndex 2, known key) yield the
         * second's enum entry; a null or empty list yields null.
         */
        private fun ApiResult<*>.findOnboardingType(): PopupType.OnboardingPopupType? {
            val onboardingTypes = PopupType.OnboardingPopupType.values()
            val validTypeIds = onboardingTypes.map { it.key }

            // First popup in sort order whose id is a known onboarding type
            @Suppress("UNCHECKED_CAST")
            val popupDto = (this.data as List<PopupDto>?)
                ?.sortedBy { it.sortIndex }
                ?.firstOrNull { it.id in validTypeIds }

            // first cannot throw, as dto.id was already matched against these keys.
            return popupDto?.let { dto ->
                onboardingTypes.first { it.key == dto.id }
            }
        }
    }

    fun complyAndProceed(type: PopupType.OnboardingPopupType, navController: NavController) {
        val complyDto = PopupComplyDto(type.key, "dismissed")
        val complyData = popupRepository.observeComply(complyDto)
        // Taken from the current popup value, before the comply request below is collected.
        val nextType = popupRepository.observePopups().value?.findOnboardingType()

        scope.launch {
            complyData.collect()
        }

        navigateForType(nextType, navController)
    }

    fun navigateForType(type: PopupType.OnboardingPopupType?, navController: NavController) {
        // No remaining onboarding type sends the user to login_successful.
        type ?: run {
            navController.navigate(R.id.login_successful, Bundle())
            return
        }

        when (type) {
            PopupType.OnboardingPopupType.APP_REVIEW_PROMPT_ONBOARDING -> {
                navigationEvents.value = OneShot(Unit)
                complyAndProceed(type, navController)
            }
            PopupType.OnboardingPopupType.ONBOARDING_SHOW_PLANT_CARD -> {
                complyAndProceed(type, navController)
            }
            else -> {
                val deepLinkStr = type.deepLink
                if (!deepLinkStr.isNullOrEmpty()) {
                    // inclusive is false, so onboarding_navigation itself stays on the back stack.
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.onboarding_navigation, false)
                        .build()
                    val request = NavDeepLinkRequest.Builder.fromUri(deepLinkStr.toUri()).build()
                    navController.navigate(request, options)
                } else {
                    navController.navigate(R.id.login_successful, Bundle())
                }
            }
        }
    }
}
