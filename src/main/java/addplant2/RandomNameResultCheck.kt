/*
 * Reports whether any API result, whatever its data type, succeeded.
 */
package addplant2

import greg.io.models.util.ApiResult

internal class RandomNameResultCheck {
    suspend operator fun invoke(result: ApiResult<*>): Boolean {
        return result.status == ApiResult.Status.SUCCESS
    }
}
