/*
 * Keeps timeline events and paging cursors in memory as maps keyed by plant id, exposed read-only
 * through StateFlows and the PlantsStateSource getters. fetchTimeline resets a plant's cursor when
 * called without one. It then hands the fetch to a TimelineEventsCollector, which is given this
 * repository along with the plant id and cursor.
 */
package app.repository

import app.api.TimelineApi
import greg.io.models.plant.TimelineEventsItem
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

/**
 * In-memory repository that keeps plant statuses and per-plant cursors in reactive state.
 */
class PlantStatusRepository internal constructor(
	internal val api: TimelineApi,
	retrofit: Retrofit
) : BaseRepository(retrofit), PlantsStateSource {
	
	// -------- Flows --------
	internal val _timelineEvents = MutableStateFlow<Map<String, List<TimelineEventsItem>>>(emptyMap())
	val timelineEvents: StateFlow<Map<String, List<TimelineEventsItem>>> = _timelineEvents
	
	internal val _timelineCursors = MutableStateFlow<Map<String, String?>>(emptyMap())
	val timelineCursors: StateFlow<Map<String, String?>> = _timelineCursors
	
	// -------- Backend fetch --------
	override fun fetchTimeline(plantId: String, cursor: String?): Flow<ApiResult<*>> {
		// In-memory cursor (non-persistent); a null cursor resets it before the flow is built
		val existing = _timelineCursors.value.toMutableMap()
		// Because this runs on call, observers of timelineCursors see the reset even if the
		// returned flow is never collected.
		if (cursor == null) {
			existing[plantId] = null
			// Assigning a new map lets StateFlow compare old and new values; if the plant was
			// already mapped to null, the maps are equal and nothing is emitted.
			_timelineCursors.value = existing
		}
		return flow {
			// A flow block runs once per collector, so each collect builds a new collector with
			// the cursor passed in here.
			TimelineEventsCollector(cursor, this@PlantStatusRepository, plantId).collect(this)
		}
	}
	
	override fun getTimelineState() : StateFlow<Map<String, List<TimelineEventsItem>>> {
		return timelineEvents
	}
	
	override fun getTimelineCursorsState() : StateFlow<Map<String, String?>> {
		return timelineCursors
	}
}
