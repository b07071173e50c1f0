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

/**
 * Binds a timeline list to view holders by item type and sends row clicks to the listener given
 * here.
 */
class TimelineAdapter(val listener: PlantActionCallbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the current list and posts list updates to this adapter; count, view type and binding
     * all read from its currentList.
     */
    private val differ = AsyncListDiffer(this, TimelineDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The view type is the enum ordinal, which onCreateViewHolder turns back into a
     * TimelineViewItemType.
     */
    override fun getItemViewType(position: Int) = differ.currentList[position].viewType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built in onCreateViewHolder is a PlantCardViewHolder2, so this cast holds
        // for holders from this adapter.
        val viewHolder = holder as PlantCardViewHolder2
        val item = differ.currentList[position]

        when (viewHolder) {
            is PlantCardViewHolder2.DateHeaderViewHolder -> {
                // The cast relies on the item's viewType matching its class; a mismatched item
                // throws ClassCastException.
                val dateHeader = item as TimelineItem.DateHeaderItem
                viewHolder.bindings.label.text = dateHeader.dateLabel
            }
            is PlantCardViewHolder2.TrackedProgressEventViewHolder -> {
                val event = item as TimelineItem.TrackedProgressEventItem
                val bindings = viewHolder.bindings
                val details = event.entryDetails
                bindings.dateBubble.bind(event.date, details?.bubbleTitle, details?.bubbleSubtitle)
                bindings.title.text = details?.title
                bindings.icon.load(event.iconRes)
                // Visibility is set on both branches because holders are recycled and would
                // otherwise keep the photo state of an earlier row.
                if (!details?.imageUrl.isNullOrEmpty()) {
                    bindings.photo.visibility = View.VISIBLE
                    bindings.photo.load(details?.imageUrl) {
                        applyRoundedCorners(bindings.root.context)
                    }
                } else {
                    bindings.photo.visibility = View.GONE
                }
            }
            is PlantCardViewHolder2.ActionEventViewHolder -> {
                val event = item as TimelineItem.ActionEventItem
                // A fresh forwarding callback is made on each bind; it calls
                // listener.onSizeChanged.
                val undoCallback = ForwardIntPairCallback(this)
                val bindings = viewHolder.bindings
                val details = event.entryDetails
                bindings.dateBubble.bind(event.date, details?.bubbleTitle, details?.bubbleSubtitle)
                bindings.title.text = details?.title
                val entryId = details?.entryId
                // The undo button appears only when there are details and an entry id; otherwise
                // it is hidden so a recycled row shows no stale button.
                if (details != null && entryId != null) {
                    bindings.undoButton.visibility = View.VISIBLE
                    // The undo message depends on which action the entry records
                    val undoMessage = when (details.title) {
                        "Watered" -> R.string.undo_watering_action
                        "Snoozed" -> R.string.undo_snoozed_action
                        else -> R.string.undo_fertilizing_action
                    }
                    // The id goes to the listener as an Int.
                    val id = entryId.toInt()
                    // A click sends the undo message resource id first and the entry id second.
                    bindings.undoButton.setOnClickListener { undoCallback(undoMessage, id) }
                } else {
                    bindings.undoButton.visibility = View.GONE
                }
                bindings.icon.load(event.iconRes)
            }
            is PlantCardViewHolder2.QuestionPostEventViewHolder -> {
                val event = item as TimelineItem.QuestionPostEventItem
                val bindings = viewHolder.bindings
                val details = event.entryDetails
                bindings.dateBubble.bind(event.date, details?.bubbleTitle, details?.bubbleSubtitle)
                bindings.title.text = details?.title
                bindings.icon.load(event.iconRes)
                details?.description?.let { bindings.questionText.text = it }
                if (!details?.imageUrl.isNullOrEmpty()) {
                    bindings.photo.visibility = View.VISIBLE
                    bindings.photo.load(details?.imageUrl) {
                        applyRoundedCorners(bindings.root.context)
                    }
                } else {
                    bindings.photo.visibility = View.GONE
                }
            }
            is PlantCardViewHolder2.NoteEventViewHolder -> {
                val note = item as TimelineItem.NoteEventItem
                val noteCallback = ForwardPlantNoteCallback(this)
                val bindings = viewHolder.bindings
                val details = note.entryDetails
                // Note items are read without null checks, so their entryDetails are taken as
                // always present.
                bindings.dateBubble.bind(note.date, details.bubbleTitle, details.bubbleSubtitle)
                bindings.title.text = details.title
                bindings.noteText.text = details.description
                // A click on the card passes the plant id and the note id, in that order.
                bindings.noteCard.setOnClickListener { noteCallback(note.plantId, note.plantNoteId) }
            }
            is PlantCardViewHolder2.NewPlantEventViewHolder -> {
                val event = item as TimelineItem.NewPlantEventItem
                val bindings = viewHolder.bindings
                val details = event.entryDetails
                bindings.dateBubble.bind(event.date, details?.bubbleTitle, details?.bubbleSubtitle)
                val root = bindings.root
                // The title comes from the plant name in a format string, not from details.title.
                bindings.title.text = root.resources.getString(R.string.added_plant_name, event.plantName)
                bindings.icon.load(event.iconRes)
                if (!details?.imageUrl.isNullOrEmpty()) {
                    bindings.photo.visibility = View.VISIBLE
                    bindings.photo.load(details?.imageUrl) {
                        applyRoundedCorners(root.context)
                    }
                } else {
                    bindings.photo.visibility = View.GONE
                }
            }
            is PlantCardViewHolder2.PlantJourneyViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        val modelType = TimelineViewItemType.values()[viewType]
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            modelType.layoutId,
            parent,
            false
        )

        // Each cast must match the binding class produced by that type's layoutId, or it throws
        // ClassCastException.
        return when (modelType) {
            TimelineViewItemType.PLANT_JOURNEY -> PlantCardViewHolder2.PlantJourneyViewHolder(binding as PlaceholderBinding)
            TimelineViewItemType.DATE_SPACER_ITEM -> PlantCardViewHolder2.DateSpacerViewHolder(binding as DateBindingBase)
            TimelineViewItemType.DATE_HEADER_CARD -> PlantCardViewHolder2.DateHeaderViewHolder(binding as TextRowBinding)
            TimelineViewItemType.NEW_PLANT_EVENT -> PlantCardViewHolder2.NewPlantEventViewHolder(binding as DateBubbleBaseBinding)
            TimelineViewItemType.WATER_SNOOZE_EVENT -> PlantCardViewHolder2.ActionEventViewHolder(binding as AvatarRowBinding)
            TimelineViewItemType.TRACKED_PROGRESS_EVENT -> PlantCardViewHolder2.TrackedProgressEventViewHolder(binding as DateBubbleBaseBinding)
            TimelineViewItemType.QUESTION_POST_EVENT -> PlantCardViewHolder2.QuestionPostEventViewHolder(binding as DateBubbleBindingBase)
            TimelineViewItemType.NOTE_EVENT -> PlantCardViewHolder2.NoteEventViewHolder(binding as DateBubbleBinding)
            TimelineViewItemType.PAGINATION_ITEM -> PlantCardViewHolder2.PaginationViewHolder(binding as EmptyFrameBinding)
        }
    }

    /**
     * Rows are matched by id; a matched row is redrawn only when equals reports a change.
     */
    class TimelineDiffCallback : DiffUtil.ItemCallback<TimelineItem>() {

        override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TimelineItem, newItem: TimelineItem) =
            oldItem == newItem
    }
}
