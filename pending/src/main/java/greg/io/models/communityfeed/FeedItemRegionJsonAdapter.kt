package greg.io.models.communityfeed

import ai.b_2
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class FeedItemRegionJsonAdapter(
  moshi: f0_2
) : t_2<FeedItemRegion>() {
  /**
   * The position of each name here is its case number in b: 0 is "id" and 14 is "slug". Inserting
   * or reordering a name shifts every case below.
   */
  private val options: w_2.b_2 = w_2.b_2.a("id", "state",
      "name", "city_name", "state_name", "country_name", "state_full", "name_and_state",
      "city_and_state_name", "thumbnail_url", "latitude", "longitude", "rep_latitude",
      "rep_longitude", "slug")

  /**
   * Shared by every non-null String field (id, name, city_name, country_name), so a null read for
   * any of them throws.
   */
  private val idAdapter: t_2<String> = moshi.c(String::class.java,
      y_2.a, "id")

  /**
   * Shared by all the nullable String fields, so a null read is stored as it is.
   */
  private val stateAdapter: t_2<String?> = moshi.c(String::class.java,
      y_2.a, "state")

  /**
   * Shared by all four Float fields, and each of them rejects null.
   */
  private val latitudeAdapter: t_2<Float> = moshi.c(Float::class.javaPrimitiveType,
      y_2.a, "latitude")

  /**
   * 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for "FeedItemRegion" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FeedItemRegion").append(')') }

  override fun b(reader: w_2): FeedItemRegion {
    reader.c()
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
    while (reader.o()) {
      when (reader.Z(options)) {
        // An explicit null throws here through b_2.n. A key that never appears is caught only
        // after the loop, through b_2.h.
        0 -> id = idAdapter.b(reader) ?: throw b_2.n("id", "id", reader)
        1 -> state = stateAdapter.b(reader)
        2 -> name = idAdapter.b(reader) ?: throw b_2.n("name", "name", reader)
        3 -> cityName = idAdapter.b(reader) ?: throw b_2.n("cityName", "city_name", reader)
        4 -> stateName = stateAdapter.b(reader)
        5 -> countryName = idAdapter.b(reader) ?: throw b_2.n("countryName",
            "country_name", reader)
        6 -> stateFull = stateAdapter.b(reader)
        7 -> nameAndState = stateAdapter.b(reader)
        8 -> cityAndStateName = stateAdapter.b(reader)
        9 -> thumbnailUrl = stateAdapter.b(reader)
        10 -> latitude = latitudeAdapter.b(reader) ?: throw b_2.n("latitude",
            "latitude", reader)
        11 -> longitude = latitudeAdapter.b(reader) ?: throw b_2.n("longitude",
            "longitude", reader)
        12 -> repLatitude = latitudeAdapter.b(reader) ?: throw b_2.n("repLatitude",
            "rep_latitude", reader)
        13 -> repLongitude = latitudeAdapter.b(reader) ?: throw b_2.n("repLongitude",
            "rep_longitude", reader)
        14 -> slug = stateAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.c0()
          reader.j0()
        }
      }
    }
    reader.l()
    // A required field still null here was absent from the input. A repeated key keeps its last
    // value, because each case just reassigns.
    return FeedItemRegion(
        id = id ?: throw b_2.h("id", "id", reader),
        state = state,
        name = name ?: throw b_2.h("name", "name", reader),
        cityName = cityName ?: throw b_2.h("cityName", "city_name", reader),
        stateName = stateName,
        countryName = countryName ?: throw b_2.h("countryName", "country_name", reader),
        stateFull = stateFull,
        nameAndState = nameAndState,
        cityAndStateName = cityAndStateName,
        thumbnailUrl = thumbnailUrl,
        latitude = latitude ?: throw b_2.h("latitude", "latitude", reader),
        longitude = longitude ?: throw b_2.h("longitude", "longitude", reader),
        repLatitude = repLatitude ?: throw b_2.h("repLatitude", "rep_latitude", reader),
        repLongitude = repLongitude ?: throw b_2.h("repLongitude", "rep_longitude", reader),
        slug = slug
    )
  }

  override fun e(writer: c0_2, value: FeedItemRegion?) {
    // Null is rejected rather than written. Callers that need it must wrap the adapter as the
    // message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key name is emitted whatever its value, in the same order as options.
    writer.c()
    writer.s("id")
    idAdapter.e(writer, value.id)
    writer.s("state")
    stateAdapter.e(writer, value.state)
    writer.s("name")
    idAdapter.e(writer, value.name)
    writer.s("city_name")
    idAdapter.e(writer, value.cityName)
    writer.s("state_name")
    stateAdapter.e(writer, value.stateName)
    writer.s("country_name")
    idAdapter.e(writer, value.countryName)
    writer.s("state_full")
    stateAdapter.e(writer, value.stateFull)
    writer.s("name_and_state")
    stateAdapter.e(writer, value.nameAndState)
    writer.s("city_and_state_name")
    stateAdapter.e(writer, value.cityAndStateName)
    writer.s("thumbnail_url")
    stateAdapter.e(writer, value.thumbnailUrl)
    writer.s("latitude")
    latitudeAdapter.e(writer, value.latitude)
    writer.s("longitude")
    latitudeAdapter.e(writer, value.longitude)
    writer.s("rep_latitude")
    latitudeAdapter.e(writer, value.repLatitude)
    writer.s("rep_longitude")
    latitudeAdapter.e(writer, value.repLongitude)
    writer.s("slug")
    stateAdapter.e(writer, value.slug)
    writer.n()
  }
}
