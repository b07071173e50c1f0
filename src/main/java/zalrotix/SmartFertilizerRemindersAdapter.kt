/*
 * Renders the fertilizer reminders screen as a mixed list of three row kinds: a heading with a
 * description, one row per plant, and a switch for managing reminders. Lists go through submitList
 * into an AsyncListDiffer keyed by item id. Each item's type ordinal becomes the view type, which
 * onCreateViewHolder maps back to a layout and holder class. Binding casts the item to the class
 * that matches the holder, and user actions go back through the fragment's listener or the small
 * callback objects built during binding.
 */
package zalrotix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.SmartFertilizerRemindersFragment
import greg.io.care_app_android.ui.care.SmartFertilizerRemindersViewItemType
import app.databinding.AbstractTextSwitchBinding
import app.databinding.FertilizerItemBinding
import app.databinding.ImageTextPairBinding
import app.util.applyRoundedCorners

class SmartFertilizerRemindersAdapter(
    val listener: SmartFertilizerRemindersFragment.Listener
) : RecyclerView.Adapter<DetailViewHolder>() {

    /**
     * Private, so submitList is the only way in; currentList drives the count, the view types and
     * binding.
     */
    private val differ = AsyncListDiffer(this, ReminderItemDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is also the view type, so onCreateViewHolder can index
        // SmartFertilizerRemindersViewItemType.values() with it, and the two orderings must match.
        return differ.currentList[position].type.ordinal
    }

    override fun onBindViewHolder(viewHolder: DetailViewHolder, position: Int) {
        val item = differ.currentList[position]

        when (viewHolder) {
            is DetailViewHolder.TipViewHolder -> {
                // The cast depends on the item's type having produced this holder in
                // onCreateViewHolder; a mismatch throws ClassCastException.
                val remindersItem = item as CareListItem.RecommendedRemindersItem
                val binding = viewHolder.binding
                val titleRes = remindersItem.label
                // The icon shows only for the enabled heading; any other label hides it with GONE,
                // which collapses its space.
                if (titleRes == R.string.smart_reminders_enabled) {
                    binding.iconImage.visibility = View.VISIBLE
                } else {
                    binding.iconImage.visibility = View.GONE
                }
                binding.titleText.text = binding.root.context.getString(titleRes)
                val description = binding.root.context.getString(remindersItem.text)
                binding.subtitleText.text = description
            }

            is DetailViewHolder.TimelineViewHolder -> {
                val plantItem = item as CareListItem.PlantItem
                // The add call passes the item's paywall flag as its second argument.
                val onPlantAdded = { plantId: Int, enable: Boolean -> listener.onPlantAdded(plantId, enable) }
                val onPlantRemoved = { plantId: Int -> listener.onPlantRemoved(plantId) }

                val binding = viewHolder.binding
                val context = binding.root.context
                val plant = plantItem.plant
                // A null plant counts as disabled, so such a row shows the add icon.
                val isEnabled = plant != null && plant.hasFertilizerRemindersEnabled

                // Rebinding undoes the progress state that the click handler sets, so after a new
                // list is submitted the row shows the button again with the updated icon.
                binding.loading.visibility = View.GONE
                binding.fertilizerActionButton.visibility = View.VISIBLE
                binding.plantName.text = plant?.name
                binding.plantAvatar.load(plant?.thumbnailUrl) {
                    applyRoundedCorners(binding.root.context)
                }

                // An enabled plant gets the remove icon and a visible chevron; a disabled one gets
                // the add icon and no chevron.
                val iconRes = if (isEnabled) R.drawable.ic_minus_red_circle else R.drawable.ic_plus_grey_white
                binding.fertilizerActionButton.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
                binding.chevron.visibility = if (isEnabled) View.VISIBLE else View.GONE

                binding.fertilizerActionButton.setOnClickListener {
                    // With no plant id the click does nothing, and the button stays visible.
                    val plantId = plantItem.plant?.id ?: return@setOnClickListener
                    // Show progress while the change is applied
                    viewHolder.binding.fertilizerActionButton.visibility = View.GONE
                    viewHolder.binding.loading.visibility = View.VISIBLE
                    // isEnabled was captured at bind time, so the click acts on the state shown
                    // until the row is rebound.
                    if (isEnabled) {
                        onPlantRemoved(plantId)
                    } else {
                        onPlantAdded(plantId, plantItem.isPaywalled)
                    }
                }

                // The chevron and the name get the same kind of handler, built again on every bind
                // with the current enabled state and item.
                for (view in listOf(binding.chevron, binding.plantName)) {
                    view.setOnClickListener(OpenRemindersClickListener(isEnabled, plantItem, FertilizerSelectedLambda(this)))
                }

                // Background shape and divider follow the item's position in its group
                when (plantItem.position.ordinal) {
                    // Ordinals 0 to 3 choose the top, middle, bottom and single-row shapes, and
                    // only top and middle show the divider; any other ordinal sets neither, so a
                    // recycled row keeps its previous background.
                    0 -> {
                        binding.fertilizerContainer.background =
                            ContextCompat.getDrawable(context, R.drawable.gray_rounded_rectangle_top)
                        binding.detailDivider.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.fertilizerContainer.background =
                            ContextCompat.getDrawable(context, R.drawable.gray_rounded_rectangle_middle)
                        binding.detailDivider.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.fertilizerContainer.background =
                            ContextCompat.getDrawable(context, R.drawable.gray_rounded_rectangle_bottom)
                        binding.detailDivider.visibility = View.GONE
                    }
                    3 -> {
                        binding.fertilizerContainer.background =
                            ContextCompat.getDrawable(context, R.drawable.gray_rounded_rectangle_top_single)
                        binding.detailDivider.visibility = View.GONE
                    }
                }
            }

            is DetailViewHolder.PlaceholderViewHolder -> {
                val manageItem = item as CareListItem.ManageRemindersItem
                val onChange = BooleanToggleLambda(this)
                val onReload = ReloadAction(this)

                val binding = viewHolder.binding
                // Turned on, the recommended plants get reminders (or the paywall opens); turned off,
                // every plant's reminders go off.
                binding.toggle.setOnClickListener {
                    // The branch uses isEnabled as it was at bind time: a disabled switch calls
                    // the toggle callback with the paywall flag, and an enabled one runs the
                    // reload action.
                    if (!manageItem.isEnabled) onChange(manageItem.isPaywalled) else onReload()
                }
                // A click listener, unlike a checked-change listener, does not fire when isChecked
                // is set in code, so this line starts no action.
                binding.toggle.isChecked = manageItem.isEnabled
                val label = binding.root.resources.getString(manageItem.text)
                binding.label.text = label
            }
        }
    }

    /**
     * AsyncListDiffer computes the diff off the main thread and then applies the update to this
     * adapter.
     */
    fun submitList(list: List<CareListItem>) = differ.submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The when covers all three enum values, so every view type produces a holder, each
        // inflated from that value's layoutId.
        return when (SmartFertilizerRemindersViewItemType.values()[viewType]) {
            SmartFertilizerRemindersViewItemType.PLANT -> {
                val binding = DataBindingUtil.inflate<FertilizerItemBinding>(
                    inflater, SmartFertilizerRemindersViewItemType.PLANT.layoutId, parent, false
                )
                DetailViewHolder.TimelineViewHolder(binding)
            }
            SmartFertilizerRemindersViewItemType.RECOMMENDED_REMINDERS_VERBIAGE -> {
                val binding = DataBindingUtil.inflate<ImageTextPairBinding>(
                    inflater, SmartFertilizerRemindersViewItemType.RECOMMENDED_REMINDERS_VERBIAGE.layoutId, parent, false
                )
                DetailViewHolder.TipViewHolder(binding)
            }
            SmartFertilizerRemindersViewItemType.MANAGE_REMINDERS -> {
                val binding = DataBindingUtil.inflate<AbstractTextSwitchBinding>(
                    inflater, SmartFertilizerRemindersViewItemType.MANAGE_REMINDERS.layoutId, parent, false
                )
                DetailViewHolder.PlaceholderViewHolder(binding)
            }
        }
    }
}
