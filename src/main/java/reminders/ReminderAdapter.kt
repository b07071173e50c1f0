/*
 * Turns the create-reminder view state into typed rows shown through an AsyncListDiffer, with each
 * row passing user input on to the listener. A row's type enum ordinal is its view type.
 * onCreateViewHolder maps that ordinal back to the enum to inflate the layout and pick the holder.
 * onBindViewHolder then casts the current item to the class that holder expects, so each type must
 * stay paired with its item class.
 */
package reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CalendarBindingBase
import app.databinding.CheckBoxRowBinding
import app.databinding.ToggleRowBinding
import app.util.formatDurationLabel
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.reminders.CreateReminderViewItemType
import greg.io.care_app_android.ui.reminders.CreateReminderViewModel.CreateReminderViewState
import kotlin.jvm.internal.Ref
import java.time.ZoneId

/**
 * Rows of the create-reminder screen: the reminders toggle, the start-date calendar and the
 * frequency card, each reporting to the listener.
 */
class ReminderAdapter(private val listener: ReminderListener) : RecyclerView.Adapter<ReminderViewHolder>() {
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ReminderViewItem>() {
        // Rows are matched by id and rebound only when equals reports a change.
        override fun areItemsTheSame(oldItem: ReminderViewItem, newItem: ReminderViewItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ReminderViewItem, newItem: ReminderViewItem) = oldItem == newItem
    })

    fun setState(state: CreateReminderViewState) = differ.submitList(state.items ?: emptyList())

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int) = differ.currentList[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        // This reverses getItemViewType: the ordinal indexes back into the enum's values.
        val type = CreateReminderViewItemType.values()[viewType]
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), type.layoutId, parent, false)
        // The when is exhaustive over the enum, so a new item type fails to compile until it gets
        // a holder here.
        return when (type) {
            CreateReminderViewItemType.ENABLE_REMINDERS_HEADER -> ReminderViewHolder.SwitchViewHolder(binding as ToggleRowBinding)
            CreateReminderViewItemType.CALENDAR -> ReminderViewHolder.CalendarViewHolder(binding as CalendarBindingBase)
            CreateReminderViewItemType.SET_FREQUENCY -> ReminderViewHolder.FrequencyViewHolder(binding as CheckBoxRowBinding)
        }
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        when (holder) {
            is ReminderViewHolder.SwitchViewHolder -> holder.binding.run {
                val item = differ.currentList[position] as ReminderViewItem.EnableRemindersHeader
                // The listener is cleared first, so setting isChecked on a recycled row does not
                // call the listener left from the row shown before.
                toggle.setOnCheckedChangeListener(null)
                toggle.isChecked = item.enabled
                label.setText(if (item.enabled) R.string.reminders_on else R.string.reminders_off)
                // On turns reminders on, off turns them off.
                toggle.setOnCheckedChangeListener(CheckedChangeListener(Ref.BooleanRef().apply { element = item.enabled }) {
                    if (it) listener.onRemindersTurnedOn() else listener.onRemindersTurnedOff()
                })
            }
            is ReminderViewHolder.CalendarViewHolder -> holder.binding.run {
                val item = differ.currentList[position] as ReminderViewItem.Calendar
                (item.selectedDate ?: item.nextFertilizerDate)?.let {
                    // A selected date wins over the next fertilizer date; with neither, the view
                    // keeps its current date. The date is converted to epoch millis at local
                    // midnight in the system zone.
                    calendarView.date = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                }
                // A new listener is attached on each bind and replaces the one from the row shown
                // before.
                calendarView.setOnDateChangeListener(DateChangeListener(listener::onDateSelected))
            }
            is ReminderViewHolder.FrequencyViewHolder -> holder.binding.run {
                val item = differ.currentList[position] as ReminderViewItem.SetFrequency
                // An explicit value and unit are formatted with the x_y string; otherwise the day
                // count is formatted, with a missing count taken as 0.
                textView.text = if (item.frequencyValue != null) {
                    root.resources.getString(R.string.x_y, item.frequencyValue, item.frequencyUnit)
                } else formatDurationLabel(root.resources, item.frequencyDays ?: 0)
                // This clears and then sets, in the same order as the toggle and for the same
                // reason.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = item.checked
                // Checked keeps reminding outside the growing season, unchecked stops.
                checkbox.setOnCheckedChangeListener(CheckedChangeListener(Ref.BooleanRef().apply { element = item.checked }) {
                    if (it) listener.onOffSeasonRemindersOn() else listener.onOffSeasonRemindersOff()
                })
                // A missing frequency is sent as 0.
                root.setOnClickListener { listener.onFrequencySelected(item.frequencyDays ?: 0) }
            }
        }
    }
}
