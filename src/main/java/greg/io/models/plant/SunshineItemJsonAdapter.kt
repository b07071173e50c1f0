/*
 * Reads and writes SunshineItem as a JSON object with a single is_healthy key. fromJson clears bit
 * 0 of a mask when that key is seen and skips every other key. If the key is present it calls the
 * constructor directly; if not, it calls the default-argument constructor by reflection, cached
 * after the first lookup, so isHealthy receives its declared default. toJson writes the key every
 * time.
 */
package greg.io.models.plant

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SunshineItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SunshineItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_healthy")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isHealthy")

  @Volatile
  private var constructorRef: Constructor<SunshineItem>? = null

  public override fun fromJson(reader: JsonReader): SunshineItem {
    var mask = -1
    var isHealthy: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isHealthy = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so is_healthy appeared even if its value was null; an
    // empty object leaves mask at -1 and takes the reflective path.
    return if (mask == 0xfffffffe.toInt()) {
      SunshineItem(
        isHealthy = isHealthy
      )
    } else {
      val localConstructor = constructorRef ?: SunshineItem::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }
      // With mask -1, bit 0 is set, so the synthetic constructor ignores the passed null and
      // applies the default; the trailing null fills the marker slot.
      localConstructor.newInstance(
          isHealthy, 
          mask, 
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SunshineItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_healthy")
    booleanAdapter.toJson(writer, value_.isHealthy)
    writer.endObject()
  }

  /**
   * The capacity of 34 is 21 characters for "GeneratedJsonAdapter(", 12 for "SunshineItem" and 1
   * for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SunshineItem").append(')')
    }
}
