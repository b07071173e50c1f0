/*
 * Reads and writes UpsertScanData as a JSON object with Moshi. fromJson matches keys against a
 * fixed option list, passes each value to a per-type delegate adapter, and records in a bitmask
 * which of the 23 properties were seen. If all were seen it calls the constructor directly.
 * Otherwise it calls, through reflection, the Kotlin defaults constructor, which takes that mask
 * plus a marker argument, and caches that constructor in a volatile field. toJson writes every
 * property key in the same order as the option list.
 */
package greg.io.models.scan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import greg.io.models.species.AttributeMeta
import java.lang.reflect.Constructor
import java.time.Instant

class UpsertScanDataJsonAdapter(moshi: Moshi) : JsonAdapter<UpsertScanData>() {
    /**
     * The position of each name here is the index that selectName returns. That index picks the
     * when branch and the mask bit 1 shl index, so for example "family" at index 15 clears 0x8000.
     * This list, the branches and the bits must stay in step with the property order of
     * UpsertScanData.
     */
    private val options = JsonReader.Options.of(
        "id",
        "scan_session_uuid",
        "created_at",
        "updated_at",
        "cover_media_id",
        "pot_size_meters",
        "pot_size_meta",
        "window_distance_meters",
        "window_distance_meta",
        "species",
        "species_confidence",
        "species_confirmed",
        "genus",
        "genus_confidence",
        "genus_confirmed",
        "family",
        "family_confidence",
        "family_confirmed",
        "id_meta",
        "environment",
        "environment_meta",
        "alternate_species",
        "alternate_species_confidence",
    )

