/*
 * Models rows of an edit-plant options list as either a section label with an icon or an option
 * with its icon, label, dialog title, choices and current value.
 */
package app.editplant.callbacks

import androidx.annotation.DrawableRes
import greg.io.care_app_android.ui.editplant.EditPlantOptionsViewType

sealed class EditPlantViewItem(val key: String, val viewType: EditPlantOptionsViewType) : Comparable<EditPlantViewItem> {
    /**
     * Orders items by plain string comparison of their keys, which are the section label or the
     * option type, so sorting is case-sensitive and alphabetical.
     */
    override fun compareTo(other: EditPlantViewItem) =
        key.compareTo(other.key)

    data class SectionViewItem(val sectionLabel: String, @DrawableRes val sectionIcon: Int) : EditPlantViewItem(sectionLabel, EditPlantOptionsViewType.SECTION_LABEL)
    data class OptionValueViewItem(
        val optionType: String,
        @DrawableRes val optionIcon: Int,
        val optionLabel: String?,
        val dialogTitle: String?,
        val optionValue: List<String>?,
        val currentValue: String) : EditPlantViewItem(optionType, EditPlantOptionsViewType.OPTION_VALUE)
}
