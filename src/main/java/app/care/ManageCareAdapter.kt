/*
 * Shows the manage-care settings as a RecyclerView list of four kinds of row: water reminders,
 * fertilizer reminders, sunshine with location and chart, and goal type. A list passed to
 * submitList is diffed by AsyncListDiffer with ManageCareDiffCallback. getItemViewType turns each
 * item's type into its enum ordinal, and onCreateViewHolder maps that ordinal back to a layout and
 * holder class. onBindViewHolder fills the holder and wires its controls. User actions are
 * reported to the CareActions listener and are never written back into the items.
 */
package app.care

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import app.databinding.GoalSelectionBinding
import app.databinding.SettingsBaseBinding
import app.databinding.SunshineItemBinding
import app.databinding.SwitchRowBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.managecare.ManageCareFragment
import greg.io.care_app_android.ui.managecare.ManageCareViewItemType
import app.model.GoalType
import app.model.parseGoalType
import kotlin.jvm.internal.Ref

class ManageCareAdapter(private val listener: ManageCareFragment.CareActions): RecyclerView.Adapter<ManageCareViewHolder>() {

    /**
     * The differ computes diffs off the main thread and dispatches updates to this adapter; every
     * other method reads differ.currentList, so counts, types and bound items all come from the
     * same applied list.
     */
    private val differ: AsyncListDiffer<ManageCareItem> = AsyncListDiffer(this, ManageCareDiffCallback())

    fun submitList(list: List<ManageCareItem>) = differ.submitList(list)

