/*
 * Converts ScannedPlantData to and from a JSON object with snake_case keys, using Moshi. The
 * constructor asks Moshi for one delegate adapter per value type, and both directions pass each
 * key's value through the matching delegate, so how an Instant or AttributeMeta is encoded is
 * decided in those delegates. fromJson gathers the 30 values into locals and records in a bitmask
 * which keys appeared. It then builds the object with the primary constructor, or, if any key was
 * absent, with a reflected defaults constructor that is looked up once and kept in constructorRef.
 * toJson writes all 30 keys in one fixed order.
 */
package greg.io.models.scan

import greg.io.models.plant.SpeciesDto
import greg.io.models.species.AttributeMeta
import greg.io.models.util.RichMedia
import java.lang.reflect.Constructor
import java.time.Instant
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only to resolve the delegate adapters while the adapter is built; it
 * is not kept as a property.
 */
class ScannedPlantDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScannedPlantData>() {
    /**
     * Key order carries meaning: selectName returns the index of the matched key, the when
     * branches in fromJson switch on that index, and branch i clears mask bit i, which must equal
     * the position of the same value in ScannedPlantData's constructor. Adding or reordering a key
     * means changing this list, the branches, the masks, the reflected parameter types and the
     * constructor arguments together. The key "added" fills addedToCareSchedule.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "scan_session_uuid",
            "created_at",
            "updated_at",
            "cover_media",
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
            "scanned_plant_id",
            "alternate_species",
            "alternate_genus",
            "alternate_family",
            "added",
            "alternate_species_confidence",
            "alternate_genus_confidence",
            "corrected_species",
            "corrected_genus",
        )

    /**
     * Shared by id, scanSessionUuid, environment and scannedPlantId; the last argument is only the
     * field name Moshi uses in its error messages, so it names the first user.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by createdAt and updatedAt.
     */
    private val instantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "createdAt")

    private val richMediaAdapter: JsonAdapter<RichMedia?> =
        moshi.adapter(RichMedia::class.java, emptySet(), "coverMedia")

    /**
     * javaObjectType asks for the boxed Double, matching the nullable property, where
     * Double::class.java would be the primitive type; shared by both metre values.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "potSizeMeters")

    /**
     * Shared by potSizeMeta, windowDistanceMeta, idMeta and environmentMeta.
     */
    private val attributeMetaAdapter: JsonAdapter<AttributeMeta?> =
        moshi.adapter(AttributeMeta::class.java, emptySet(), "potSizeMeta")

    /**
     * Shared by species and correctedSpecies.
     */
    private val speciesDtoAdapter: JsonAdapter<SpeciesDto?> = moshi.adapter(SpeciesDto::class.java, emptySet(), "species")

    /**
     * Boxed Float for the same reason as the Double adapter; shared by the species, genus and
     * family confidence values.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "speciesConfidence")

    /**
     * Shared by speciesConfirmed, genusConfirmed, familyConfirmed and addedToCareSchedule.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "speciesConfirmed")

    /**
     * Shared by genus, family and correctedGenus.
     */
    private val identifiedTaxonDataAdapter: JsonAdapter<IdentifiedTaxonData?> =
        moshi.adapter(IdentifiedTaxonData::class.java, emptySet(), "genus")

    /**
     * Types.newParameterizedType builds the runtime type List<Integer>, so Moshi supplies a list
     * adapter whose elements go through its Integer adapter; used for the three alternate lists.
     */
    private val listOfIntegerAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "alternateSpecies",
        )

    /**
     * Built the same way with Float elements, for the species and genus alternate confidence
     * lists.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
            emptySet(),
            "alternateSpeciesConfidence",
        )

    @Volatile
    private var constructorRef: Constructor<ScannedPlantData>? = null

    /**
     * Reads exactly one JSON object and leaves the reader just past its closing brace. Keys that
     * never appear leave their locals null; whether the result then holds null or a declared
     * default depends on which constructor path runs after the loop.
     */
    override fun fromJson(`reader`: JsonReader): ScannedPlantData {
        `reader`.beginObject()
        // These locals start null, and a key present with a JSON null can also leave null here, so
        // only mask0 records whether a key was seen.
        var id: String? = null
        var scanSessionUuid: String? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var coverMedia: RichMedia? = null
        var potSizeMeters: Double? = null
        var potSizeMeta: AttributeMeta? = null
        var windowDistanceMeters: Double? = null
        var windowDistanceMeta: AttributeMeta? = null
        var species: SpeciesDto? = null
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
        var scannedPlantId: String? = null
        var alternateSpecies: List<Int>? = null
        var alternateGenus: List<Int>? = null
        var alternateFamily: List<Int>? = null
        var addedToCareSchedule: Boolean? = null
        var alternateSpeciesConfidence: List<Float>? = null
        var alternateGenusConfidence: List<Float>? = null
        var correctedSpecies: SpeciesDto? = null
        var correctedGenus: IdentifiedTaxonData? = null
        // Each field read clears its bit; set bits tell the defaults constructor which values to default.
        var mask0 = -1

        // A key repeated in the input is read again and its later value overwrites the earlier
        // one; its mask bit is already cleared, so the mask is unaffected.
        while (`reader`.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 if it
            // is not one of the 30 keys.
            when (`reader`.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array, so extra keys do not make parsing fail.
                    `reader`.skipName()
                    `reader`.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(`reader`)
                    // Worked mask: 0xfffffffe is the inverse of 1 shl 0, so reading id clears bit
                    // 0; each later branch clears bit i for option i, for example species at index
                    // 9 uses 0xfffffdff, the inverse of 1 shl 9.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    scanSessionUuid = stringAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    createdAt = instantAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    updatedAt = instantAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    coverMedia = richMediaAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    potSizeMeters = doubleAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    potSizeMeta = attributeMetaAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    windowDistanceMeters = doubleAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    windowDistanceMeta = attributeMetaAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    species = speciesDtoAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    speciesConfidence = floatAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    speciesConfirmed = booleanAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    genus = identifiedTaxonDataAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    genusConfidence = floatAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    genusConfirmed = booleanAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    family = identifiedTaxonDataAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    familyConfidence = floatAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    familyConfirmed = booleanAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    idMeta = attributeMetaAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    environment = stringAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    environmentMeta = attributeMetaAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    scannedPlantId = stringAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    alternateSpecies = listOfIntegerAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    alternateGenus = listOfIntegerAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    alternateFamily = listOfIntegerAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    // The JSON key for this value is "added", which does not follow the property
                    // name.
                    addedToCareSchedule = booleanAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    alternateSpeciesConfidence = listOfFloatAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    alternateGenusConfidence = listOfFloatAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    correctedSpecies = speciesDtoAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    correctedGenus = identifiedTaxonDataAdapter.fromJson(`reader`)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
            }
        }
        // endObject needs the reader at the object's closing brace, which holds once hasNext has
        // returned false.
        `reader`.endObject()
        // All 30 fields were present: the primary constructor can be used directly.
        if (mask0 == 0xc0000000.toInt()) {
            // Every argument is passed explicitly, so no default declared in ScannedPlantData
            // applies on this path, and a value read as JSON null stays null.
            return ScannedPlantData(
                id = id,
                scanSessionUuid = scanSessionUuid,
                createdAt = createdAt,
                updatedAt = updatedAt,
                coverMedia = coverMedia,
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
                scannedPlantId = scannedPlantId,
                alternateSpecies = alternateSpecies,
                alternateGenus = alternateGenus,
                alternateFamily = alternateFamily,
                addedToCareSchedule = addedToCareSchedule,
                alternateSpeciesConfidence = alternateSpeciesConfidence,
                alternateGenusConfidence = alternateGenusConfidence,
                correctedSpecies = correctedSpecies,
                correctedGenus = correctedGenus,
            )
        } else {
            // Reached when at least one key was missing. Kotlin's defaults constructor takes every
            // parameter, then an Int bitmask and a DefaultConstructorMarker; the types listed must
            // match ScannedPlantData's parameters in order and in boxing, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor = constructorRef ?:
            ScannedPlantData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Instant::class.java,
                Instant::class.java,
                RichMedia::class.java,
                Double::class.javaObjectType,
                AttributeMeta::class.java,
                Double::class.javaObjectType,
                AttributeMeta::class.java,
                SpeciesDto::class.java,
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
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                SpeciesDto::class.java,
                IdentifiedTaxonData::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }
            // Passes mask0, whose set bits mark the parameters that take their declared defaults,
            // and null for the marker. Example: a body holding only id and species gives mask0 =
            // 0xfffffdfe, so bits 0 and 9 are clear and the other 28 properties take defaults.
            // Bits 30 and 31 stay set but match no parameter. An exception thrown inside the
            // constructor reaches the caller wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                id,
                scanSessionUuid,
                createdAt,
                updatedAt,
                coverMedia,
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
                scannedPlantId,
                alternateSpecies,
                alternateGenus,
                alternateFamily,
                addedToCareSchedule,
                alternateSpeciesConfidence,
                alternateGenusConfidence,
                correctedSpecies,
                correctedGenus,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all 30 keys in the same order as options, using the same names, so the output can be
     * read back by fromJson. A null property is still handed to its delegate; Moshi's JsonWriter
     * drops a name with a null value unless serializeNulls is on, so under default settings null
     * properties are left out.
     */
    override fun toJson(
        `writer`: JsonWriter,
        `value_`: ScannedPlantData?,
    ) {
        // The adapter rejects a null root value; wrapping it with nullSafe() makes it write JSON
        // null instead.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        `writer`.beginObject()
        `writer`.name("id")
        stringAdapter.toJson(`writer`, `value_`.id)
        `writer`.name("scan_session_uuid")
        stringAdapter.toJson(`writer`, `value_`.scanSessionUuid)
        `writer`.name("created_at")
        instantAdapter.toJson(`writer`, `value_`.createdAt)
        `writer`.name("updated_at")
        instantAdapter.toJson(`writer`, `value_`.updatedAt)
        `writer`.name("cover_media")
        richMediaAdapter.toJson(`writer`, `value_`.coverMedia)
        `writer`.name("pot_size_meters")
        doubleAdapter.toJson(`writer`, `value_`.potSizeMeters)
        `writer`.name("pot_size_meta")
        attributeMetaAdapter.toJson(`writer`, `value_`.potSizeMeta)
        `writer`.name("window_distance_meters")
        doubleAdapter.toJson(`writer`, `value_`.windowDistanceMeters)
        `writer`.name("window_distance_meta")
        attributeMetaAdapter.toJson(`writer`, `value_`.windowDistanceMeta)
        `writer`.name("species")
        speciesDtoAdapter.toJson(`writer`, `value_`.species)
        `writer`.name("species_confidence")
        floatAdapter.toJson(`writer`, `value_`.speciesConfidence)
        `writer`.name("species_confirmed")
        booleanAdapter.toJson(`writer`, `value_`.speciesConfirmed)
        `writer`.name("genus")
        identifiedTaxonDataAdapter.toJson(`writer`, `value_`.genus)
        `writer`.name("genus_confidence")
        floatAdapter.toJson(`writer`, `value_`.genusConfidence)
        `writer`.name("genus_confirmed")
        booleanAdapter.toJson(`writer`, `value_`.genusConfirmed)
        `writer`.name("family")
        identifiedTaxonDataAdapter.toJson(`writer`, `value_`.family)
        `writer`.name("family_confidence")
        floatAdapter.toJson(`writer`, `value_`.familyConfidence)
        `writer`.name("family_confirmed")
        booleanAdapter.toJson(`writer`, `value_`.familyConfirmed)
        `writer`.name("id_meta")
        attributeMetaAdapter.toJson(`writer`, `value_`.idMeta)
        `writer`.name("environment")
        stringAdapter.toJson(`writer`, `value_`.environment)
        `writer`.name("environment_meta")
        attributeMetaAdapter.toJson(`writer`, `value_`.environmentMeta)
        `writer`.name("scanned_plant_id")
        stringAdapter.toJson(`writer`, `value_`.scannedPlantId)
        `writer`.name("alternate_species")
        listOfIntegerAdapter.toJson(`writer`, `value_`.alternateSpecies)
        `writer`.name("alternate_genus")
        listOfIntegerAdapter.toJson(`writer`, `value_`.alternateGenus)
        `writer`.name("alternate_family")
        listOfIntegerAdapter.toJson(`writer`, `value_`.alternateFamily)
        `writer`.name("added")
        booleanAdapter.toJson(`writer`, `value_`.addedToCareSchedule)
        `writer`.name("alternate_species_confidence")
        listOfFloatAdapter.toJson(`writer`, `value_`.alternateSpeciesConfidence)
        `writer`.name("alternate_genus_confidence")
        listOfFloatAdapter.toJson(`writer`, `value_`.alternateGenusConfidence)
        `writer`.name("corrected_species")
        speciesDtoAdapter.toJson(`writer`, `value_`.correctedSpecies)
        `writer`.name("corrected_genus")
        identifiedTaxonDataAdapter.toJson(`writer`, `value_`.correctedGenus)
        `writer`.endObject()
    }

    /**
     * The capacity 38 equals the label's length: 21 characters of prefix, 16 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ScannedPlantData").append(')') }
}
