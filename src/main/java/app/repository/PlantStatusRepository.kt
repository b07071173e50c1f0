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
	internal val _statusFlow = MutableStateFlow<Map<String, List<TimelineEventsItem>>>(emptyMap())
	val statusFlow: StateFlow<Map<String, List<TimelineEventsItem>>> = _statusFlow
	
	/**
	 * Cursor per plant id; null means start from the first page.
	 */
	internal val _statusMapFlow = MutableStateFlow<Map<String, String?>>(emptyMap())
	val statusMapFlow: StateFlow<Map<String, String?>> = _statusMapFlow
	
	// -------- Backend fetch --------
	override fun observeNotes(plantId: String, cursor: String?): Flow<ApiResult<*>> {
		// In-memory cursor (non-persistent); a null cursor resets it before the flow is built
		val existing = _statusMapFlow.value.toMutableMap()
		// A null cursor means a fresh first page, so this plant's stored cursor is cleared right
		// away, before anything collects the returned flow.
		if (cursor == null) {
			existing[plantId] = null
			_statusMapFlow.value = existing
		}
		// The fetch is cold: nothing is requested until the flow is collected, and each collection
		// requests again.
		return flow {
			TimelineEventsCollector(cursor, this@PlantStatusRepository, plantId).collect(this)
		}
	}
	
	override fun getPlantsState() : StateFlow<Map<String, List<TimelineEventsItem>>> {
		return statusFlow
	}
	
	override fun getProgressState() : StateFlow<Map<String, String?>> {
		return statusMapFlow
	}
}
