/*
 * Builds the list shown on the smart fertilizer reminders screen from three repository flows: care
 * tasks, plant cards and feature access state. Each combined emission discards the task result and
 * walks the plants' fertilizer info sections. It sorts them into three groups: reminders on, off
 * but recommended, and off and not recommended. Each non-empty group becomes a header row followed
 * by plant rows whose position marks the first, middle and last card. The ids of recommended
 * plants and of plants with reminders on are published alongside a single manage-reminders button
 * row, which is always placed last.
 */
package greg.io.care_app_android.ui.care

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.TimelineDetails
import greg.io.models.feature.FeatureAccessResponse
import greg.io.models.plant.PlantCardItem
import greg.io.models.plant.PlantDtoV2
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.repository.CareRepository
import app.repository.BillingRepository
import zalrotix.CareListItem
import ui.AnalyticsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SmartFertilizerRemindersViewModel @Inject constructor(
    val plantRepository: CareRepository,
    private val billingRepository: BillingRepository,
    analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {

    /**
     * Backing holder for the screen's rows; it is fully replaced on every combined emission rather
     * than patched.
     */
    private val _reminderItems = MutableLiveData<List<CareListItem>>()
    /**
     * Refers to the same MutableLiveData object as the private field.
     */
    val reminderItems = _reminderItems
    /**
     * Ids of plants whose first fertilizer info item is marked recommended, whatever their
     * reminder setting.
     */
    val recommendedPlantIds = MutableLiveData<List<Int>>()
    /**
     * Ids of plants that have fertilizer reminders switched on.
     */
    val enabledPlantIds = MutableLiveData<List<Int>>()

    init {
        // Collecting inside viewModelScope runs on the main dispatcher, which setValue needs, and
        // stops when the view model is cleared.
        viewModelScope.launch {
            // combine waits until all three flows have emitted once, then re-emits with the latest
            // value of each whenever any one of them changes.
            combine(
                plantRepository.observeTasksFiltered(filterPlants = true),
                plantRepository.getPlantCardsFlow(),
                billingRepository.observeState()
            ) { welcomeData: ApiResult<*>, plants: List<PlantDtoV2>, state: FeatureAccessResponse? ->
                return@combine Triple(welcomeData, plants, state)
            }.collect(object : FlowCollector<Any?> {
                // Every emission rebuilds all groups and id lists from scratch, so nothing carries
                // over between emissions.
                override suspend fun emit(value: Any?) {

                    val (_, plants, state) = value as Triple<ApiResult<*>, List<PlantDtoV2>, FeatureAccessResponse?>
                    // A null access state counts as paywalled; only an explicit true flag lifts
                    // the paywall.
                    val paywallActive = state?.areFertilizerRemindersEnabled != true
                    val recommendedPlants = mutableListOf<PlantDtoV2>()
                    val notRecommendedPlants = mutableListOf<PlantDtoV2>()
                    val remindersOnPlants = mutableListOf<PlantDtoV2>()
                    val recommendedIds = mutableListOf<Int>()
                    val remindersOnIds = mutableListOf<Int>()
                    val plantsToCheck = mutableListOf<PlantDtoV2>()
                    // Kept empty, so each branch of the button choice below yields a one-element
                    // list.
                    val reminders = emptyList<CareListItem>()
                    val remindersOn = mutableListOf<CareListItem>()
                    val remindersOff = mutableListOf<CareListItem>()
                    val notRecommendedReminders = mutableListOf<CareListItem>()

                    // Only FertilizerInfoSection entries are looked at, so a plant without one
                    // lands in no group and in neither id list.
                    plants.forEach { plant ->

                        plant.plantCardSections?.forEach { section ->

                            if (section is PlantCardItem.FertilizerInfoSection) {

                                // Only the first item of the section decides; null or empty items
                                // count as not recommended.
                                val info = section.items?.firstOrNull()

                                val isRecommended = info?.isRecommended == true
                                val plantId = plant.id

                                if (isRecommended) {
                                    recommendedIds.add(plantId)
                                    // The same growing list is handed to the LiveData each time,
                                    // so observers can see partial id lists mid-loop.
                                    recommendedPlantIds.setValue(recommendedIds)
                                    plantsToCheck.add(plant)
                                }

                                // Plants with reminders on form one group regardless of
                                // recommendation; only plants with reminders off are split by
                                // recommendation.
                                if (plant.hasFertilizerRemindersEnabled) {
                                    // Track which plants are on
                                    remindersOnPlants.add(plant)
                                    remindersOnIds.add(plantId)
                                    enabledPlantIds.setValue(remindersOnIds)
                                }else{
                                    // Get every plant that has reminders off

                                    if (info?.isRecommended == true) {
                                        recommendedPlants.add(plant)
                                    } else {
                                        notRecommendedPlants.add(plant)
                                    }
                                }
                            }
                        }

                    }

                    // Published again after the loop so that empty lists still reach observers
                    // when no plant matched.
                    recommendedPlantIds.setValue(recommendedIds)
                    enabledPlantIds.setValue(remindersOnIds)

                    // If plants_to_check contain plants and their fertilizer reminders are on then
                    // the user already applied reminders to all *recommended* plants
                    val fertilizerButtonItem = if (plantsToCheck.isNotEmpty() && plantsToCheck.all { plant -> plant.hasFertilizerRemindersEnabled }) {
                        reminders + CareListItem.ManageRemindersItem(
                            id = SmartFertilizerRemindersViewItemType.MANAGE_REMINDERS.name,
                            text = R.string.turn_off_recommended_reminders_all_plants,
                            isEnabled = true,
                            isPaywalled = paywallActive
                        )
                    }else{
                        reminders + CareListItem.ManageRemindersItem(
                            id = SmartFertilizerRemindersViewItemType.MANAGE_REMINDERS.name,
                            text = R.string.turn_on_recommended_reminders,
                            isEnabled = false,
                            isPaywalled = paywallActive

                        )
                    }

                    // Header row for the reminders-on group, followed by one plant row per plant
                    // in its original order.
                    if (remindersOnPlants.isNotEmpty() ){
                        // Switch is on text
                        remindersOn += CareListItem.RecommendedRemindersItem(
                            id = SmartFertilizerRemindersViewItemType.RECOMMENDED_REMINDERS_VERBIAGE.name,
                            label = R.string.smart_reminders_enabled,
                            text = R.string.fertilizer_nutrient_boost_text
                        )
                        // Remove top and bottom rounded corners
                        remindersOnPlants.forEachIndexed { index, plant ->
                            val details = when (index) {
                                // index 0 is matched first, so a single plant gets WHOLE rather
                                // than BOTTOM. For three plants the positions run TOP, MIDDLE,
                                // BOTTOM.
                                0 -> if (remindersOnPlants.size == 1) TimelineDetails.WHOLE else TimelineDetails.TOP
                                remindersOnPlants.size - 1 -> TimelineDetails.BOTTOM
                                else -> TimelineDetails.MIDDLE
                            }
                            remindersOn += CareListItem.PlantItem(
                                id = SmartFertilizerRemindersViewItemType.PLANT.name,
                                plant = plant,
                                position = details,
                                isPaywalled = paywallActive
                            )
                        }
                    }

                    // Recommended plants text
                    if (recommendedPlants.isNotEmpty()) {
                        // Header for plants that are recommended but still have reminders off.
                        remindersOff += CareListItem.RecommendedRemindersItem(
                            id = SmartFertilizerRemindersViewItemType.RECOMMENDED_REMINDERS_VERBIAGE.name,
                            label = R.string.fertilizer_recommended_label,
                            text = R.string.fertilizer_recommended_text
                        )
                        // Remove top and bottom rounded corners
                        recommendedPlants.forEachIndexed { index, plant ->
                            val details = when (index) {
                                // Same position rule as the reminders-on group: two plants give
                                // TOP then BOTTOM.
                                0 -> if (recommendedPlants.size == 1) TimelineDetails.WHOLE else TimelineDetails.TOP
                                (recommendedPlants.size - 1) -> TimelineDetails.BOTTOM
                                else -> TimelineDetails.MIDDLE
                            }
                            remindersOff += CareListItem.PlantItem(
                                id = SmartFertilizerRemindersViewItemType.PLANT.name,
                                plant = plant,
                                position = details,
                                isPaywalled = paywallActive
                            )
                        }
                    }

                    // Not recommended plants text
                    if (notRecommendedPlants.isNotEmpty()) {
                        // Header for plants whose fertilizer info is not recommended and whose
                        // reminders are off.
                        notRecommendedReminders += CareListItem.RecommendedRemindersItem(
                            id = SmartFertilizerRemindersViewItemType.RECOMMENDED_REMINDERS_VERBIAGE.name,
                            label = R.string.fertilizer_not_recommended_label,
                            text = R.string.fertilizer_not_recommended_text
                        )

                        // Remove top and bottom rounded corners
                        notRecommendedPlants.forEachIndexed { index, plant ->
                            val details = when (index) {
                                // Same position rule again, applied within this group only.
                                0 -> if (notRecommendedPlants.size == 1) TimelineDetails.WHOLE else TimelineDetails.TOP
                                (notRecommendedPlants.size - 1) -> TimelineDetails.BOTTOM
                                else -> TimelineDetails.MIDDLE
                            }

                            notRecommendedReminders += CareListItem.PlantItem(
                                id = SmartFertilizerRemindersViewItemType.PLANT.name,
                                plant = plant,
                                position = details,
                                isPaywalled = paywallActive
                            )
                        }
                    }

                    // Final order: not-recommended group, then recommended-but-off group, then
                    // reminders-on group, with the button row last.
                    val list = notRecommendedReminders
                        .plus(remindersOff.plus(remindersOn))
                        .plus(fertilizerButtonItem)

                    _reminderItems.setValue(
                        list
                    )
                }
            })
        }
    }

    /**
     * Forwards the event to the analytics tracker with no extra properties.
     */
    fun trackEvent(event: AnalyticsEvent) {
        analytics.logEventWithoutProperties(event)
    }

}
