/*
 * Builds the row list for one plant's care timeline and exposes it as LiveData, along with user
 * settings and action results. Two collectors start in init and watch the repository. One copies
 * the per-plant pagination cursors into notesByPlant. The other turns each month of events into
 * header, spacer, event, journey and pagination rows and posts them as SUCCESS. loadTimelineEvents
 * and refreshTimelineEvents only trigger a fetch after sign-in and post LOADING or ERROR, while
 * the rows themselves arrive through the timeline state flow.
 */
package greg.io.care_app_android.ui.plantcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.repository.AuthRepository
import app.plantcard.PostTimelineNoteJob
import app.plantcard.loadUserSettingsContinuation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import app.plantcard.TimelineItem
import app.cyvato.PlantActivity
import app.repository.CareRepository
import app.repository.UserRepository
import app.repository.PlantsStateSource
import greg.io.care_app_android.R
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.AnalyticsViewModel

@HiltViewModel
class TimelineEventsViewModel @Inject constructor(
    val authRepository: AuthRepository,
    private val timelineRepository: PlantsStateSource,
    val plantsRepository: CareRepository,
    val userRepository: UserRepository,
    analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : AnalyticsViewModel(analytics) {

    /**
     * Written both by the init collector (SUCCESS with rows) and by loadTimelineEvents (LOADING or
     * ERROR), so observers see whichever value was set last.
     */
    private val _timelineEvents = MutableLiveData<ApiResult<List<TimelineItem>>>()
    val timelineEvents: LiveData<ApiResult<List<TimelineItem>>>
        get() = _timelineEvents

    /**
     * Public, unlike _timelineEvents, and not written anywhere in this class; userSettings exposes
     * the same object typed as read-only LiveData.
     */
    val _userSettingsResult = MutableLiveData<ApiResult<UserSettingsDto>>()
    val userSettings: LiveData<ApiResult<UserSettingsDto>> = _userSettingsResult

    /**
     * Same pattern as _userSettingsResult for the outcome of actions; nothing in this class writes
     * it.
     */
    val _actionResult = MutableLiveData<ApiResult<Unit>>()
    val actionResult: LiveData<ApiResult<Unit>> = _actionResult

    /**
     * Maps a plant id string to its pagination cursor and is refreshed from getTimelineState. It is
     * read when starting a request and when deciding whether to add a pagination row.
     */
    private var notesByPlant: Map<String, String?> = mapOf()
    /**
     * Nullable because the "plant" argument may be absent. Its toString form is the key for both
     * repository maps and part of every row id, so a missing id becomes the key "null".
     */
    val plantId = savedStateHandle.get<Int>("plant")
    private val plantName = savedStateHandle.get<String>("plantName")
    init {
        // Runs in its own coroutine so cursor updates land independently of timeline rebuilds;
        // each emission replaces the whole map.
        viewModelScope.launch {
            timelineRepository.getTimelineCursorsState().collectLatest { notes ->
                notesByPlant = notes
            }
        }

        viewModelScope.launch {
            // Every emission rebuilds the complete row list from scratch; a plant missing from the
            // state map yields an empty list.
            timelineRepository.getTimelineState().collectLatest { plantsState ->
                val plants = plantsState[plantId.toString()] ?: emptyList()
                val timelineItems = mutableListOf<TimelineItem>()
                // Each month contributes one DateHeader carrying its title, followed by the rows
                // for its entries.
                plants.forEach { month ->
                    timelineItems.add(
                        TimelineItem.DateHeader(
                            "${TimelineViewItemType.DATE_HEADER_CARD.name}${plantId}",
                            month.title
                        )
                    )
                    // Holds the date of the group currently open, where -1 means none. It is only
                    // set when a group starts, so a WHOLE event leaves it unchanged.
                    var lastEventDate = -1
                    month.entries?.forEachIndexed { index, event ->
                        val eventDate = event.date.toInt()
                        // Consecutive events on the same date form one group: TOP, MIDDLE..., BOTTOM
                        val timelineDetails =
                            when {
                                // Checked first: a month with exactly one entry is always WHOLE,
                                // preceded by a spacer, whatever its date.
                                month.entries?.size == 1 -> {
                                    timelineItems.add(
                                        TimelineItem.DateSpacerItem(
                                            "${TimelineViewItemType.DATE_SPACER_ITEM.name}${plantId}"
                                        )
                                    )
                                    TimelineDetails.WHOLE
                                }
                                // Worked example: dates 5, 5, 5, 8 give TOP (after a spacer),
                                // MIDDLE, BOTTOM, and then WHOLE (after a spacer) for 8. The 8 is
                                // WHOLE because the last entry has no successor, so -1 is
                                // compared, and the open group's date 5 does not match.
                                month.entries?.getOrNull(index + 1)?.date?.toInt() ?: -1 == eventDate -> {
                                    if (lastEventDate == eventDate) {
                                        TimelineDetails.MIDDLE
                                    } else {
                                        // A spacer precedes every group start, TOP or WHOLE, but
                                        // never a MIDDLE or BOTTOM row.
                                        timelineItems.add(
                                            TimelineItem.DateSpacerItem(
                                                "${TimelineViewItemType.DATE_SPACER_ITEM.name}${plantId}"
                                            )
                                        )
                                        lastEventDate = eventDate
                                        TimelineDetails.TOP
                                    }
                                }
                                // The next date differs but this one matches the open group, so
                                // this event closes it.
                                lastEventDate == eventDate -> TimelineDetails.BOTTOM
                                else -> {
                                    timelineItems.add(
                                        TimelineItem.DateSpacerItem(
                                            "${TimelineViewItemType.DATE_SPACER_ITEM.name}${plantId}"
                                        )
                                    )
                                    TimelineDetails.WHOLE
                                }
                            }
                        // eventType strings are matched against PlantActivity enum names; both the
                        // row class and the icon depend on the type.
                        when (event.eventType) {
                            PlantActivity.water.name -> {
                                timelineItems.add(
                                    TimelineItem.ActionEvent(
                                        plantId.toString(),
                                        R.drawable.ic_water_half_filled,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.snooze.name -> {
                                timelineItems.add(
                                    TimelineItem.ActionEvent(
                                        plantId.toString(),
                                        R.drawable.ic_snooze_z,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.check_soil.name -> {
                                timelineItems.add(
                                    TimelineItem.ActionEvent(
                                        plantId.toString(),
                                        R.drawable.ic_snooze_z,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.fertilize.name -> {
                                timelineItems.add(
                                    TimelineItem.ActionEvent(
                                        plantId.toString(),
                                        R.drawable.ic_edit_details_orange,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.move_plant.name -> {
                                timelineItems.add(
                                    TimelineItem.TrackedProgressEvent(
                                        plantId.toString(),
                                        R.drawable.ic_edit_details_orange,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.new_photo.name -> {
                                timelineItems.add(
                                    TimelineItem.TrackedProgressEvent(
                                        plantId.toString(),
                                        R.drawable.ic_edit_details_orange,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.question.name -> {
                                timelineItems.add(
                                    TimelineItem.QuestionPostEvent(
                                        plantId.toString(),
                                        R.drawable.ic_question_blue,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.post.name -> {
                                timelineItems.add(
                                    TimelineItem.QuestionPostEvent(
                                        plantId.toString(),
                                        R.drawable.ic_post,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.moment.name -> {
                                timelineItems.add(
                                    TimelineItem.TrackedProgressEvent(
                                        plantId.toString(),
                                        R.drawable.ic_camera,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.repot.name -> {
                                timelineItems.add(
                                    TimelineItem.TrackedProgressEvent(
                                        plantId.toString(),
                                        R.drawable.ic_edit_details_orange,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.change_species.name -> {
                                timelineItems.add(
                                    TimelineItem.TrackedProgressEvent(
                                        plantId.toString(),
                                        R.drawable.ic_edit_details_orange,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            PlantActivity.note.name -> {
                                timelineItems.add(
                                    TimelineItem.NoteEvent(
                                        plantId.toString(),
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            // The new_plant row shows the plant name from the saved state, or an
                            // empty string if none was passed.
                            PlantActivity.new_plant.name -> {
                                timelineItems.add(
                                    TimelineItem.NewPlantEvent(
                                        plantId.toString(),
                                        plantName = plantName ?: "",
                                        timelineEvents = event,
                                        position = timelineDetails
                                    )
                                )
                            }
                            PlantActivity.enabled_fertilization.name -> {
                                timelineItems.add(
                                    TimelineItem.TrackedProgressEvent(
                                        plantId.toString(),
                                        R.drawable.ic_edit_details_orange,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                            else -> {
                                timelineItems.add(
                                    TimelineItem.TrackedProgressEvent(
                                        plantId.toString(),
                                        R.drawable.ic_edit_details_orange,
                                        event,
                                        timelineDetails
                                    )
                                )
                            }
                        }
                    }
                }
                // The journey row closes a non-empty list, so a plant without events gets none,
                // though a pagination row can still follow.
                if (timelineItems.isNotEmpty()) {
                    timelineItems.add(TimelineItem.PlantJourney(plantId.toString()))
                }
                // A stored non-empty value for this plant means another page can be loaded
                if (!notesByPlant[plantId.toString()].isNullOrEmpty()) {
                    // notesByPlant is filled by the other collector, so this reflects the last
                    // cursor map received before this emission.
                    timelineItems.add(TimelineItem.PaginationItem())
                }
                // Posted as SUCCESS even when the list is empty; viewModelScope runs on the main
                // thread, so setting value directly is allowed.
                _timelineEvents.value =
                    ApiResult(ApiResult.Status.SUCCESS, timelineItems)
            }
        }
    }

    fun loadTimelineEvents(id: Int) {
        viewModelScope.launch {
            // Waits for the first authenticated state, then stops collecting. If no authenticated
            // state ever arrives, the coroutine stays suspended until the view model is cleared.
            authRepository.getAuthState().filter { it?.isAuthenticated() == true }.take(1).collectLatest { authState ->
                if (authState?.isAuthenticated() == true) {
                    launch {
                        // The cursor for this plant comes from notesByPlant: no entry sends null
                        // and asks for the first page, and a stored value asks for the following
                        // page.
                        timelineRepository.fetchTimeline(
                            plantId = id.toString(),
                            cursor = notesByPlant[id.toString()]
                        ).collect { result ->
                            when (result.status) {
                                // SUCCESS falls through to the empty branch, so loaded rows only
                                // reach timelineEvents through the getTimelineState collector in
                                // init.
                                ApiResult.Status.LOADING -> {
                                    _timelineEvents.value =
                                        ApiResult(ApiResult.Status.LOADING)
                                }

                                // Carries the repository's error and the "timelineEvents" tag with
                                // no data, replacing any rows previously held in the LiveData.
                                ApiResult.Status.ERROR -> {
                                    _timelineEvents.value =
                                        ApiResult(
                                            ApiResult.Status.ERROR,
                                            null,
                                            result.error,
                                            "timelineEvents"
                                        )
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /** Starts the timeline over from its first page. */
    fun refreshTimelineEvents(plantId: Int) {
        // Without a cursor the next fetch requests the first page, and the next rebuild adds no
        // pagination row. The removal lasts only until the cursor flow emits again, because that
        // replaces the whole map.
        notesByPlant = notesByPlant - plantId.toString()
        loadTimelineEvents(plantId)
    }

    fun loadUserSettings() {
        // The helper receives this view model itself, so it can only report back through this
        // instance's public members. It runs in viewModelScope and is cancelled when the view
        // model is cleared.
        viewModelScope.launch { loadUserSettingsContinuation(this@TimelineEventsViewModel) }
    }

    fun saveTimelineNote(plantId: Int, note: String) {
        // The job is built from this instance, the plant id and the note text, then run in the
        // launched coroutine's scope, so it is cancelled along with viewModelScope.
        viewModelScope.launch { PostTimelineNoteJob(this@TimelineEventsViewModel, plantId, note).run(this) }
    }
}
