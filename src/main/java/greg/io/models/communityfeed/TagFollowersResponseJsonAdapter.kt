/*
 * Converts TagFollowersResponse to and from a JSON object holding a required boolean
 * is_current_user_a_follower and a required results array of users. fromJson reads the flag with a
 * primitive Boolean adapter and the array with a List adapter of UserDto. It then throws if either
 * value was null or absent. toJson writes the flag and then the list.
 */
package greg.io.models.communityfeed

import greg.io.models.user.UserDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagFollowersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagFollowersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_current_user_a_follower",
            "results")

    /**
     * A primitive boolean adapter, so the flag must be JSON true or false. followingStatus then
     * holds it as a non-null Boolean.
     */
    private val followingStatusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "followingStatus")

    /**
     * Types.newParameterizedType keeps UserDto as the element type, so each array entry is parsed
     * with Moshi's UserDto adapter.
     */
    private val resultsAdapter: JsonAdapter<List<UserDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            UserDto::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): TagFollowersResponse {
        var followingStatus: Boolean? = null
        var results: List<UserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Error messages use the Kotlin name followingStatus together with the longer
                    // JSON key.
                    followingStatus = followingStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followingStatus", "is_current_user_a_follower", reader)
                }
                1 -> {
                    results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                            "results", reader)
                }
            }
        }
        reader.endObject()
        // An empty results array is valid and yields an empty list. Only an absent key reaches
        // these throws.
        return TagFollowersResponse(
            followingStatus = followingStatus ?: throw Util.missingProperty("followingStatus",
                    "is_current_user_a_follower", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * Throws on null instead of writing it; use nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: TagFollowersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_current_user_a_follower")
        followingStatusAdapter.toJson(writer, value_.followingStatus)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * 42 is 21 plus 20 for TagFollowersResponse plus 1.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("TagFollowersResponse").append(')') }
}
