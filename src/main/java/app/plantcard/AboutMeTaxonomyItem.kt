/*
 * Rows of an about-me taxonomy list. Each row carries a view type, and rows sort by id.
 */
package app.plantcard

import greg.io.care_app_android.ui.plantcard.AboutMeTaxonomyViewItemType

sealed class AboutMeTaxonomyItem(
    open val id: String,
    val viewType: AboutMeTaxonomyViewItemType
) : Comparable<AboutMeTaxonomyItem> {

    /**
     * Compares ids as strings and ignores viewType, so "10" sorts before "9".
     */
    override fun compareTo(other: AboutMeTaxonomyItem): Int {
        return id.compareTo(other.id)
    }

    data class TaxonomyInfo(
        override val id: String,
        val label: Int,
        val value: String?
    ) : AboutMeTaxonomyItem(id, AboutMeTaxonomyViewItemType.TAXONOMY)

}
