/*
 * Entries for the city list, each tagged with a view type. Sorting compares ids as plain strings,
 * so "10" sorts before "9".
 */
package app.editprofile

import greg.io.care_app_android.ui.editprofile.CityViewItemType
import greg.io.models.user.City

/**
 * Base type for city list items, ordered by [id].
 */
abstract class CityListItem(open val id: String, val type: CityViewItemType) : Comparable<CityListItem> {
    override fun compareTo(other: CityListItem): Int {
        return id.compareTo(other.id)
    }

    data class CityItem(
        val cityId: String,
        val cityName: String,
        val state: String,
        val photoUrl: String?,
        val city: City
    ) : CityListItem(cityId, CityViewItemType.CITY) {
        /**
         * Returns cityId, the same value passed to the base constructor, so compareTo orders
         * cities by cityId.
         */
        override val id: String
            get() = cityId

        /**
         * Prints the item's own fields under the label City.
         */
        override fun toString(): String =
            "City(id=$cityId, cityName=$cityName, state=$state, photoUrl=$photoUrl, city=$city)"
    }
}
