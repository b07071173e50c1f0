/*
 * Renders the task list from the differ's current list, with one view type per TaskViewItemType,
 * and routes row clicks to TasksListener through small handler objects. getItemViewType returns
 * the enum ordinal, and onCreateViewHolder turns it back into the enum and inflates the matching
 * layout into a holder. onBindViewHolder picks behavior by holder class and casts the item to the
 * subclass that class expects, so the item at a position must match its view type or a
 * ClassCastException follows. Water and fertilize tasks share ReminderHeaderHolder; setup and
 * complete tasks share ToggleHolder.
 */
package app.tasks.ui

import care.CareAction
import care.CareActionMapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonBase
import app.databinding.EmptyBaseBinding
import app.databinding.InfoCardBinding
import app.databinding.PlantsCountBinding
import app.databinding.ProgressStatusBase
import app.databinding.ReadyToHelpBindingBase
import app.databinding.TextLabelBindingBase
import app.databinding.TitleBase
import app.databinding.WidgetBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.TaskViewItemType
import app.util.applyRoundedCorners
import coil.imageLoader
import coil.request.ImageRequest
import zalrotix.CallbackClickListener
import zalrotix.CareViewHolder
import zalrotix.CareViewHolder.ActionHolder
import zalrotix.CareViewHolder.DividerHolder
import zalrotix.CareViewHolder.EmptyHolder
import zalrotix.CareViewHolder.GuideHolder
import zalrotix.CareViewHolder.ReminderHeaderHolder
import zalrotix.CareViewHolder.SpacerHolder
import zalrotix.CareViewHolder.TipHolder
import zalrotix.CareViewHolder.ToggleHolder
import zalrotix.CareViewHolder.VideoHolder
import zalrotix.CareViewItem as TaskViewItem

class TasksAdapter(val listener: TasksListener) : RecyclerView.Adapter<CareViewHolder>() {
    /**
     * Holds the displayed list. A submitted list is diffed against the old one with
     * TaskItemDiffCallback off the main thread, and the resulting change notifications go to this
     * adapter.
     */
    val differ = AsyncListDiffer(this, TaskItemDiffCallback())

    override fun getItemCount() = differ.currentList.size

