/*
 * Converts a FunnelEvent to and from JSON with a required event_name and two optional fields,
 * app_open_state and a nested paywall_properties object. fromJson records each known key in a
 * local, skips the rest, and builds the event after the object ends. It fails only when event_name
 * is missing or null. The nested object is read and written by whatever adapter the given Moshi
 * supplies for PaywallProperties, so any rules on its own fields are applied there.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRequestBody_FunnelEventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserRequestBody.FunnelEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_name", "app_open_state",
            "paywall_properties")
    private val eventNameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "eventName")
    /**
     * This adapter is looked up the same way as eventNameAdapter; only its declared type differs,
     * which marks its result as nullable.
     */
    private val appOpenStateAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "appOpenState")
    private val paywallPropertiesAdapter: JsonAdapter<UserRequestBody.PaywallProperties?> =
            moshi.adapter(UserRequestBody.PaywallProperties::class.java, emptySet(),
                    "paywallProperties")

    override fun fromJson(reader: JsonReader): UserRequestBody.FunnelEvent {
        var eventName: String? = null
        var appOpenState: String? = null
        var paywallProperties: UserRequestBody.PaywallProperties? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventName = eventNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventName", "event_name", reader)
                1 -> appOpenState = appOpenStateAdapter.fromJson(reader)
                // A JSON null or an absent key leaves paywallProperties null, and the event is
                // still built.
                2 -> paywallProperties = paywallPropertiesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing event_name throws here, after endObject, so the reader has already consumed
        // the whole object.
        return UserRequestBody.FunnelEvent(
                eventName = eventName ?: throw Util.missingProperty("eventName",
                        "event_name", reader),
                appOpenState = appOpenState,
                paywallProperties = paywallProperties
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserRequestBody.FunnelEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_name")
        eventNameAdapter.toJson(writer, value_.eventName)
        writer.name("app_open_state")
        appOpenStateAdapter.toJson(writer, value_.appOpenState)
        writer.name("paywall_properties")
        paywallPropertiesAdapter.toJson(writer, value_.paywallProperties)
        writer.endObject()
    }

    /**
     * 49 = 21 + 27 + 1, the exact length produced.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserRequestBody.FunnelEvent").append(')')
    }
}
