/*
 * Converts FriendDto to and from a JSON object with the keys "user", "followed_at" and
 * "followed_by_at". Reading stores each recognised key in a local and skips any other key. It
 * builds the DTO only once the object is closed. Writing emits all three keys in that order. Both
 * timestamps go through one Instant adapter, so any change to how it reads or writes affects both
 * keys.
 */
package greg.io.models.friend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import greg.io.models.user.UserDto
import java.time.Instant

class FriendDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FriendDto>() {
    private val options = Options.of("user", "followed_at", "followed_by_at")

    private val userAdapter = moshi.adapter<UserDto?>(UserDto::class.java, emptySet(), "user")
    /**
     * Shared by both timestamp keys, even though only "followedAt" is given to the lookup.
     */
    private val instantAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "followedAt")

    override fun fromJson(reader: JsonReader): FriendDto {
        var user: UserDto? = null
        var followedAt: Instant? = null
        var followedByAt: Instant? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only user rejects an explicit null. The timestamps keep whatever the Instant
                // adapter returns, null included, and a repeated key overwrites the earlier value.
                0 -> user = userAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user", reader)
                1 -> followedAt = instantAdapter.fromJson(reader)
                2 -> followedByAt = instantAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing "user" key fails here, after endObject, while absent timestamps simply stay
        // null.
        return FriendDto(
            user = user ?: throw missingProperty("user", "user", reader),
            followedAt = followedAt,
            followedByAt = followedByAt,
        )
    }

    /**
     * A null value is refused with an exception rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FriendDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("followed_at")
        instantAdapter.toJson(writer, value_.followedAt)
        writer.name("followed_by_at")
        instantAdapter.toJson(writer, value_.followedByAt)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FriendDto)"
}
