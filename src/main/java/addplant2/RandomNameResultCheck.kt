package addplant2

import greg.io.models.util.ApiResult

internal class RandomNameResultCheck {
    /**
     * True only for SUCCESS; the carried data, even null, is never inspected.
     */
    suspend operator fun invoke(rand: ApiResult<*>): Boolean {
        return rand.status == ApiResult.Status.SUCCESS
    }
}
