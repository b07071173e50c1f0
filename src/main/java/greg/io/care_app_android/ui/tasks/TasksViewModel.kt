/*
 * Builds the care task list screen by combining auth state, billing state, task data, popups,
 * plant cards and a today/upcoming filter into a flat list of view items, and publishes it through
 * LiveData. The init block starts four coroutines in viewModelScope. They load auth headers,
 * forward an app-open paywall popup, rebuild the task list while the user is authenticated, and
 * flag the fertilizer settings popup. completeTask posts a one-shot action icon and an optional
 * review prompt after a successful completion. comply sends a popup dismissal, and
 * logAnalyticEvent forwards events to the analytics repository.
 */
package greg.io.care_app_android.ui.tasks

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber
import greg.io.care_app_android.R
import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupDto
import greg.io.models.popups.PopupType
import greg.io.models.popups.findPopup
import greg.io.models.popups.hasPopup
import greg.io.models.task.CompletedTask
import greg.io.models.task.todayTaskCount
import greg.io.models.task.totalTaskCount
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.repository.AnalyticsRepository
import app.repository.CareRepository
import app.repository.PopupRepository
import app.repository.BillingRepository
import app.util.OneShot
import care.CareAction
import care.CareActionMapper
import ui.AnalyticsViewModel
import zalrotix.CareViewItem

