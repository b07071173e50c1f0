/*
 * Pairs a required integer sort index with a required OkHttp multipart body holding images.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import okhttp3.MultipartBody

@JsonClass(generateAdapter = true)
class FeedImagePost(
    @Json(name = "sort_index") val sortIndex: Int,
    @Json(name = "images") val images: MultipartBody
)
