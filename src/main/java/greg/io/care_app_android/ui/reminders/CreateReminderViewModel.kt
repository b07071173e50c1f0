/*
 * Drives a screen that sets fertilizer reminders for one plant, keyed by the plant id read from
 * SavedStateHandle. On creation, and after every save, loadPlantReminderInfo takes the first
 * settled result from the plant and plant-card flows. It then builds a list of ReminderViewItem
 * rows and copies them into the state LiveData. The two setters first write the user's choice into
 * state, turn loading on and call createPlant. Each emission from that save clears loading and
 * reloads, so the rebuilt rows read the user's choice back from state. Failures reach the UI as
 * OneShot text messages.
 */
package greg.io.care_app_android.ui.reminders

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import greg.io.models.plant.PlantDto
import greg.io.models.plant.PlantCardItem
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.LocalDate
import reminders.ReminderViewItem
import app.repository.CareRepository
import ui.AnalyticsViewModel
import app.util.OneShot
import javax.inject.Inject

@HiltViewModel
class CreateReminderViewModel @Inject constructor(
    val plantsRepository: CareRepository,
    savedStateHandle: SavedStateHandle,
    analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {

    val state = MutableLiveData(CreateReminderViewState())
    val stateLiveData: LiveData<CreateReminderViewState> = state

    val messages = MutableLiveData<OneShot<String>>()
    val messagesLiveData: LiveData<OneShot<String>> = messages

    val closeEvents = MutableLiveData<OneShot<Unit>>()
    val closeEventsLiveData: LiveData<OneShot<Unit>> = closeEvents

    /**
     * A missing "plant" argument becomes 0, and the repository is still queried with that id.
     */
    val plantId: Int = savedStateHandle["plant"] ?: 0
    internal val fertilizerTypeId: String = savedStateHandle["fertilizerTypeId"] ?: ""

    init {
        loadPlantReminderInfo()
    }

    fun logEvent(event: AnalyticsEvent) {
        analytics.logEventWithoutProperties(event)
    }

    fun loadPlantReminderInfo() {
        viewModelScope.launch {
            // first { } suspends until a non-LOADING emission. The card lookup starts only after
            // the plant lookup settles, so the two run one after the other.
            val plantResult =
                plantsRepository.observePlant(plantId).first { it.status != Status.LOADING }
            val plant2Result =
                plantsRepository.observePlantCard(plantId, false).first { it.status != Status.LOADING }
            // The plant result is checked before the card result, so at most one error message is
            // posted per load.
            if (plantResult.status == Status.ERROR || plantResult.data == null) {
                messages.value = OneShot("Could not find plant")
                setLoading(false)
            } else if (plant2Result.status == Status.ERROR || plant2Result.data == null) {
                messages.value = OneShot("Could not find plant v2")
                setLoading(false)
            } else {
                val plant = plantResult.data as PlantDto
                val plant2 = plant2Result.data
                val viewItems = mutableListOf<ReminderViewItem>()
                // A choice the user made earlier overrides the stored flag. For example, if the
                // plant has reminders off and the user switched them on, currentEnabledState is
                // true, so the header shows enabled and the rows below it are built.
                val isEnabled = state.value?.currentEnabledState ?: plant.hasFertilizerRemindersEnabled
                viewItems.add(ReminderViewItem.EnableRemindersHeader(enabled = isEnabled))
                // With reminders off, the list holds only the header row.
                if (isEnabled) {
                    val fertilizerInfoSection =
                        plant2.plantCardSections?.filterIsInstance<PlantCardItem.FertilizerInfoSection>()?.firstOrNull()
                    val fertilizerInfoSectionItem = fertilizerInfoSection?.items?.firstOrNull()
                    val isRecommended = fertilizerInfoSectionItem?.isRecommended
                    // Reminders are on but the plant is out of its growing window: mark them as off-season
                    if (isRecommended == false && plant.hasFertilizerRemindersEnabled &&
                        plant.ignoreGrowingWindowRecommendation != true &&
                        state.value?.currentOffseasonReminderEnabledState == null
                    ) {
                        // The save runs in its own coroutine, so the rows are built without
                        // waiting for it. Its result only touches loading and messages and does
                        // not trigger a reload.
                        viewModelScope.launch {
                            plantsRepository.createPlant(plantId = plantId, isOffSeasonReminder = true)
                                .collect {
                                    if (it?.status == Status.ERROR) {
                                        messages.value = OneShot("Could not update off season state")
                                    }
                                    setLoading(false)
                                }
                        }
                    }
                    // The selected date is whatever state already holds, or null.
                    val calendarDateStr =
                        state.value?.date
                    val caresAt = plant2.plantCardSections?.filterIsInstance<PlantCardItem.FertilizerInfoSection>()?.firstOrNull()
                    val caresAtItem = caresAt?.items?.firstOrNull()
                    // The next date is the first entry of upcomingFertilizeDates. An empty or
                    // missing list gives null.
                    val caresAtDate = if (caresAtItem?.upcomingFertilizeDates?.isNotEmpty() == true) {
                        caresAtItem?.upcomingFertilizeDates?.first()
                    } else {
                        null
                    }
                    viewItems.add(
                        ReminderViewItem.Calendar(
                            selectedDate = calendarDateStr,
                            nextFertilizerDate = caresAtDate
                        )
                    )
                    // The checkbox value comes from the plant object, not the card.
                    val ignoreMonths = plant.ignoreGrowingWindowRecommendation == true
                    val frequencyInfo =
                        plant2.plantCardSections?.filterIsInstance<PlantCardItem.FertilizerInfoSection>()?.firstOrNull()
                    val frequencyInfoItem = frequencyInfo?.items?.firstOrNull()
                    viewItems.add(
                        ReminderViewItem.SetFrequency(
                            checked = ignoreMonths,
                            frequencyValue = state.value?.frequencyValue,
                            frequencyUnit = state.value?.frequencyUnit,
                            frequencyDays =  frequencyInfoItem?.frequencyDays
                        )
                    )
                }

                // This is computed even when reminders are off, so updatePlantFertilizerReminders
                // can later read isRecommended from state.
                val isRecommended = plant2.plantCardSections
                    ?.filterIsInstance<PlantCardItem.FertilizerInfoSection>()
                    ?.firstOrNull()
                    ?.items?.firstOrNull()
                    ?.isRecommended

                // If state were null, nothing is written. The rows are replaced as a whole, and
                // loading is left unchanged here.
                state.value = state.value?.copy(
                    plantName = plant.name,
                    items = viewItems,
                    isRecommended = isRecommended,
                    ignoreGrowingWindowRecommendation = plant2.ignoreGrowingWindowRecommendation
                )
            }
        }
    }

    fun setLoading(loading: Boolean) {
        // A null state falls back to a fresh default before the loading flag is copied in.
        state.value = (state.value ?: CreateReminderViewState()).copy(loading = loading)
    }

    /**
     * The choice is written before the request, so the reload that follows sees it and skips
     * auto-marking.
     */
    fun setOffSeasonReminders(enabled: Boolean) {
        state.value =
            (state.value ?: CreateReminderViewState()).copy(
                ignoreGrowingWindowRecommendation = enabled,
                currentOffseasonReminderEnabledState = enabled
            )
        setLoading(true)
        viewModelScope.launch {
            plantsRepository.createPlant(plantId = plantId, isOffSeasonReminder = enabled)
                .collect {
                    if (it?.status == Status.ERROR) {
                        messages.value = OneShot("Could not update off season state")
                    }
                    setLoading(false)
                    // Every emission, including an error, clears loading and reloads the rows.
                    loadPlantReminderInfo()
                }
        }
    }

    fun updatePlantFertilizerReminders(enabled: Boolean) {
        state.value =
            (state.value ?: CreateReminderViewState()).copy(
                currentEnabledState = enabled,
                ignoreGrowingWindowRecommendation = stateLiveData.value?.isRecommended == false
            )
        setLoading(true)
        viewModelScope.launch {
            // The copy above keeps isRecommended, so this reads the value from the last load.
            val isOutOfSeason = stateLiveData.value?.isRecommended == false
            plantsRepository.createPlant(
                plantId = plantId,
                isFertilizerReminderEnabled = enabled,
                isOffSeasonReminder = isOutOfSeason
            ).collect {
                // The verb is chosen only for the error text, for example "Could not disable
                // reminders".
                val actionStr = if (enabled) "enable" else "disable"
                if (it?.status == Status.ERROR) {
                    messages.value = OneShot("Could not $actionStr reminders")
                }
                setLoading(false)
                loadPlantReminderInfo()
            }
        }
    }

    /**
     * The nullable fields stay null until a load or a user action sets them. Null in
     * currentEnabledState or currentOffseasonReminderEnabledState means "no choice yet", and
     * loadPlantReminderInfo reads it that way.
     */
    data class CreateReminderViewState(
        val loading: Boolean = false,
        val plantName: String? = null,
        val items: List<ReminderViewItem>? = null,
        val currentEnabledState: Boolean? = null,
        val currentOffseasonReminderEnabledState: Boolean? = null,
        val date: LocalDate? = null,
        val frequencyValue: Int? = null,
        val frequencyUnit: String? = null,
        val isRecommended: Boolean? = null,
        val ignoreGrowingWindowRecommendation: Boolean? = null,
        val defaultFrequencyDays: Int? = null
    )
}
