/*
 * Converts NotificationDto to and from a JSON object with thirteen keys. Reading walks the object
 * once and stores each recognised value in a local. Each optional key it meets clears a bit in
 * mask, and unknown keys are skipped. Afterwards the mask picks the build path: if all eight
 * optional keys were present, the primary constructor is called. Otherwise the Kotlin defaults
 * constructor is found by reflection, cached in constructorRef, and told through the mask which
 * parameters to default.
 */
package greg.io.models.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.Instant
import org.json.JSONObject

class NotificationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationDto>() {
    /**
     * Each name's position is the index selectName returns and the when branch that handles it.
     * For optional keys the position is also its bit in mask, so index 3 (body) is bit 0x8.
     * Reordering this list means changing both.
     */
    private val options = Options.of(
        "id",
        "created_at",
        "title",
        "body",
        "image_url",
        "badge_count",
        "data",
        "push_type",
        "state",
        "associated_user_id",
        "associated_user_profile_url",
        "associated_user_avatar_thumbnail",
        "suggested_action",
    )

    /**
     * Typed as nullable, so the required fields read through it check for null themselves.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val instantAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "createdAt")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "body")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "badgeCount")
    private val jsonObjectAdapter = moshi.adapter<JSONObject?>(JSONObject::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<NotificationDto>? = null

    override fun fromJson(reader: JsonReader): NotificationDto {
        var id: String? = null
        var createdAt: Instant? = null
        var title: String? = null
        var body: String? = null
        var imageUrl: String? = null
        var badgeCount: Int? = null
        var data: JSONObject? = null
        var pushType: String? = null
        var state: String? = null
        var associatedUserId: Int? = null
        var associatedUserProfileUrl: String? = null
        var associatedUserAvatarThumbnail: String? = null
        var suggestedAction: String? = null

        // Starts with every bit set, meaning every parameter takes its default. Each optional key
        // that is read clears its bit, even when its value is JSON null, so a present null is
        // passed explicitly instead of defaulted.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required keys clear no bit, since their parameters have no default. A JSON
                    // null fails here at once, while an absent key fails later with
                    // missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    createdAt =
                        instantAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "created_at", reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                }

                3 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    // Bit 3 matches body's parameter index 3. The same rule gives 0x10 for index 4
                    // through 0x1000 for index 12. Bits 0 to 2, 7 and 8 belong to the required
                    // fields and are never cleared.
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    badgeCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    data = jsonObjectAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    pushType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pushType", "push_type", reader)
                }

                8 -> {
                    state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                }

                9 -> {
                    associatedUserId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    associatedUserProfileUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                11 -> {
                    associatedUserAvatarThumbnail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }

                12 -> {
                    suggestedAction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }

                -1 -> {
                    // Unknown keys are dropped by skipping both the name and its whole value,
                    // nested structures included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFE187 is -1 with the eight optional bits cleared, which together make 0x1E78. For
        // example, an object with the five required keys plus only body leaves mask at 0xFFFFFFF7.
        // That fails this comparison, so the reflective path runs.
        if (mask == 0xFFFFE187.toInt()) {
            // Every optional key was seen, so no default is needed and the ordinary constructor
            // takes all values by name.
            return NotificationDto(
                id = id ?: throw missingProperty("id", "id", reader),
                createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                pushType = pushType ?: throw missingProperty("pushType", "push_type", reader),
                state = state ?: throw missingProperty("state", "state", reader),
                body = body,
                imageUrl = imageUrl,
                badgeCount = badgeCount,
                data = data,
                associatedUserId = associatedUserId,
                associatedUserProfileUrl = associatedUserProfileUrl,
                associatedUserAvatarThumbnail = associatedUserAvatarThumbnail,
                suggestedAction = suggestedAction,
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The types must follow the data class parameters in order, then the primitive int
                // mask and the marker class. Any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                localConstructor = NotificationDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Instant::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    JSONObject::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }

            // Required values are still checked first, so a missing one throws missingProperty
            // before the call. For each set bit in mask, the constructor uses the parameter's
            // default instead of the passed value. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                createdAt ?: throw missingProperty("createdAt", "created_at", reader),
                title ?: throw missingProperty("title", "title", reader),
                body,
                imageUrl,
                badgeCount,
                data,
                pushType ?: throw missingProperty("pushType", "push_type", reader),
                state ?: throw missingProperty("state", "state", reader),
                associatedUserId,
                associatedUserProfileUrl,
                associatedUserAvatarThumbnail,
                suggestedAction,
                mask,
                null,
            )
        }
    }

    /**
     * Every key is named in options order, and its value goes to the matching adapter, nullable
     * ones included. A null notification is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created_at")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("badge_count")
        nullableIntAdapter.toJson(writer, value_.badgeCount)
        writer.name("data")
        jsonObjectAdapter.toJson(writer, value_.data)
        writer.name("push_type")
        stringAdapter.toJson(writer, value_.pushType)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("associated_user_id")
        nullableIntAdapter.toJson(writer, value_.associatedUserId)
        writer.name("associated_user_profile_url")
        nullableStringAdapter.toJson(writer, value_.associatedUserProfileUrl)
        writer.name("associated_user_avatar_thumbnail")
        nullableStringAdapter.toJson(writer, value_.associatedUserAvatarThumbnail)
        writer.name("suggested_action")
        nullableStringAdapter.toJson(writer, value_.suggestedAction)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(NotificationDto)"
}