    /**
     * There is one delegate adapter per value type, shared by every property of that type: this
     * one serves id, scan_session_uuid and environment. The third argument is the property name
     * handed to Moshi with the lookup.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val instantAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "createdAt")
    /**
     * javaObjectType asks for the boxed Integer adapter, which matches the nullable Int? property.
     * Double, Float and Boolean below follow the same pattern.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "coverMediaId")
    private val doubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "potSizeMeters")
    private val attributeMetaAdapter = moshi.adapter<AttributeMeta?>(AttributeMeta::class.java, emptySet(), "potSizeMeta")
    private val identifiedTaxonDataAdapter = moshi.adapter<IdentifiedTaxonData?>(IdentifiedTaxonData::class.java, emptySet(), "species")
    private val floatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "speciesConfidence")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "speciesConfirmed")
    /**
     * Types.newParameterizedType builds List<Integer> so that Moshi resolves a list adapter whose
     * elements are read with the Integer adapter.
     */
    private val listOfIntegerAdapter = moshi.adapter<List<Int>?>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "alternateSpecies",
    )
    private val listOfFloatAdapter = moshi.adapter<List<Float>?>(
        Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
        emptySet(),
        "alternateSpeciesConfidence",
    )

    @Volatile
    private var constructorRef: Constructor<UpsertScanData>? = null

    /**
     * Keys may arrive in any order, and keys not in options are dropped. If a key appears twice,
     * the later value overwrites the earlier one, and its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): UpsertScanData {
        reader.beginObject()

        // Each bit that stays set marks a property absent from the JSON
        var mask0 = -1
        // Each local starts as null. A key that is present with a JSON null still clears its bit
        // and yields null, which here equals the property's default.
        var id: String? = null
        var scanSessionUuid: String? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var coverMediaId: Int? = null
        var potSizeMeters: Double? = null
        var potSizeMeta: AttributeMeta? = null
        var windowDistanceMeters: Double? = null
        var windowDistanceMeta: AttributeMeta? = null
        var species: IdentifiedTaxonData? = null
        var speciesConfidence: Float? = null
        var speciesConfirmed: Boolean? = null
        var genus: IdentifiedTaxonData? = null
        var genusConfidence: Float? = null
        var genusConfirmed: Boolean? = null
        var family: IdentifiedTaxonData? = null
        var familyConfidence: Float? = null
        var familyConfirmed: Boolean? = null
        var idMeta: AttributeMeta? = null
        var environment: String? = null
        var environmentMeta: AttributeMeta? = null
        var alternateSpecies: List<Int>? = null
        var alternateSpeciesConfidence: List<Float>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // `and 0x1.inv()` clears only bit 0, marking id as present. Branch i clears 1
                    // shl i, so the last branch, 22, clears 0x400000.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    scanSessionUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    createdAt = instantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    updatedAt = instantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    coverMediaId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    potSizeMeters = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    potSizeMeta = attributeMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    windowDistanceMeters = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    windowDistanceMeta = attributeMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    species = identifiedTaxonDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    speciesConfidence = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    speciesConfirmed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    genus = identifiedTaxonDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    genusConfidence = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    genusConfirmed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    family = identifiedTaxonDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    familyConfidence = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    familyConfirmed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    idMeta = attributeMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    environment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    environmentMeta = attributeMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    alternateSpecies = listOfIntegerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    alternateSpeciesConfidence = listOfFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The loop ends when hasNext is false, so the next token is the close of the object, which
        // is consumed here.
        reader.endObject()

        // When all 23 keys were seen, bits 0–22 are clear and bits 23–31 stay set, giving
        // 0xff800000. That literal is a Long in Kotlin, so toInt turns it into the Int -8388608 to
        // compare with mask0.
        if (mask0 == 0xff800000.toInt()) {
            // All properties were supplied, so the ordinary constructor is called without
            // reflection.
            return UpsertScanData(
                id = id,
                scanSessionUuid = scanSessionUuid,
                createdAt = createdAt,
                updatedAt = updatedAt,
                coverMediaId = coverMediaId,
                potSizeMeters = potSizeMeters,
                potSizeMeta = potSizeMeta,
                windowDistanceMeters = windowDistanceMeters,
                windowDistanceMeta = windowDistanceMeta,
                species = species,
                speciesConfidence = speciesConfidence,
                speciesConfirmed = speciesConfirmed,
                genus = genus,
                genusConfidence = genusConfidence,
                genusConfirmed = genusConfirmed,
                family = family,
                familyConfidence = familyConfidence,
                familyConfirmed = familyConfirmed,
                idMeta = idMeta,
                environment = environment,
                environmentMeta = environmentMeta,
                alternateSpecies = alternateSpecies,
                alternateSpeciesConfidence = alternateSpeciesConfidence,
            )
        } else {
            // Some properties were absent: let the defaults constructor fill them in
            val localConstructor: Constructor<UpsertScanData> = this.constructorRef
                ?: UpsertScanData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Instant::class.java,
                    Instant::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    AttributeMeta::class.java,
                    Double::class.javaObjectType,
                    AttributeMeta::class.java,
                    IdentifiedTaxonData::class.java,
                    Float::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    IdentifiedTaxonData::class.java,
                    Float::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    IdentifiedTaxonData::class.java,
                    Float::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    AttributeMeta::class.java,
                    String::class.java,
                    AttributeMeta::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passes the 23 values in declaration order, then mask0, where each set bit tells the
            // constructor to use that parameter's default, then null for the marker parameter. For
            // example, a JSON object with only "id" leaves mask0 = -2: bit 0 is clear and every
            // other property gets its default. The parameter list in the lookup above must match
            // this order, or getDeclaredConstructor throws NoSuchMethodException on the first
            // partial object.
            return localConstructor.newInstance(
                id,
                scanSessionUuid,
                createdAt,
                updatedAt,
                coverMediaId,
                potSizeMeters,
                potSizeMeta,
                windowDistanceMeters,
                windowDistanceMeta,
                species,
                speciesConfidence,
                speciesConfirmed,
                genus,
                genusConfidence,
                genusConfirmed,
                family,
                familyConfidence,
                familyConfirmed,
                idMeta,
                environment,
                environmentMeta,
                alternateSpecies,
                alternateSpeciesConfidence,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpsertScanData?) {
        // This adapter rejects a null UpsertScanData; callers that need to write null must wrap it
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Writes all 23 keys in the same order as options, passing each property to the delegate
        // adapter for its type even when the property is null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("scan_session_uuid")
        stringAdapter.toJson(writer, value.scanSessionUuid)
        writer.name("created_at")
        instantAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        instantAdapter.toJson(writer, value.updatedAt)
        writer.name("cover_media_id")
        integerAdapter.toJson(writer, value.coverMediaId)
        writer.name("pot_size_meters")
        doubleAdapter.toJson(writer, value.potSizeMeters)
        writer.name("pot_size_meta")
        attributeMetaAdapter.toJson(writer, value.potSizeMeta)
        writer.name("window_distance_meters")
        doubleAdapter.toJson(writer, value.windowDistanceMeters)
        writer.name("window_distance_meta")
        attributeMetaAdapter.toJson(writer, value.windowDistanceMeta)
        writer.name("species")
        identifiedTaxonDataAdapter.toJson(writer, value.species)
        writer.name("species_confidence")
        floatAdapter.toJson(writer, value.speciesConfidence)
        writer.name("species_confirmed")
        booleanAdapter.toJson(writer, value.speciesConfirmed)
        writer.name("genus")
        identifiedTaxonDataAdapter.toJson(writer, value.genus)
        writer.name("genus_confidence")
        floatAdapter.toJson(writer, value.genusConfidence)
        writer.name("genus_confirmed")
        booleanAdapter.toJson(writer, value.genusConfirmed)
        writer.name("family")
        identifiedTaxonDataAdapter.toJson(writer, value.family)
        writer.name("family_confidence")
        floatAdapter.toJson(writer, value.familyConfidence)
        writer.name("family_confirmed")
        booleanAdapter.toJson(writer, value.familyConfirmed)
        writer.name("id_meta")
        attributeMetaAdapter.toJson(writer, value.idMeta)
        writer.name("environment")
        stringAdapter.toJson(writer, value.environment)
        writer.name("environment_meta")
        attributeMetaAdapter.toJson(writer, value.environmentMeta)
        writer.name("alternate_species")
        listOfIntegerAdapter.toJson(writer, value.alternateSpecies)
        writer.name("alternate_species_confidence")
        listOfFloatAdapter.toJson(writer, value.alternateSpeciesConfidence)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the result: 20 characters for "GeneratedJsonAdapter" plus 16 for
     * "(UpsertScanData)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append("(UpsertScanData)")
    }
}
