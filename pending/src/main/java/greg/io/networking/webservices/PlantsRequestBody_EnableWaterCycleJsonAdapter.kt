package greg.io.networking.webservices

import ai.b_2
import java.time.Instant
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class PlantsRequestBody_EnableWaterCycleJsonAdapter(
  registry: f0_2
) : t_2<PlantsRequestBody.EnableWaterCycle>() {
  /**
   * There are ten names, and their positions 0 to 9 are the branch indices in the read loop.
   * Inserting a name shifts every later branch.
   */
  val options: w_2.b_2 = w_2.b_2.a("pot_size_inches", "pot_size_cm",
      "pot_size_estimate", "sun_visible", "last_watered_weeks_ago_estimate", "last_watered_at",
      "window_within_3_feet", "window_distance_meters", "environ_type", "grow_light")

  /**
   * This one adapter serves all three Float fields: both pot sizes and the window distance. The
   * name passed here is only the first of them. The String and nullable Boolean adapters below are
   * shared in the same way.
   */
  val floatAdapter: t_2<Float?> =
      registry.c(Float::class.javaObjectType, y_2.a, "potSizeInches")

  val stringAdapter: t_2<String?> =
      registry.c(String::class.java, y_2.a, "potSizeEstimate")

  /**
   * This adapter uses the primitive type, unlike booleanAdapter, because sun_visible is the only
   * required field. The property name is sunVisibile, and the errors use it too.
   */
  val sunVisibleAdapter: t_2<Boolean> =
      registry.c(Boolean::class.javaPrimitiveType!!, y_2.a, "sunVisibile")

  val lastWateredAtAdapter: t_2<Instant?> =
      registry.c(Instant::class.java, y_2.a, "lastWateredAt")

  val booleanAdapter: t_2<Boolean?> =
      registry.c(Boolean::class.javaObjectType, y_2.a, "windowWithin3Feet")

  override fun b(reader: w_2): PlantsRequestBody.EnableWaterCycle {
    var potSizeInches: Float? = null
    var potSizeCm: Float? = null
    var potSizeEstimate: String? = null
    var sunVisibile: Boolean? = null
    var lastWateredWeeksAgoEstimate: String? = null
    var lastWateredAt: Instant? = null
    var windowWithin3Feet: Boolean? = null
    var windowDistanceMeters: Float? = null
    var environType: String? = null
    var growLight: Boolean? = null
    reader.c()
    while (reader.o()) {
      when (reader.Z(options)) {
        0 -> potSizeInches = floatAdapter.b(reader)
        1 -> potSizeCm = floatAdapter.b(reader)
        2 -> potSizeEstimate = stringAdapter.b(reader)
        3 -> {
          // An explicit null throws here, and a key that never appears throws when the object is
          // built. Every other field simply stays null.
          sunVisibile = sunVisibleAdapter.b(reader)
          if (sunVisibile == null) {
            throw b_2.n("sunVisibile", "sun_visible", reader)
          }
        }
        4 -> lastWateredWeeksAgoEstimate = stringAdapter.b(reader)
        5 -> lastWateredAt = lastWateredAtAdapter.b(reader)
        6 -> windowWithin3Feet = booleanAdapter.b(reader)
        7 -> windowDistanceMeters = floatAdapter.b(reader)
        8 -> environType = stringAdapter.b(reader)
        9 -> growLight = booleanAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.c0()
          reader.j0()
        }
      }
    }
    reader.l()
    return PlantsRequestBody.EnableWaterCycle(
        potSizeInches = potSizeInches,
        potSizeCm = potSizeCm,
        potSizeEstimate = potSizeEstimate,
        sunVisibile = sunVisibile ?: throw b_2.h("sunVisibile", "sun_visible", reader),
        lastWateredWeeksAgoEstimate = lastWateredWeeksAgoEstimate,
        lastWateredAt = lastWateredAt,
        windowWithin3Feet = windowWithin3Feet,
        windowDistanceMeters = windowDistanceMeters,
        environType = environType,
        growLight = growLight
    )
  }

  override fun e(writer: c0_2, value_: PlantsRequestBody.EnableWaterCycle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are always written, including optional ones whose value is null.
    writer.c()
    writer.s("pot_size_inches")
    floatAdapter.e(writer, value_.potSizeInches)
    writer.s("pot_size_cm")
    floatAdapter.e(writer, value_.potSizeCm)
    writer.s("pot_size_estimate")
    stringAdapter.e(writer, value_.potSizeEstimate)
    writer.s("sun_visible")
    sunVisibleAdapter.e(writer, value_.sunVisibile)
    writer.s("last_watered_weeks_ago_estimate")
    stringAdapter.e(writer, value_.lastWateredWeeksAgoEstimate)
    writer.s("last_watered_at")
    lastWateredAtAdapter.e(writer, value_.lastWateredAt)
    writer.s("window_within_3_feet")
    booleanAdapter.e(writer, value_.windowWithin3Feet)
    writer.s("window_distance_meters")
    floatAdapter.e(writer, value_.windowDistanceMeters)
    writer.s("environ_type")
    stringAdapter.e(writer, value_.environType)
    writer.s("grow_light")
    booleanAdapter.e(writer, value_.growLight)
    writer.n()
  }

  /**
   * 21 + 34 + 1 = 56 characters, the exact capacity.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.EnableWaterCycle")
    append(')') }
}
