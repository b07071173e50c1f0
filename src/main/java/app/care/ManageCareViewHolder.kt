/*
 * Holds the view binding for each kind of care-management row, one holder subtype per binding
 * type. The location holder also keeps chart label data, which its inner formatter reads to name
 * chart positions.
 */
package app.care

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.GoalSelectionBinding
import app.databinding.SettingsBaseBinding
import app.databinding.SunshineItemBinding
import app.databinding.SwitchRowBinding
import com.github.mikephil.charting.formatter.ValueFormatter

sealed class ManageCareViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class WaterViewHolder(val binding: SwitchRowBinding) : ManageCareViewHolder(binding)

    class FertilizerViewHolder(val binding: SettingsBaseBinding) : ManageCareViewHolder(binding) {
        companion object {
            val viewType = 0
        }
    }

    class LocationViewHolder(val binding: SunshineItemBinding) : ManageCareViewHolder(binding) {
        companion object {
            val viewType = 0
        }
        val context: Context = binding.root.context
        /**
         * This is a read-only list in a var, so it changes only by reassignment. Until it is set,
         * the formatter returns empty labels.
         */
        var chartLabels = listOf<Map<String, Double>>()

        // Labels a chart position with the keys of the entry at that index.
        inner class LabelFormatter : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The float is truncated. For example, 2.7 gives index 2, which yields the first
                // key of the third map when at least three maps exist, and an empty string
                // otherwise.
                val index = value.toInt()
                return if (index < chartLabels.size) chartLabels[index].keys.first() else ""
            }
        }
    }

    class GoalTypeViewHolder(val binding: GoalSelectionBinding) : ManageCareViewHolder(binding) {
        companion object {
            val viewType = 0
        }
    }
}