    /**
     * The ordinal is the view type; onCreateViewHolder turns it back into the same
     * ManageCareViewItemType through values().
     */
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The holder's class picks the branch, and the item is then cast to the matching subtype; both
     * casts hold only while an item's type and its holder class come from the same
     * ManageCareViewItemType.
     */
    override fun onBindViewHolder(holder: ManageCareViewHolder, position: Int) {
        val item = differ.currentList[position]

        when(holder) {
            is ManageCareViewHolder.WaterViewHolder -> {
                item as ManageCareItem.WaterReminders
                with(holder.binding) {
                    val context = root.context
                    var enabled = item.enabled
                    if (enabled) {
                        label.text = context.resources.getString(R.string.enabled)
                    } else {
                        label.text = context.resources.getString(R.string.disabled)
                    }
                    // Clearing the listener before setting isChecked stops the programmatic change
                    // from firing the listener left by the previous bind of this recycled holder.
                    toggle.setOnCheckedChangeListener(null)
                    toggle.isChecked = enabled

                    // Holders are recycled, and this replaces the listener from the previous bind;
                    // a view keeps only one. Switched on, the row's paywall flag is passed on.
                    toggle.setOnCheckedChangeListener(WaterToggleListener(Ref.BooleanRef().apply { element = enabled },
                        listener::onWaterReminderChanged, item, holder, context, listener::onGoalReminderDisabled))
                }
            }
            is ManageCareViewHolder.FertilizerViewHolder -> {
                item as ManageCareItem.FertilizerReminders
                with(holder.binding) {
                    val context = root.context
                    var enabled = item.enabled
                    if (enabled) {
                        empty.text = context.resources.getString(R.string.enabled)
                    } else {
                        empty.text = context.resources.getString(R.string.disabled)
                    }
                    formTitle.setOnCheckedChangeListener(null)
                    formTitle.isChecked = enabled
                    // The label text is updated at once inside the callback, without waiting for a
                    // new list; switching on also passes item.isPaywalled to
                    // onFertilizerReminderChanged.
                    formTitle.setOnCheckedChangeListener { button, isChecked ->
                        enabled = isChecked

                        if (enabled) {
                            listener.onFertilizerReminderChanged(item.isPaywalled)
                            empty.text = context.resources.getString(R.string.enabled)
                        } else {
                            listener.onWaterReminderClicked()
                            empty.text = context.resources.getString(R.string.disabled)
                        }
                    }
                    ampersand.setOnClickListener { listener.onSmartRemindersClicked() }
                }
            }
            is ManageCareViewHolder.LocationViewHolder -> {
                item as ManageCareItem.Location
                with(holder.binding) {
                    var enabled = item.enabled
                    val context = holder.context
                    if (enabled) {
                        statusText.text = context.resources.getString(R.string.enabled)
                    } else {
                        statusText.text = context.resources.getString(R.string.disabled)
                    }
                    toggle.setOnCheckedChangeListener(null)
                    toggle.isChecked = enabled
                    // Same clear-then-set order as the water row; the BooleanRef carries the bound
                    // state into LocationToggleListener.
                    toggle.setOnCheckedChangeListener(LocationToggleListener(Ref.BooleanRef().apply { element = enabled },
                        listener::onSunshineChanged, item, holder, listener::onSunshineDisabled))

                    // A null sunshine or summary sets the text to null, which also clears text
                    // left from an earlier bind.
                    summaryText.text = item.sunshine?.summary?.subtitle

                    val cityName = item.city?.cityName ?: root.resources.getString(R.string.set_location)
                    locationText.text = cityName

                    // With no city name the row shows the set_location text in cornflower; with a
                    // city it shows the name in gray_3.
                    val color = if (item.city?.cityName == null) {
                        ContextCompat.getColor(root.context, R.color.cornflower)
                    } else {
                        ContextCompat.getColor(root.context, R.color.gray_3)
                    }
                    locationText.setTextColor(color)

                    locationText.setOnClickListener { listener.onLocationClicked() }

                    // The chart is fully reconfigured on every bind, so a recycled holder never
                    // keeps another row's settings; touch and pinch zoom are off, which makes it
                    // display only.
                    chart.axisLeft.setDrawLabels(false)
                    chart.axisLeft.isEnabled = false
                    chart.xAxis.setDrawLabels(false)
                    chart.xAxis.setDrawGridLines(false)
                    chart.axisRight.isEnabled = false
                    chart.legend.isEnabled = false
                    chart.description.isEnabled = false
                    chart.setTouchEnabled(false)
                    chart.setPinchZoom(false)
                    chart.xAxis.setLabelCount(6, true)
                    chart.xAxis.setAvoidFirstLastClipping(true)
                    chart.xAxis.textSize = 12f
                    chart.xAxis.textColor = ContextCompat.getColor(chart.context, R.color.gray_3)
                    // Resources.getFont exists only from API 26, so older devices keep the default
                    // typeface.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        chart.xAxis.typeface = chart.context.resources.getFont(R.font.montserrat_medium)
                    }
                    chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                    chart.xAxis.valueFormatter = holder.LabelFormatter()

                    chart.notifyDataSetChanged()

                    val chartEntries = item.sunshine?.data
                    val today = item.sunshine?.summary?.today
                    // A null or empty series hides the chart instead of drawing an empty one.
                    if (chartEntries.isNullOrEmpty()) {
                        chart.visibility = View.GONE
                    } else {
                        chart.visibility = View.VISIBLE
                        // The entries are copied into a new list that is kept on the holder.
                        holder.chartLabels = ArrayList(chartEntries)

                        // Each map's first key is compared with today and its first value becomes
                        // the y value at its index. Example: first keys A and B with first values
                        // 4 and 6, and today equal to B, give entries (0,4) and (1,6) and
                        // todaysIndex 1, so the marker sits at (1,6). If no key matches,
                        // todaysIndex stays null and the marker falls back to index 0.
                        var todaysIndex: Int? = null
                        val entries = ArrayList<Entry>()
                        for (i in holder.chartLabels.indices) {
                            val map = holder.chartLabels[i]
                            if (map.keys.first() == today) {
                                todaysIndex = i
                            }
                            entries.add(Entry(i.toFloat(), map.values.first().toFloat()))
                        }

                        // Single point marking today's value with the sun icon
                        val today = listOf(
                            Entry(
                                (todaysIndex?.toFloat() ?: 0f),
                                holder.chartLabels[todaysIndex ?: 0].values.first().toFloat(),
                                ContextCompat.getDrawable(context, R.drawable.ic_today_sun)
                            )
                        )

                        // The marker set has values and circles turned off, so only the icon on
                        // its single entry is drawn.
                        val todaySet = LineDataSet(today, "Today")
                        todaySet.setDrawValues(false)
                        todaySet.setDrawCircles(false)
                        todaySet.setDrawCircleHole(true)
                        todaySet.circleHoleColor = ContextCompat.getColor(context, R.color.white)
                        todaySet.circleHoleRadius = 12f

                        // The main series is a smoothed cubic line filled with the
                        // fade_light_daffodil drawable beneath it; its empty label does not show
                        // because the legend is off.
                        val lineSet = LineDataSet(entries, "")
                        lineSet.setDrawFilled(true)
                        lineSet.lineWidth = 2f
                        lineSet.color = ContextCompat.getColor(context, R.color.sunshine_line)
                        lineSet.setDrawValues(false)
                        lineSet.setDrawCircles(false)
                        lineSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                        lineSet.fillDrawable = ContextCompat.getDrawable(context, R.drawable.fade_light_daffodil)

                        val lineData = LineData(lineSet)
                        // The marker set is added second, so it is drawn over the line and its
                        // fill.
                        lineData.addDataSet(todaySet)
                        chart.data = lineData

                        chart.invalidate()
                    }
                }
            }
            is ManageCareViewHolder.GoalTypeViewHolder -> {
                item as ManageCareItem.GoalType
                // This local function shadows the adapter's listener field, and the three button
                // lambdas below call it.
                val listener: (goalType: GoalType) -> Unit = listener::onGoalTypeSelected
                // A null goalType, or a null result from parseGoalType, falls back to BALANCED.
                val goalType = item.goalType?.let { it.parseGoalType() } ?: GoalType.BALANCED
                with(holder.binding) {
                    // Each bind hides the three loading indicators and shows the buttons again, so
                    // a recycled holder starts from the plain state.
                    easeButtonLoading.visibility = View.GONE
                    balancedButtonLoading.visibility = View.GONE
                    growthButtonLoading.visibility = View.GONE

                    easeButton.visibility = View.VISIBLE
                    balancedButton.visibility = View.VISIBLE
                    growthButton.visibility = View.VISIBLE

                    val resources = root.context.resources
                    val icon: ImageView = icon
                    val goalValueText: TextView = goalValueText
                    // Each branch selects exactly one of the three buttons and sets the matching
                    // icon and description.
                    when(goalType) {
                        GoalType.GROWTH -> {
                            icon.load(R.drawable.ic_goal_growth)
                            easeButton.isSelected = false
                            balancedButton.isSelected = false
                            growthButton.isSelected = true

                            goalValueText.visibility = View.VISIBLE
                            goalValueText.text = resources.getString(R.string.goal_type_growth_description)
                        }
                        GoalType.BALANCED -> {
                            icon.load(R.drawable.ic_goal_balanced)
                            easeButton.isSelected = false
                            balancedButton.isSelected = true
                            growthButton.isSelected = false

                            goalValueText.visibility = View.VISIBLE
                            goalValueText.text = resources.getString(R.string.goal_type_balanced_description)
                        }
                        GoalType.CONVENIENCE -> {
                            icon.load(R.drawable.ic_goal_ease)
                            easeButton.isSelected = true
                            balancedButton.isSelected = false
                            growthButton.isSelected = false

                            goalValueText.visibility = View.VISIBLE
                            goalValueText.text = resources.getString(R.string.goal_type_ease_description)
                        }
                    }

                    // Clicks only report the chosen type; the selection shown changes when a later
                    // bind brings an item with the new goalType.
                    easeButton.setOnClickListener { listener(GoalType.CONVENIENCE) }
                    balancedButton.setOnClickListener { listener(GoalType.BALANCED) }
                    growthButton.setOnClickListener { listener(GoalType.GROWTH) }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageCareViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal returned by getItemViewType, so indexing values() recovers the
        // row's type; each type inflates its own layoutId into its own binding class.
        val type = ManageCareViewItemType.values()[viewType]
        return when(type) {
            ManageCareViewItemType.WATER -> {
                val binding: SwitchRowBinding = DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
                ManageCareViewHolder.WaterViewHolder(binding)
            }
            ManageCareViewItemType.FERTILIZER -> {
                val binding: SettingsBaseBinding = DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
                ManageCareViewHolder.FertilizerViewHolder(binding)
            }
            ManageCareViewItemType.GOAL_TYPE -> {
                val binding: GoalSelectionBinding = DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
                ManageCareViewHolder.GoalTypeViewHolder(binding)
            }
            ManageCareViewItemType.SUNSHINE -> {
                val binding: SunshineItemBinding = DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
                ManageCareViewHolder.LocationViewHolder(binding)
            }

        }
    }
}
