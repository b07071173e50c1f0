/*
 * Wraps an API call's outcome as a status with optional payload, error and message; the factories
 * build loading and error results with other fields null.
 */
package greg.io.models.util

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResult<out T>(
    val status: Status,
    val data: T? = null,
    val error: ApiError? = null,
    val message: String? = null
) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        fun <T> loading(): ApiResult<T> = ApiResult(Status.LOADING)

        fun <T> error(message: String?): ApiResult<T> = ApiResult(Status.ERROR, message = message)
    }

    override fun toString(): String =
        "Result(status=$status, data=$data, error=$error, message=$message)"
}