    /**
     * A null viewType throws NullPointerException; the ordinal returned here is the index
     * onCreateViewHolder looks up in values().
     */
    override fun getItemViewType(position: Int) = differ.currentList[position].viewType!!.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CareViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when is exhaustive over the enum, so adding a TaskViewItemType without a branch here
        // fails to compile.
        return when (TaskViewItemType.values()[viewType]) {
            // Every branch inflates with attachToParent false, since RecyclerView attaches item
            // views itself. Each cast must match the binding class the layout generates, or a
            // ClassCastException is thrown.
            TaskViewItemType.NO_WATER_REMINDERS_VERBIAGE ->
                EmptyHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.NO_WATER_REMINDERS_VERBIAGE.layoutId,
                        parent,
                        false
                    ) as EmptyBaseBinding
                )
            TaskViewItemType.NO_PLANTS_TO_WATER_TODAY ->
                SpacerHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.NO_PLANTS_TO_WATER_TODAY.layoutId,
                        parent,
                        false
                    ) as WidgetBinding
                )
            TaskViewItemType.NO_PLANTS_HAVE_BEEN_ADDED ->
                VideoHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.NO_PLANTS_HAVE_BEEN_ADDED.layoutId,
                        parent,
                        false
                    ) as ButtonBase
                )
            TaskViewItemType.SECTION ->
                TipHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.SECTION.layoutId,
                        parent,
                        false
                    ) as TitleBase
                )
            // Water and fertilize rows share one holder class and differ only in the color and
            // icon resources passed here.
            TaskViewItemType.WATER_TASK ->
                ReminderHeaderHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.WATER_TASK.layoutId,
                        parent,
                        false
                    ) as InfoCardBinding,
                    R.color.blue,
                    R.drawable.ic_water_white
                )
            TaskViewItemType.FERTILIZE_TASK ->
                ReminderHeaderHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.FERTILIZE_TASK.layoutId,
                        parent,
                        false
                    ) as InfoCardBinding,
                    R.color.brown,
                    R.drawable.ic_fertilizer_white
                )
            TaskViewItemType.ONLY_PLANTS_TO_WATER_TODAY ->
                DividerHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.ONLY_PLANTS_TO_WATER_TODAY.layoutId,
                        parent,
                        false
                    ) as ReadyToHelpBindingBase
                )
            // SETUP_TASK and COMPLETE_TASK share ToggleHolder; isEnabled decides during binding
            // whether the progress views show and which callback the row fires.
            TaskViewItemType.SETUP_TASK ->
                ToggleHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.SETUP_TASK.layoutId,
                        parent,
                        false
                    ) as ProgressStatusBase,
                    isEnabled = false
                )
            TaskViewItemType.COMPLETE_TASK ->
                ToggleHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.COMPLETE_TASK.layoutId,
                        parent,
                        false
                    ) as ProgressStatusBase,
                    isEnabled = true
                )
            TaskViewItemType.COUNT ->
                ActionHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.COUNT.layoutId,
                        parent,
                        false
                    ) as PlantsCountBinding
                )
            TaskViewItemType.DAYS ->
                GuideHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        TaskViewItemType.DAYS.layoutId,
                        parent,
                        false
                    ) as TextLabelBindingBase
                )
        }
    }

    override fun onBindViewHolder(
        holder: CareViewHolder,
        position: Int,
    ) {
        val item = differ.currentList[position]
        // EmptyHolder, SpacerHolder and DividerHolder need no binding, so their branches are
        // empty.
        when (holder) {
            is EmptyHolder -> {
            }
            is VideoHolder -> {
                // A new listener is set on every bind, replacing the one left from the holder's
                // previous row.
                holder.binding.button.setOnClickListener(
                    CallbackClickListener(AddPlantClickHandler(this), 0)
                )
            }
            is GuideHolder -> {
                // Days rows hand the whole item to the data binding, which reads its fields in the
                // layout.
                val daysItem = item as TaskViewItem.DaysViewItem
                holder.binding.item = daysItem
            }
            is ActionHolder -> {
                val actionItem = item as TaskViewItem.CountViewItem
                holder.binding.plantsCount.text = null
            }
            is ReminderHeaderHolder -> {
                // Both water and fertilize rows carry PlantViewItem, whose fields are read through
                // with(header) below.
                val header = item as TaskViewItem.PlantViewItem
                // Made once per bind and captured by the row's click lambda below.
                val onWaterClicked = PlantWaterClickHandler(this)
                with(header) {
                    holder.binding.apply {
                        subtitleView.text = name
                        titleView.apply {
                            // Setting isGone false makes the view visible again after a recycled
                            // row had hidden it. A missing value hides it with isInvisible, which
                            // keeps its space in the layout.
                            lastWateredAt?.let { text = it; isGone = false } ?: kotlin.run { isInvisible = true }
                        }
                        detailView.apply {
                            // Both branches set text and color, so a recycled row never keeps the
                            // previous plant's styling; with no species, the identify prompt shows
                            // in blue.
                            species?.let {
                                text = it
                                setTextColor(ContextCompat.getColor(root.context, R.color.gray_3))
                            } ?: kotlin.run {
                                text = root.context.resources.getString(R.string.identify_your_plant)
                                setTextColor(ContextCompat.getColor(root.context, R.color.blue))
                            }
                        }
                        actionView.apply {
                            text = wateringAmount
                            // holder.labelRes is the color given at creation: blue for water
                            // rows, brown for fertilize rows.
                            setTextColor(ContextCompat.getColor(root.context, holder.labelRes))
                            // The water icon appears only when primaryAction equals
                            // CareAction.WATER's API value; any other value, null included, gets
                            // the fertilize icon.
                            val action = CareActionMapper.toApiValue(CareAction.WATER)
                            setCompoundDrawablesWithIntrinsicBounds(
                                if (primaryAction == action) {
                                    R.drawable.ic_water_selected_small
                                } else {
                                    R.drawable.ic_fertilize_small
                                },
                                0, 0, 0
                            )
                        }
                        iconView.apply {
                            // Each bind enqueues a new image request targeting this view.
                            val imageLoader = context.imageLoader
                            val request = ImageRequest.Builder(context)
                            request.data(photoUrl)
                            request.target(this)
                            request.applyRoundedCorners(root.context)
                            imageLoader.enqueue(request.build())
                        }
                        // The click does nothing when plantId is null.
                        root.setOnClickListener { plantId?.let { onWaterClicked(it) } }
                    }
                }
            }
            is ToggleHolder -> {
                // Setup and complete rows also carry PlantViewItem.
                val plantViewItem = item as TaskViewItem.PlantViewItem
                val onFertilizeClicked = PlantFertilizeClickHandler(this)
                val onWaterClicked = SectionWaterClickHandler(this)
                holder.binding.apply {
                    titleText.text = plantViewItem.name
                    // Complete rows (isEnabled true) hide the progress ring and its label; setup
                    // rows show both.
                    val visibility = if (holder.isEnabled) View.GONE else View.VISIBLE
                    circularProgress.visibility = visibility
                    connectionText.visibility = visibility
                    actionText.apply {
                        plantViewItem.species?.let {
                            text = it
                            setTextColor(ContextCompat.getColor(root.context, R.color.gray_3))
                        } ?: kotlin.run {
                            text = root.context.resources.getString(R.string.identify_your_plant)
                            setTextColor(ContextCompat.getColor(root.context, R.color.blue))
                        }
                    }
                    iconView.apply {
                        val imageLoader = context.imageLoader
                        val request = ImageRequest.Builder(context)
                        request.data(plantViewItem.photoUrl)
                        request.target(this)
                        request.applyRoundedCorners(root.context)
                        imageLoader.enqueue(request.build())
                    }
                    // The row gets both the water and the fertilize callbacks: complete rows open the
                    // plant card, setup rows the plant's settings.
                    root.setOnClickListener {
                        // Rows with isEnabled true, the COMPLETE_TASK rows, call onWaterClicked,
                        // and SETUP_TASK rows call onFertilizeClicked; nothing fires when plantId
                        // is null.
                        plantViewItem.plantId?.let { if (holder.isEnabled) onWaterClicked(it) else onFertilizeClicked(it) }
                    }
                    val amount = plantViewItem.wateringAmount
                    // Null or non-numeric amounts fall back to 0: "75" gives 75, but "75%", "abc"
                    // or a number too large for Int gives 0.
                    val value = if (amount == null) 0 else (amount.toIntOrNull() ?: 0)
                    // The true argument animates the change from the holder's current progress,
                    // which after recycling is the previous row's value.
                    circularProgress.setProgressCompat(value, true)

                    // The label formats the parsed value, the same one shown by the progress bar.
                    connectionText.text = root.context.resources.getString(R.string.x_percent, value)
                }
            }
            is SpacerHolder -> {
            }
            is DividerHolder -> {
            }
            is TipHolder -> {
                // Smart cast: from here on the branch treats item as SectionViewItem, and a
                // mismatch throws ClassCastException.
                item as TaskViewItem.SectionViewItem
                holder.binding.apply {
                    titleText.text = item.title
                    val start =
                        when (item.taskType) {
                            CareActionMapper.toApiValue(CareAction.WATER) -> R.drawable.ic_water_section
                            CareActionMapper.toApiValue(CareAction.FERTILIZE) -> R.drawable.ic_fertilize_section
                            CareActionMapper.toApiValue(CareAction.SETUP) -> R.drawable.ic_setup_task
                            CareActionMapper.toApiValue(CareAction.COMPLETE) -> R.drawable.ic_complete_task
                            else -> 2131231348
                        }
                    // Only the start drawable is set; the zeros clear top, end and bottom.
                    titleText.setCompoundDrawablesWithIntrinsicBounds(start, 0, 0, 0)
                }
            }
        }
    }
}
