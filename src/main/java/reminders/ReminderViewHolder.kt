/*
 * Sealed set of list row holders, each keeping its own binding and handing binding.root to
 * RecyclerView; only FrequencyViewHolder declares a view type constant, 0.
 */
package reminders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CalendarBindingBase
import app.databinding.CheckBoxRowBinding
import app.databinding.ToggleRowBinding
import androidx.viewbinding.ViewBinding

sealed class ReminderViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
  class SwitchViewHolder(val binding: ToggleRowBinding) : ReminderViewHolder(binding)
  class CalendarViewHolder(val binding: CalendarBindingBase) : ReminderViewHolder(binding)
  class FrequencyViewHolder(val binding: CheckBoxRowBinding) : ReminderViewHolder(binding){
    companion object {
      const val viewType = 0
    }
  }
}
