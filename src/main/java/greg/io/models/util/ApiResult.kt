package greg.io.models.util

import com.squareup.moshi.JsonClass

/**
 * Because data is generic, the generated adapter needs the type argument for T when it is created.
 */
@JsonClass(generateAdapter = true)
data class ApiResult<T>(
    val status: Status,
    val data: T,
    val error: ApiError?,
    val message: String?
) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    override fun toString(): String =
        "Result(status=$status, data=$data, error=$error, message=$message)"
}
