/*
 * Shows a plant's timeline in a RecyclerView and works out list changes in the background through
 * AsyncListDiffer. getItemViewType gives each item's TimelineViewItemType ordinal.
 * onCreateViewHolder turns that ordinal back into the enum to inflate its layout and wrap the
 * binding in a matching holder. onBindViewHolder then casts the holder and the item back to
 * concrete types and fills the views. Row clicks reach the listener through small forwarding
 * callback objects. Each item's view type must match its TimelineItem subclass, because every bind
 * casts with no type check.
 */
package app.plantcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarRowBinding
import app.databinding.DateBindingBase
import app.databinding.DateBubbleBaseBinding
import app.databinding.DateBubbleBinding
import app.databinding.DateBubbleBindingBase
import app.databinding.EmptyFrameBinding
import app.databinding.PlaceholderBinding
import app.databinding.TextRowBinding
import app.util.applyRoundedCorners
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.TimelineViewItemType

class TimelineAdapter(val listener: PlantActionCallbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Calling submitList on this differ works out the changes in the background and dispatches
     * them to this adapter. The count, view types and binds all read currentList, so they stay in
     * step with those dispatches.
     */
    val differ = AsyncListDiffer(this, TimelineDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The view type is the enum ordinal, which onCreateViewHolder turns back with
     * values()[viewType].
     */
    override fun getItemViewType(position: Int) = differ.currentList[position].viewType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built in onCreateViewHolder is a PlantCardViewHolder2, so this cast holds
        // for holders from this adapter.
        val viewHolder = holder as PlantCardViewHolder2
        val item = differ.currentList[position]

        // Header, image and summary holders fall to the else branch and get no binding.
        when (viewHolder) {
            is PlantCardViewHolder2.FertilizerViewHolder -> {
                val dateHeader = item as TimelineItem.DateHeader
                viewHolder.binding.text.text = dateHeader.title
            }
            is PlantCardViewHolder2.CareViewHolder -> {
                val event = item as TimelineItem.TrackedProgressEvent
                val bindings = viewHolder.binding
                val details = event.timelineEvents
                // When timelineEvents is null, updateBubble receives a null day and date, and the
                // label is set to null text.
                bindings.dateBubbleView.updateBubble(event.position, details?.day, details?.date)
                bindings.dateBubbleLabel.text = details?.title
                bindings.dateBubbleIcon.load(event.icon)
                // The second icon is shown only for a non-empty photo URL, which loads with
                // rounded corners; otherwise it is set to GONE so a recycled row does not keep
                // showing an earlier photo.
                if (!details?.photoUrl.isNullOrEmpty()) {
                    bindings.dateBubbleIcon2.visibility = View.VISIBLE
                    bindings.dateBubbleIcon2.load(details?.photoUrl) {
                        applyRoundedCorners(bindings.root.context)
                    }
                } else {
                    bindings.dateBubbleIcon2.visibility = View.GONE
                }
            }
            is PlantCardViewHolder2.ReminderViewHolder -> {
                val event = item as TimelineItem.ActionEvent
                // A new forwarding object is made on each bind; it passes the undo message
                // resource id and the entry id to listener.onSizeChanged.
                val undoCallback = ForwardIntPairCallback(this)
                val bindings = viewHolder.binding
                val details = event.timelineEvents
                bindings.dateBubble.updateBubble(event.position, details?.day, details?.date)
                bindings.nameText.text = details?.title
                val entryId = details?.undoAction
                // The undo icon shows only when the entry has an undoAction; any title other than
                // Watered or Snoozed is treated as fertilizing.
                if (details != null && entryId != null) {
                    bindings.iconImage.visibility = View.VISIBLE
                    // The undo message depends on which action the entry records
                    val undoMessage = when (details.title) {
                        "Watered" -> R.string.undo_watering_action
                        "Snoozed" -> R.string.undo_snoozed_action
                        else -> R.string.undo_fertilizing_action
                    }
                    val id = entryId.toInt()
                    // The lambda captures this bind's message and id, and the next bind that shows
                    // the icon replaces it.
                    bindings.iconImage.setOnClickListener { undoCallback(undoMessage, id) }
                } else {
                    bindings.iconImage.visibility = View.GONE
                }
                bindings.avatarImage.load(event.icon)
            }
            is PlantCardViewHolder2.HistoryViewHolder -> {
                val event = item as TimelineItem.QuestionPostEvent
                val bindings = viewHolder.binding
                val details = event.timelineEvents
                bindings.dateBubble.updateBubble(event.position, details?.day, details?.date)
                bindings.titleText.text = details?.title
                bindings.startIcon.load(event.icon)
                bindings.subtitleText.text = details?.description
                // Same show-or-hide rule as the tracked progress row, applied to the end icon.
                if (!details?.photoUrl.isNullOrEmpty()) {
                    bindings.endIcon.visibility = View.VISIBLE
                    bindings.endIcon.load(details?.photoUrl) {
                        applyRoundedCorners(bindings.root.context)
                    }
                } else {
                    bindings.endIcon.visibility = View.GONE
                }
            }
            is PlantCardViewHolder2.PhotoViewHolder -> {
                val note = item as TimelineItem.NoteEvent
                val noteCallback = ForwardPlantNoteCallback(this)
                val bindings = viewHolder.binding
                val details = note.timelineEvents
                // A note event's timelineEvents is read without null checks, unlike the other
                // event types.
                bindings.dateBubble.updateBubble(note.position, details.day, details.date)
                bindings.text.text = details.title
                bindings.caption.text = details.description
                // Tapping the image reports the item id and the plantNoteId, as a string, through
                // ForwardPlantNoteCallback to listener.onNameChanged.
                bindings.image.setOnClickListener { noteCallback(note.id, details.plantNoteId.toString()) }
            }
            is PlantCardViewHolder2.NoteViewHolder -> {
                val event = item as TimelineItem.NewPlantEvent
                val bindings = viewHolder.binding
                val details = event.timelineEvents
                bindings.dateBubbleView.updateBubble(event.position, details?.day, details?.date)
                val root = bindings.root
                // The label comes from a string resource formatted with the plant name, not from
                // the event title.
                bindings.dateBubbleLabel.text = root.resources.getString(R.string.added_plant_name, event.plantName)
                bindings.dateBubbleIcon.load(event.icon)
                if (!details?.photoUrl.isNullOrEmpty()) {
                    bindings.dateBubbleIcon2.visibility = View.VISIBLE
                    bindings.dateBubbleIcon2.load(details?.photoUrl) {
                        applyRoundedCorners(root.context)
                    }
                } else {
                    bindings.dateBubbleIcon2.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexing values() with the ordinal from getItemViewType gets back the same constant; a
        // number outside the enum's range would throw.
        val modelType = TimelineViewItemType.values()[viewType]
        // The view is inflated without attaching it to parent, because RecyclerView adds item
        // views itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            modelType.layoutId,
            parent,
            false
        )

        // Each binding is cast to the class its holder expects, and this when has no else branch.
        // So a new enum constant will not compile until it is mapped here.
        return when (modelType) {
            TimelineViewItemType.PLANT_JOURNEY -> PlantCardViewHolder2.HeaderViewHolder(binding as PlaceholderBinding)
            TimelineViewItemType.DATE_SPACER_ITEM -> PlantCardViewHolder2.ImageViewHolder(binding as DateBindingBase)
            TimelineViewItemType.DATE_HEADER_CARD -> PlantCardViewHolder2.FertilizerViewHolder(binding as TextRowBinding)
            TimelineViewItemType.NEW_PLANT_EVENT -> PlantCardViewHolder2.NoteViewHolder(binding as DateBubbleBaseBinding)
            TimelineViewItemType.WATER_SNOOZE_EVENT -> PlantCardViewHolder2.ReminderViewHolder(binding as AvatarRowBinding)
            TimelineViewItemType.TRACKED_PROGRESS_EVENT -> PlantCardViewHolder2.CareViewHolder(binding as DateBubbleBaseBinding)
            TimelineViewItemType.QUESTION_POST_EVENT -> PlantCardViewHolder2.HistoryViewHolder(binding as DateBubbleBindingBase)
            TimelineViewItemType.NOTE_EVENT -> PlantCardViewHolder2.PhotoViewHolder(binding as DateBubbleBinding)
            TimelineViewItemType.PAGINATION_ITEM -> PlantCardViewHolder2.SummaryViewHolder(binding as EmptyFrameBinding)
        }
    }

    class TimelineDiffCallback : DiffUtil.ItemCallback<TimelineItem>() {

        /**
         * Rows are matched by id, so an item that keeps its id is updated in place instead of
         * being removed and inserted.
         */
        override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem) =
            oldItem.id == newItem.id

        /**
         * Contents are compared with ==, so what counts as changed depends on the equals of
         * TimelineItem's subclasses; any difference triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: TimelineItem, newItem: TimelineItem) =
            oldItem == newItem
    }
}
