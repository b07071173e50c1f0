package app.navigation.args

import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state, so one shared instance serves every upload, including null emissions.
 */
object ScanResultIgnorer : FlowCollector<ApiResult<*>?> {
    // The upload result is not used.
    override suspend fun emit(value: ApiResult<*>?) {}
}
