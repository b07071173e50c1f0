/*
 * Builds the manage-care screen from four observed sources: billing feature access, user settings,
 * plant cards and the sunshine summary. On creation it requests user settings and sunshine data,
 * then combines the four flows into a ManageCareViewState. On each emission it posts the sunshine
 * status, and once settings and sunshine both report SUCCESS it rebuilds the list of screen items.
 * Plant ids gathered in the same pass go to two public LiveData fields. The suspend action methods
 * pass this view model to job classes or a top-level function, and callers supply the coroutine
 * scope.
 */
package greg.io.care_app_android.ui.managecare

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.care.ManageCareItem
import greg.io.models.feature.FeatureAccessResponse
import greg.io.models.plant.PlantCardItem
import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.Sunshine
import greg.io.models.user.UserSettingsResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.repository.CareRepository
import app.repository.UserRepository
import app.repository.BillingRepository
import ui.AnalyticsViewModel
import app.care.DisableFertilizerRemindersJob
import app.care.EnableFertilizerRemindersJob
import app.care.SubmitAutopilotJob
import app.care.SubmitGoalTypeChangeJob
import app.model.GoalType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageCareViewModel @Inject constructor(
    val plantRepository: CareRepository,
    private val billingRepository: BillingRepository,
    val userRepository: UserRepository,
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {

    /**
     * Holds the latest value from each combined flow; every field is nullable, so a missing source
     * reads as null rather than failing.
     */
    data class ManageCareViewState(
        val featureAccess: FeatureAccessResponse? = null,
        val userSettings: ApiResult<UserSettingsResponse>? = null,
        val plants: List<PlantDtoV2>? = null,
        val sunshine: ApiResult<Sunshine>? = null
    )

    private val mutableItems = MutableLiveData<List<ManageCareItem>>()
    val items: LiveData<List<ManageCareItem>> = mutableItems

    /**
     * Takes the sunshine result's status on every emission, including non-success ones, so
     * observers see loading or error states while items keep their previous value.
     */
    private val mutableStatus = MutableLiveData<Status>()
    val status: LiveData<Status> = mutableStatus

    /**
     * Ids of plants whose fertilizer section marks its first entry as recommended.
     */
    val mutableFertilizerPlantIds = MutableLiveData<List<Int>>()
    /**
     * Filled with ids of plants that have fertilizer reminders turned on.
     */
    val mutableSunshinePlantIds = MutableLiveData<List<Int>>()

    init {
        // combine emits only after each of the four flows has emitted at least once, and then
        // again whenever any of them changes.
        viewModelScope.launch {
            userRepository.getUserSettings()
            plantRepository.fetchSunshine()

            combine(
                billingRepository.observeState(),
                userRepository.getUserSettingsFlow(),
                plantRepository.getPlantCardsFlow(),
                plantRepository.observeSunshineSummary(),
            ) { billingAccess, userSettings, plants, sunshine ->
                ManageCareViewState(billingAccess, userSettings, plants, sunshine)
            }.collect { state ->
                val billingAccess = state.featureAccess
                val userSettingsData = state.userSettings
                val sunshine = state.sunshine
                mutableStatus.postValue(sunshine?.status)
                val plants = state.plants

                if (
                    userSettingsData?.status == Status.SUCCESS &&
                    sunshine?.status == Status.SUCCESS
                ) {
                    // First entry of the settings results, or null when results are missing or
                    // empty; a null here makes every settings-based toggle false.
                    val userSettings =
                        userSettingsData.data?.results?.let { userSettings -> userSettings.firstOrNull() }
                    val sunshineData = sunshine.data
                    val items = mutableListOf<ManageCareItem>()
                    val fertilizerPlantIds = mutableListOf<Int>()
                    val fertilizerPlants = mutableListOf<PlantDtoV2>()
                    val sunshinePlantIds = mutableListOf<Int>()
                    plants?.forEach { plant ->
                        plant.plantCardSections?.forEach { item ->
                            if (item is PlantCardItem.FertilizerInfoSection) {
                                val items = item.items
                                // Only the first item of a fertilizer section decides; a null or
                                // empty item list counts as not recommended.
                                val status = items?.firstOrNull()?.isRecommended == true
                                if (status) {
                                    fertilizerPlantIds.add(plant.id)
                                    // Posted after each addition, each time with the same list
                                    // instance, which keeps growing during this pass.
                                    mutableFertilizerPlantIds.postValue(fertilizerPlantIds)
                                    fertilizerPlants.add(plant)
                                }
                            }
                        }
                        if (plant.hasFertilizerRemindersEnabled) {
                            sunshinePlantIds.add(plant.id)
                            mutableSunshinePlantIds.postValue(sunshinePlantIds)
                        }
                    }
                    val waterRemindersEnabled = billingAccess?.areWaterRemindersEnabled == true
                    // Example: with two plants, neither recommended and both with reminders on,
                    // the second case gives true even when billing denies fertilizer reminders. An
                    // empty plant list also gives true, while a null list gives false.
                    val fertilizerRemindersEnabled = billingAccess?.areFertilizerRemindersEnabled == true
                    // On when every plant with a recommended fertilizer has reminders on,
                    // or when no plant has one and all plants have reminders on.
                    val areAllFertilizerRemindersEnabled =
                        when {
                            (fertilizerRemindersEnabled && fertilizerPlants.isNotEmpty() && fertilizerPlants.all { it.hasFertilizerRemindersEnabled }) -> true
                            (plants?.all { it.hasFertilizerRemindersEnabled } == true && fertilizerPlants.isEmpty()) -> true
                            else -> false
                        }
                    // Both toggles need billing water-reminder access as well as the user's
                    // setting; a setting that is on without access gives false.
                    val areWateringNotificationsEnabled =
                        waterRemindersEnabled && userSettings?.wateringNotificationsEnabled == true
                    val hasAutoWeatherUpdatesEnabled =
                        waterRemindersEnabled && userSettings?.autoWeatherUpdatesEnabled == true
                    val goalType = userSettings?.goalType
                    // A single flag, based only on water-reminder access, drives the unlock
                    // message on the water, fertilizer and location items.
                    val shouldShowUnlockMessage = !waterRemindersEnabled

                    // Items are rebuilt in a fixed order (water, fertilizer, location, goal type),
                    // each keyed by its enum name.
                    items.add(ManageCareItem.WaterReminders(ManageCareViewItemType.WATER.name, areWateringNotificationsEnabled, shouldShowUnlockMessage))
                    items.add(ManageCareItem.FertilizerReminders(ManageCareViewItemType.FERTILIZER.name, areAllFertilizerRemindersEnabled, shouldShowUnlockMessage))
                    items.add(ManageCareItem.Location(ManageCareViewItemType.SUNSHINE.name, hasAutoWeatherUpdatesEnabled, sunshineData, userSettings?.city, shouldShowUnlockMessage))
                    items.add(ManageCareItem.GoalType(ManageCareViewItemType.GOAL_TYPE.name, goalType))
                    mutableItems.postValue(items)
                }
            }
        }
    }

    /**
     * Each action builds a new job around this view model and runs it in the caller's coroutine.
     */
    suspend fun enableFertilizerReminders() = EnableFertilizerRemindersJob(this).run()

    suspend fun disableFertilizerReminders() = DisableFertilizerRemindersJob(this).run()

    suspend fun submitGoalTypeChange(goalType: GoalType) = SubmitGoalTypeChangeJob(goalType, this).run()

    /**
     * Calls a top-level function instead of a job class, passing this view model and the flag.
     */
    suspend fun submitWaterReminders(enabled: Boolean) = app.care.submitWaterReminders(this, enabled)

    suspend fun submitAutopilot(enabled: Boolean) = SubmitAutopilotJob(enabled, this).run()
}
