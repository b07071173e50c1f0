/*
 * Converts SearchUserDetails to and from a JSON object with a required user object and two
 * optional booleans. fromJson matches names by index through options, passes user to a UserDto
 * adapter obtained from Moshi, and reads both flags with one boxed Boolean adapter. toJson writes
 * the three names back in the same fixed order.
 */
package greg.io.models.communityfeed

import greg.io.models.user.UserDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchUserDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchUserDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "is_followed",
            "is_a_follower")

    private val userAdapter: JsonAdapter<UserDto> = moshi.adapter(UserDto::class.java, emptySet(),
            "user")

    /**
     * Shared by is_followed and is_a_follower. Because the Boolean is boxed, a JSON null or an
     * absent flag leaves the value null.
     */
    private val isFollowedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isFollowed")

    override fun fromJson(reader: JsonReader): SearchUserDetails {
        var user: UserDto? = null
        var isFollowed: Boolean? = null
        var isAFollower: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated user key overwrites the earlier value. A JSON null throws at
                    // once, before the missing-property check runs.
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                            "user", reader)
                }
                1 -> isFollowed = isFollowedAdapter.fromJson(reader)
                2 -> isAFollower = isFollowedAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No defaults are involved here: missing flags pass null straight to the constructor,
        // while a missing user throws a JsonDataException that names user.
        return SearchUserDetails(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            isFollowed = isFollowed,
            isAFollower = isAFollower
        )
    }

    /**
     * Throws on null instead of writing it; wrap the adapter with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: SearchUserDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("is_followed")
        isFollowedAdapter.toJson(writer, value_.isFollowed)
        writer.name("is_a_follower")
        isFollowedAdapter.toJson(writer, value_.isAFollower)
        writer.endObject()
    }

    /**
     * 39 is 21 for GeneratedJsonAdapter( plus 17 for SearchUserDetails plus 1.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("SearchUserDetails").append(')') }
}
