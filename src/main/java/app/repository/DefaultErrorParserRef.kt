/*
 * Adapts a repository into a function value of type (Response, String) -> ApiResult, so it can be
 * passed wherever such a parser is expected.
 */
package app.repository

import greg.io.models.util.ApiResult
import retrofit2.Response

/** Bound reference to [BaseRepository.parseErrorResult]. */
class DefaultErrorParserRef(
    private val repository: BaseRepository
) : (Response<*>, String) -> ApiResult<*> {
    override fun invoke(response: Response<*>, message: String): ApiResult<*> {
        return repository.parseErrorResult(response, message)
    }
}
