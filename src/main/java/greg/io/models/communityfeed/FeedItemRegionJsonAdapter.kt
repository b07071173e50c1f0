/*
 * Converts between a JSON object and a FeedItemRegion using Moshi. Three child adapters do the
 * value work: idAdapter handles the four required strings, stateAdapter the seven nullable
 * strings, and latitudeAdapter the four required floats. fromJson matches each key to its position
 * in options, keeps values in locals, and builds the region only after the whole object is read.
 * toJson writes every property under its JSON key in one fixed order.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class FeedItemRegionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedItemRegion>() {
  /**
   * Each key's position here is the number its when branch in fromJson tests, so inserting or
   * reordering a key means renumbering every branch after it; for example "latitude" is index 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "state",
      "name", "city_name", "state_name", "country_name", "state_full", "name_and_state",
      "city_and_state_name", "thumbnail_url", "latitude", "longitude", "rep_latitude",
      "rep_longitude", "slug")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "state")

  private val latitudeAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "latitude")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FeedItemRegion").append(')') }

  override fun fromJson(reader: JsonReader): FeedItemRegion {
    reader.beginObject()
    // Every local starts null, so after the loop null means the key never appeared; for the
    // nullable fields it can also mean the key held an explicit null.
    var id: String? = null
    var state: String? = null
    var name: String? = null
    var cityName: String? = null
    var stateName: String? = null
    var countryName: String? = null
    var stateFull: String? = null
    var nameAndState: String? = null
    var cityAndStateName: String? = null
    var thumbnailUrl: String? = null
    var latitude: Float? = null
    var longitude: Float? = null
    var repLatitude: Float? = null
    var repLongitude: Float? = null
    var slug: String? = null
    // A key repeated within one object is read each time and the last value wins, so
    // {"id":"a","id":"b"} yields id "b".
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here through Util.unexpectedNull. A key that never appears is caught only
        // after the loop, through Util.missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> state = stateAdapter.fromJson(reader)
        2 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> cityName = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName", "city_name", reader)
        4 -> stateName = stateAdapter.fromJson(reader)
        5 -> countryName = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
            "country_name", reader)
        6 -> stateFull = stateAdapter.fromJson(reader)
        7 -> nameAndState = stateAdapter.fromJson(reader)
        8 -> cityAndStateName = stateAdapter.fromJson(reader)
        9 -> thumbnailUrl = stateAdapter.fromJson(reader)
        // Coordinates get no fallback value: a region without any one of the four throws rather
        // than defaulting to 0.
        10 -> latitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        11 -> longitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        12 -> repLatitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repLatitude",
            "rep_latitude", reader)
        13 -> repLongitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repLongitude",
            "rep_longitude", reader)
        14 -> slug = stateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any missingProperty check, so a missing-field error is
    // raised with the reader already past the object.
    reader.endObject()
    // Required values are checked in parameter order, so when several are absent only the first
    // one, starting with id, is reported.
    return FeedItemRegion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        state = state,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        cityName = cityName ?: throw Util.missingProperty("cityName", "city_name", reader),
        stateName = stateName,
        countryName = countryName ?: throw Util.missingProperty("countryName", "country_name", reader),
        stateFull = stateFull,
        nameAndState = nameAndState,
        cityAndStateName = cityAndStateName,
        thumbnailUrl = thumbnailUrl,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        repLatitude = repLatitude ?: throw Util.missingProperty("repLatitude", "rep_latitude", reader),
        repLongitude = repLongitude ?: throw Util.missingProperty("repLongitude", "rep_longitude", reader),
        slug = slug
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedItemRegion?) {
    // Null is refused outright; a caller that needs to write null has to wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A name is given for all fifteen properties, in the same order as options. For a null
    // nullable value, whether its key actually appears depends on the writer's serializeNulls
    // setting.
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("state")
    stateAdapter.toJson(writer, value.state)
    writer.name("name")
    idAdapter.toJson(writer, value.name)
    writer.name("city_name")
    idAdapter.toJson(writer, value.cityName)
    writer.name("state_name")
    stateAdapter.toJson(writer, value.stateName)
    writer.name("country_name")
    idAdapter.toJson(writer, value.countryName)
    writer.name("state_full")
    stateAdapter.toJson(writer, value.stateFull)
    writer.name("name_and_state")
    stateAdapter.toJson(writer, value.nameAndState)
    writer.name("city_and_state_name")
    stateAdapter.toJson(writer, value.cityAndStateName)
    writer.name("thumbnail_url")
    stateAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("latitude")
    latitudeAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    latitudeAdapter.toJson(writer, value.longitude)
    writer.name("rep_latitude")
    latitudeAdapter.toJson(writer, value.repLatitude)
    writer.name("rep_longitude")
    latitudeAdapter.toJson(writer, value.repLongitude)
    writer.name("slug")
    stateAdapter.toJson(writer, value.slug)
    writer.endObject()
  }
}
