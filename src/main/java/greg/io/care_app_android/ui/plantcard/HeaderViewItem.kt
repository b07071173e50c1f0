/*
 * Holds one header row of a plant card that can be sorted by id and passed through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The
 * nullable enum is written as an int flag followed by its name.
 */
package greg.io.care_app_android.ui.plantcard

import android.os.Parcel
import android.os.Parcelable

import app.cyvato.NotificationKind

data class HeaderViewItem(
    val id: Int,
    val type: HeaderViewItemType,
    val name: String,
    val speciesName: String?,
    val photo: String?,
    val tamagotchi: NotificationKind?
) : Comparable<HeaderViewItem>, Parcelable {

    /**
     * Orders by id only, so two items with equal ids but different names compare as equal.
     */
    override fun compareTo(other: HeaderViewItem): Int {
        return this.id.compareTo(other.id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(speciesName)
        parcel.writeString(photo)
        // Flag 0 means null and nothing follows it; 1 is followed by the enum name, which
        // createFromParcel reads back with valueOf.
        if(tamagotchi == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(tamagotchi.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderViewItem> {
        override fun createFromParcel(parcel: Parcel): HeaderViewItem {
            return HeaderViewItem(
                parcel.readInt(),
                HeaderViewItemType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else NotificationKind.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HeaderViewItem?> {
            return arrayOfNulls(size)
        }
    }

}
