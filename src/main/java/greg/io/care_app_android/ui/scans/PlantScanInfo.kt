/*
 * Holds one plant scan: identifiers, timestamps, cover media id, three optional confirmation
 * flags, and optional alternate species ids with their confidences. It is Parcelable so it can be
 * passed in navigation arguments, as ScansFragment does when opening the species card.
 * writeToParcel and CREATOR must handle the fields in exactly the same order. Each nullable field
 * is written as an int presence flag followed by its value, so changing one side without the other
 * corrupts every later field.
 */
package greg.io.care_app_android.ui.scans

import android.os.Parcel
import android.os.Parcelable

data class PlantScanInfo(
    val id: String,
    val scanSessionUuid: String,
    val createdAt: String,
    val updatedAt: String,
    val coverMediaId: Int,
    val speciesConfirmed: Boolean?,
    val genusConfirmed: Boolean?,
    val familyConfirmed: Boolean?,
    val alternateSpecies: List<Int>?,
    val alternateSpeciesConfidences: List<Float>?
) : Parcelable {

    /**
     * Leaves speciesConfirmed, genusConfirmed and familyConfirmed null, so each of them is written
     * to the parcel as a single 0 flag.
     */
    constructor(
        id: String,
        scanSessionUuid: String,
        createdAt: String,
        updatedAt: String,
        coverMediaId: Int,
        alternateSpecies: List<Int>?,
        alternateSpeciesConfidences: List<Float>?
    ) : this(
        id,
        scanSessionUuid,
        createdAt,
        updatedAt,
        coverMediaId,
        null,
        null,
        null,
        alternateSpecies,
        alternateSpeciesConfidences
    )

    override fun describeContents() = 0

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(scanSessionUuid)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeInt(coverMediaId)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0. The reader
        // therefore reads the second int only when the flag is non-zero.
        if (speciesConfirmed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (speciesConfirmed) 1 else 0)
        }
        if (genusConfirmed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (genusConfirmed) 1 else 0)
        }

        if (familyConfirmed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (familyConfirmed) 1 else 0)
        }

        // Each list is written as the flag, its size and then its elements. An empty list writes
        // 1, 0 and reads back as an empty list, distinct from null.
        if (alternateSpecies == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(alternateSpecies.size)
            for (i in alternateSpecies) {
                out.writeInt(i)
            }
        }

        if (alternateSpeciesConfidences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(alternateSpeciesConfidences.size)
            for (i in alternateSpeciesConfidences) {
                out.writeFloat(i)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlantScanInfo> = object : Parcelable.Creator<PlantScanInfo> {
            // Reads in writeToParcel order. The four strings are non-null asserted, so a parcel
            // holding a null string throws here.
            override fun createFromParcel(parcel: Parcel): PlantScanInfo {
                return PlantScanInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.takeIf { it.readInt() != 0 }?.readInt()?.let { size ->
                        mutableListOf<Int>().apply {
                            repeat(size) { add(parcel.readInt()) }
                        }
                    },
                    parcel.takeIf { it.readInt() != 0 }?.readInt()?.let { size ->
                        mutableListOf<Float>().apply {
                            repeat(size) { add(parcel.readFloat()) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PlantScanInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