@HiltViewModel
class TasksViewModel @Inject constructor(
    private val plantRepository: CareRepository,
    private val authRepository: AuthRepository,
    private val billingRepository: BillingRepository,
    private val popupRepository: PopupRepository,
    analytics: AnalyticsTracker,
    private val analyticsRepository: AnalyticsRepository,
    @ApplicationContext context: Context,
) : AnalyticsViewModel(analytics) {

    /**
     * Holds the rebuilt list together with the status, error and message of the task fetch. It is
     * written only when both the task result and the popup result are SUCCESS.
     */
    private val _tasks = MutableLiveData<ApiResult<List<CareViewItem>>>()
    val tasks: MutableLiveData<ApiResult<List<CareViewItem>>> = _tasks
    /**
     * Mirrors billing's areWaterRemindersEnabled and is posted again on every successful rebuild.
     */
    private val _proAccess = MutableLiveData<Boolean>()
    val proAccess: MutableLiveData<Boolean> = _proAccess

    /**
     * Drawable resource id for the action just completed, wrapped in OneShot.
     */
    private val _actionIcon = MutableLiveData<OneShot<Int>>()
    val actionIcon: MutableLiveData<OneShot<Int>> = _actionIcon

    /**
     * Review prompt popup to show after a task completes successfully.
     */
    private val _popupEvent = MutableLiveData<OneShot<PopupDto>>()
    val popupEvent: MutableLiveData<OneShot<PopupDto>> = _popupEvent

    /**
     * True when the popup result contains the fertilizer settings popup. It is null when the popup
     * result itself is null.
     */
    private val _fertilizerSettings = MutableLiveData<Boolean>()
    val fertilizerSettings: MutableLiveData<Boolean> = _fertilizerSettings

    /**
     * An input to the rebuild combine, so changing it re-filters the current data without fetching
     * again.
     */
    val filterOption = MutableStateFlow(WateringFilterOption.TODAY)

    /**
     * Posted each time the popup flow yields a list that contains the app-open paywall.
     */
    val paywallPopup = MutableLiveData<OneShot<PopupDto>>()
    /**
     * Starts as an empty map until the auth headers arrive from the first init coroutine.
     */
    private val _analyticsProperties = MutableLiveData<Map<String, String>>(emptyMap())

    init {
        viewModelScope.launch {
            _analyticsProperties.postValue(authRepository.getHttpAuthHeaders())
        }
        viewModelScope.launch {
            popupRepository.observePopups().collect {
                // Null results and null data are skipped. A list without the paywall posts
                // nothing, so observers keep the previous value.
                it?.data?.let {
                    val paywall = it.firstOrNull { popup ->
                        popup.id == PopupType.PAYWALL_APP_OPEN.key
                    }
                    if (paywall != null) {
                        paywallPopup.postValue(OneShot(paywall))
                    }
                }
            }
        }


        viewModelScope.launch {
            val authFlow = authRepository.getAuthState()
            val billingFlow = billingRepository.observeState()
            val accessFlow = authFlow
                .combine(billingFlow) { auth, billing ->
                    Pair(auth, billing)
                }
            // Only signed-in users get their access and tasks refreshed and the list rebuilt.
            accessFlow.collectLatest { (auth, billing) ->
                if (auth?.isAuthenticated() != true) return@collectLatest
                // collectLatest cancels the previous inner collection whenever auth or billing
                // emits again. Billing refresh and the task fetch then run again for each new
                // pair.
                billingRepository.refresh()
                // The fetched tasks are read through getTaskFlow in the combine below.
                plantRepository.getTasks(null, null)
                // combine re-runs the whole build with the latest value of all four sources
                // whenever any one of them emits.
                combine(
                    plantRepository.getTaskFlow(),
                    filterOption,
                    popupRepository.observePopups(),
                    plantRepository.getPlantCardsFlow(),
                ) { tasksResult, option, popupsResult, plants ->
                    if (tasksResult?.status == ApiResult.Status.SUCCESS
                        && popupsResult?.status == ApiResult.Status.SUCCESS
                    ) {
                        // False only when there are neither plants nor any tasks.
                        val hasPlants = plants.isNotEmpty() || tasksResult.data?.totalTaskCount() != 0
                        // Items are appended in display order: placeholder items first, then for
                        // each group an optional days header, section headers and plant rows.
                        val tasks = mutableListOf<CareViewItem>()
                        val task = tasksResult.data
                        // The subscription flag gates the two placeholders after "no plants" and
                        // the days headers; plant rows are added either way.
                        val subscription = billing?.areWaterRemindersEnabled == true
                        _proAccess.postValue(subscription)
                        // If data is null, the safe call in hasPlants gives null, which is not 0,
                        // so hasPlants is true, but this block is skipped anyway.
                        if (task != null) {
                            if (!hasPlants) {
                                tasks.add(CareViewItem.NoPlantsHaveBeenAdded())
                            }
                            // Example: TODAY filter, 0 tasks today, at least one plant and a
                            // subscription gives a single NoPlantsToWaterToday item.
                            if (task.todayTaskCount() <= 0
                                && hasPlants && option == WateringFilterOption.TODAY && subscription
                            ) {
                                tasks.add(CareViewItem.NoPlantsToWaterToday())
                            }
                            // Example: with 3 tasks today out of 3 in total, the UPCOMING view has
                            // nothing to show, so OnlyPlantsToWaterToday is added.
                            if (hasPlants
                                && task.todayTaskCount() == task.totalTaskCount()
                                && option == WateringFilterOption.UPCOMING
                                && subscription
                            ) {
                                tasks.add(CareViewItem.OnlyPlantsToWaterToday())
                            }
                        }
                        // TODAY keeps only groups with daysAway 0, and UPCOMING keeps every other
                        // group.
                        task?.timeBasedGroups?.filter {
                            if (option == WateringFilterOption.TODAY) {
                                it.daysAway == 0
                            } else {
                                it.daysAway != 0
                            }
                        }?.forEach { callWindow ->
                            if (callWindow.daysAway != 0 && subscription) {
                                // Days headers appear only for non-today groups and only for
                                // subscribers.
                                tasks.add(
                                    CareViewItem.DaysViewItem(
                                        callWindow.daysAwayTitle
                                    )
                                )
                            }
                            callWindow.sections.forEach { section ->
                                if (section.tasks.isNotEmpty() && option == WateringFilterOption.TODAY) {
                                    // Section headers appear only in the TODAY view. The id is the
                                    // key's hashCode as text, and the type comes from the first
                                    // task, which the isNotEmpty check makes safe to read.
                                    tasks.add(
                                        CareViewItem.SectionViewItem(
                                            section.key.hashCode().toString(),
                                            section.title,
                                            section.tasks.first().tasktype,
                                            section.tasks.size
                                        )
                                    )
                                }
                                // Every task in a kept section becomes a row, whatever the
                                // subscription state.
                                section.tasks.forEach {
                                    tasks.add(

                                        CareViewItem.PlantViewItem(
                                            id = it.id,
                                            name = it.title,
                                            photoUrl = it.thumbnail.contentUrl,
                                            lastWateredAt = it.lastDoneAt,
                                            species = it.subtitle,
                                            wateringAmount = it.quantifier,
                                            plantId = it.attributes?.plantId,
                                            fertilizerTypeId = it.attributes?.fertilizerTypeId,
                                            taskType = it.tasktype,
                                            primaryAction = it.primaryAction,
                                            secondaryAction = it.secondaryAction,
                                        )
                                    )
                                }
                            }
                        }
                        // The status copied here is always SUCCESS, because this branch requires
                        // it.
                        _tasks.postValue(
                            ApiResult(
                                status = tasksResult.status,
                                data = tasks,
                                error = tasksResult.error,
                                message = tasksResult.message
                            )
                        )
                    }
                    // Errors are reported whatever the popup status, but no list is posted for
                    // them.
                    if (tasksResult?.status == ApiResult.Status.ERROR) {
                        reportError("todaysPicks", "load_batches_failed")
                    }
                }.collect()
            }
        }

        viewModelScope.launch {
            popupRepository.observePopups().collect {
                // Posts on every popup emission, including null when the result is null.
                _fertilizerSettings.postValue(it?.hasPopup(PopupType.FERTILIZER_SETTINGS))
            }
        }
    }

    /**
     * Reads one popup snapshot with first() before posting the completion. The review prompt is
     * therefore decided from the popups as they were before this request.
     */
    fun completeTask(task: CompletedTask) {
        viewModelScope.launch {
            val popupRequest = popupRepository.observePopups().first()
            val reviewPrompt = popupRequest?.findPopup(PopupType.REVIEW_PROMPT_WATER)
            // Only the ERROR and SUCCESS statuses act. Any other status, such as loading, is
            // ignored.
            plantRepository.completeTasks(listOf(task))
                .collect {
                    when (it.status) {
                        ApiResult.Status.ERROR -> {
                            reportError("todaysPicks", "post_action_failed")
                        }

                        ApiResult.Status.SUCCESS -> {
                            var icon: Int? = null
                            // Maps the task type's API value to an icon. CHECK_SOIL and
                            // SNOOZE_FERTILIZING share the snooze icon, and an unmatched type
                            // posts no icon.
                            when (task.taskType) {
                                CareActionMapper.toApiValue(CareAction.WATER) -> {
                                    icon = R.drawable.ic_water_selected
                                }

                                CareActionMapper.toApiValue(CareAction.FERTILIZE) -> {
                                    icon = R.drawable.ic_fertilize_small
                                }

                                CareActionMapper.toApiValue(CareAction.SNOOZE) -> {
                                    icon = R.drawable.ic_action_snooze
                                }

                                CareActionMapper.toApiValue(CareAction.CHECK_SOIL) -> {
                                    icon = R.drawable.ic_action_snooze
                                }

                                CareActionMapper.toApiValue(CareAction.SNOOZE_FERTILIZING) -> {
                                    icon = R.drawable.ic_action_snooze
                                }

                                else -> {
                                    icon = null
                                }
                            }
                            if (icon != null)
                                _actionIcon.postValue(OneShot(icon))
                            // Posted on each SUCCESS emission when the snapshot held the water
                            // review prompt.
                            if (reviewPrompt != null) {
                                _popupEvent.postValue(OneShot(reviewPrompt))
                            }
                        }

                        else -> {
                        }
                    }
                }
        }

    }

    /**
     * Reports the popup with this id as dismissed.
     */
    fun comply(id: String) {
        val complyDto = PopupComplyDto(id, "dismissed")
        viewModelScope.launch {
            popupRepository.observeComply(complyDto).collect {
                // The ApiResult values built in each branch are not kept or posted. The only
                // visible effect is the warning log on error.
                when (it.status) {
                    ApiResult.Status.SUCCESS -> {
                        ApiResult(
                            status = ApiResult.Status.SUCCESS,
                            data = it.message
                        )
                    }

                    ApiResult.Status.ERROR -> {
                        Timber.w("Unable to notify", it.error)
                        ApiResult<Void>(
                            status = ApiResult.Status.ERROR,
                            error = it.error,
                            message = "Unable to notify"
                        )
                    }

                    else -> {
                        ApiResult<Void>(status = ApiResult.Status.LOADING)
                    }
                }
            }
        }
    }

    /**
     * Runs in viewModelScope, so the logging is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun logAnalyticEvent(event: AnalyticsEvent, map: Map<String, Any>?) {
        viewModelScope.launch {
            analyticsRepository.logEvent(event.eventName, map)
        }
    }
}
