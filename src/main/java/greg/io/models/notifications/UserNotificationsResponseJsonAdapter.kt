/*
 * Reads and writes UserNotificationsResponse as one JSON object through Moshi. Each field goes to
 * a child adapter that is looked up once when the adapter is built. fromJson matches keys by index
 * against options, gathers values in locals, skips keys it does not know, and builds the object
 * only after the object is fully read. toJson writes all three keys in a fixed order. Only
 * num_plants_to_water is enforced; cursor and notifications may be absent or null.
 */
package greg.io.models.notifications

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UserNotificationsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserNotificationsResponse>() {
  /**
   * The index order here must match the 0, 1 and 2 branches in fromJson; reordering one without
   * the other stores values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cursor", "notifications",
      "num_plants_to_water")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cursor")

  private val notificationsAdapter: JsonAdapter<List<NotificationDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationDto::class.java),
      emptySet(), "notifications")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "numPlantsToWater")

  /**
   * Capacity 47 is the exact length of the result: 21 characters of prefix, 25 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String =
      buildString(47) {
        append("GeneratedJsonAdapter(").append("UserNotificationsResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): UserNotificationsResponse {
    var cursor: String? = null
    var notifications: List<NotificationDto>? = null
    // Kept nullable so that after the loop a key that never appeared is still null and can be
    // reported through missingProperty.
    var numPlantsToWater: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cursor = stringAdapter.fromJson(reader)
        1 -> notifications = notificationsAdapter.fromJson(reader)
        2 -> numPlantsToWater = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("numPlantsToWater", "num_plants_to_water", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserNotificationsResponse(
        cursor = cursor,
        notifications = notifications,
        numPlantsToWater = numPlantsToWater ?: throw Util.missingProperty("numPlantsToWater",
            "num_plants_to_water", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserNotificationsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cursor")
    stringAdapter.toJson(writer, value_.cursor)
    writer.name("notifications")
    notificationsAdapter.toJson(writer, value_.notifications)
    writer.name("num_plants_to_water")
    intAdapter.toJson(writer, value_.numPlantsToWater)
    writer.endObject()
  }
}
