/*
 * Holds an OkHttp client with 10-second connect and read timeouts, a Gson instance, and a JSON
 * media type for UTF-8 request bodies.
 */
package app.network

import com.auth0.android.request.internal.b_2
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ApiClient(@Suppress("UNUSED_PARAMETER") context: Any?) {
    /**
     * Starts as an empty map and is never reassigned here.
     */
    val currentToken: Map<String, String> = emptyMap()
    private val gson: Gson = b_2.a
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    companion object {
        private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
