/*
 * Reads and writes SpeciesInfoItem as a JSON object with ten snake_case keys. fromJson walks the
 * object and matches each key by its position in options. It stores the value, read through the
 * shared int, string or list adapter, in a local variable and clears one bit of a mask per key
 * seen; unknown keys are skipped. If all ten keys appeared, it calls the primary constructor
 * directly. Otherwise it calls the default-argument constructor by reflection with the mask, so
 * absent properties take their Kotlin defaults; that constructor is looked up once and cached.
 * toJson writes all ten keys in a fixed order.
 */
package greg.io.models.plant

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SpeciesInfoItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpeciesInfoItem>() {
  /**
   * The order of these names fixes the index selectName returns, which both the when branches and
   * the mask bits depend on, so reordering them requires renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "primary_name",
      "scientific_name", "genus", "family", "order", "secondary_names", "description", "photos")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "photos")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race can only repeat the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SpeciesInfoItem>? = null

  public override fun fromJson(reader: JsonReader): SpeciesInfoItem {
    // Starts with all 32 bits set; key index n clears bit n, so id clears bit 0 and photos clears
    // bit 9. For example, an object with only id and name gives -1 and ~1 and ~2 = 0xfffffffc.
    var mask = -1
    var id: Int? = null
    var name: String? = null
    var primaryName: String? = null
    var scientificName: String? = null
    var genus: String? = null
    var family: String? = null
    var order: String? = null
    var secondaryNames: String? = null
    var description: String? = null
    var photos: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          primaryName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          scientificName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          genus = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          family = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          order = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          secondaryNames = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          photos = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value must be consumed, or the next hasNext and selectName
          // would read inside the skipped value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has exactly the ten low bits cleared, meaning every key was present, even if its
    // value was null; a repeated key clears the same bit again and its last value wins.
    return if (mask == 0xfffffc00.toInt()) {
      @Suppress("UNCHECKED_CAST")
      SpeciesInfoItem(
        id = id,
        name = name,
        primaryName = primaryName,
        scientificName = scientificName,
        genus = genus,
        family = family,
        order = order,
        secondaryNames = secondaryNames,
        description = description,
        photos = photos
      )
    } else {
      // The parameter types must match SpeciesInfoItem's constructor in order, followed by the int
      // mask and the marker; adding or reordering properties requires changing this list and the
      // arguments below together.
      val localConstructor = constructorRef ?: SpeciesInfoItem::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, 
          String::class.java, 
          String::class.java, 
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          MutableList::class.java, 
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }
      // The mask tells the synthetic constructor which parameters to replace with defaults, since
      // a set bit means the key was absent; the final null fills the DefaultConstructorMarker
      // slot.
      localConstructor.newInstance(
          id, 
          name, 
          primaryName, 
          scientificName,
          genus,
          family,
          order,
          secondaryNames,
          description,
          photos, 
          mask, 
          null)
    }
  }

  /**
   * Null is rejected rather than written, so callers needing nullable output must wrap this
   * adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: SpeciesInfoItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("primary_name")
    stringAdapter.toJson(writer, value_.primaryName)
    writer.name("scientific_name")
    stringAdapter.toJson(writer, value_.scientificName)
    writer.name("genus")
    stringAdapter.toJson(writer, value_.genus)
    writer.name("family")
    stringAdapter.toJson(writer, value_.family)
    writer.name("order")
    stringAdapter.toJson(writer, value_.order)
    writer.name("secondary_names")
    stringAdapter.toJson(writer, value_.secondaryNames)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("photos")
    listOfStringAdapter.toJson(writer, value_.photos)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the length of "GeneratedJsonAdapter(" (21) plus "SpeciesInfoItem" (15)
   * plus ")" (1).
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SpeciesInfoItem").append(')')
    }
}
