/*
 * Turns suspend Retrofit calls into ApiResult values. getResponse runs the call and returns
 * SUCCESS with the body for a successful response. For a failing HTTP response it logs the status
 * code, URL and app stack frames, then hands off to an error handler. It turns any thrown
 * exception other than cancellation into a generic error. fetchResponse plugs in parseErrorResult,
 * which reads the server's ApiError body through the Retrofit converter and prefers its status
 * message over the caller's default.
 */
package app.repository

import greg.io.models.util.ApiError
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

abstract class BaseRepository(val retrofit: Retrofit) {

    suspend fun <T> fetchResponse(call: suspend () -> Response<T>,
                                  errorMessage: String) : ApiResult<T> =
        getResponse(call, errorMessage) { response, error ->
            parseErrorResult(response, error)
        }

    fun <T> parseErrorResult (response: Response<T>,
                              defaultErrorMessage: String) : ApiResult<T> {
        var error: ApiError? = ApiError()
        var errorMessage = defaultErrorMessage

        // Looks up the converter from this repository's Retrofit instance, so the error body is
        // parsed the same way as normal bodies.
        val converter = retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls<Annotation>(0))

        // An unreadable error body keeps the default ApiError
        try {
            // Only reached for unsuccessful responses, where Retrofit supplies an error body.
            error = converter.convert(response.errorBody()!!)
        } catch (e: IOException) { }

        error?.let {
            Timber.w("Custom error: ${it.statusCode}: ${it.statusMessage}")
        }

        // The caller's default message stays when the body has no statusMessage or the converter
        // returned null.
        if (error?.statusMessage != null)
            errorMessage = error.statusMessage!!

        return ApiResult(Status.ERROR, null, error, errorMessage)
    }

    suspend fun <T> getResponse(call: suspend () -> Response<T>,
                                errorMessage: String,
                                errorHandler: (response: Response<T>, error: String) -> ApiResult<T>) : ApiResult<T> {
        try {
            Timber.v("I'm working in thread ${Thread.currentThread().name}")
            val response = call()
            val raw = response.raw()

            // isSuccessful means a 200–299 code. The body may still be null, for example on a 204.
            if (response.isSuccessful)
                return ApiResult(Status.SUCCESS, response.body(), null, null)

            val url = raw.request.url.toString()
            val code = raw.code

            // App frames that led to this request, without the repository base and DI setup
            val stacktrace = Thread.currentThread().stackTrace
            // Each kept frame becomes "class:method:line" in brackets, and the frames are joined
            // by ", ", as in "[greg.io.a.B:load:42], [greg.io.c.D:run:7]".
            val relevantStacktrace = stacktrace
                .filter { it.className.contains("greg.io")
                            && !it.className.contains("BaseRepository")
                            && !it.className.contains("DaggerBaseApplication") }
                .map{ "${it.className}:${it.methodName}:${it.lineNumber}" }
                .joinToString {"[$it]"}

            Timber.w(HttpException(response), "HTTP response $code from $url [${relevantStacktrace}]")
            return errorHandler(response, errorMessage)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.i(e, "Error: ${e.message}")
            return ApiResult(Status.ERROR, null, null, "Unknown Error")
        }
    }
}

/** [BaseRepository.fetchResponse] of the given repository, for the helpers that hold one. */
suspend fun <T> fetchResponse(repository: BaseRepository, call: suspend () -> Response<T>, errorMessage: String): ApiResult<T> =
    repository.fetchResponse(call, errorMessage)
