/*
 * Turns taps on many kinds of rows and buttons into calls on a handler, picking the branch by an
 * integer kind set at construction. In onClick the two untyped slots are cast back to the item and
 * handler types that branch expects, and most branches just forward one field of the item. A few
 * branches do more: one opens a date picker for the last watering date, and others switch view
 * visibility on the tapped holder around reporting the choice.
 */
package zalrotix

import android.app.DatePickerDialog
import android.view.View
import app.banner.BannerItem
import app.community.PostItem
import app.editplant.EditPlantOptionItem
import app.editplant.LastWateredDateSetListener
import app.garden.GardenItem
import app.goals.GoalTypeAdapter
import app.iap.adapter.PlanItem
import app.model.GoalType
import app.oasis.FriendViewItem
import app.options.ChipItem
import app.iap.adapter.OptionItem
import app.plantcard.CareViewHolder
import app.plantcard.PlantCardItem
import app.plants.PlantItem
import app.referral.ReferralSourceItem
import app.referral.ReferralSourceListItem
import app.util.toLocalDate
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.plantcard.TipViewItem
import greg.io.care_app_android.ui.plantvision.PlantvisionItem
import greg.io.care_app_android.ui.scans.PlantScanInfo
import greg.io.models.plant.PlantDto
import greg.io.models.plant.SpeciesInfoItem
import java.time.Instant

/**
 * Click listener shared by many screens; [kind] selects the action and
 * how [first] and [second] are read.
 */
@Suppress("UNCHECKED_CAST")
class ViewClickListener(val kind: Int, val first: Any, val second: Any) : View.OnClickListener {

    /**
     * Stores item in first and callback in second, which only fits kinds that read the item first
     * and a one-argument handler second. Kinds 3, 4, 12, 14 and 16 hold other shapes and need the
     * primary constructor.
     */
    constructor(callback: (Any?) -> Unit, item: Comparable<*>, kind: Int) : this(kind, item, callback)

    /**
     * A slot whose type does not match its kind throws ClassCastException when the view is tapped,
     * not when the listener is built.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val item = first as PlantListItem.Plant
                val onClick = second as (Any?) -> Unit
                val plantId = item.plantId
                // A plant row with a null id ignores the tap.
                if (plantId != null) {
                    onClick(plantId)
                }
            }
            1 -> {
                val onClick = second as (Any?) -> Unit
                val item = first as OptionItem.Option
                onClick(item.value)
            }
            2 -> {
                val onClick = second as (Any?) -> Unit
                val item = first as ChipItem.Chip
                onClick(item.value)
            }
            3 -> {
                val fragment = first as EditPlantFragment
                val plant = second as PlantDto
                // With no stored watering time the picker starts on today's date.
                val lastWateredAt = plant.lastWateredAt ?: Instant.now()
                // For a March date monthValue is 3, so the picker receives 2.
                val date = toLocalDate(lastWateredAt)
                val listener = LastWateredDateSetListener(fragment)
                // DatePickerDialog expects a zero-based month.
                val dialog = DatePickerDialog(
                    fragment.requireContext(),
                    listener,
                    date.year,
                    date.monthValue - 1,
                    date.dayOfMonth
                )
                // Watering can't be logged in the future.
                dialog.datePicker.maxDate = System.currentTimeMillis()
                dialog.show()
            }
            4 -> {
                val onClick = first as (Any?, Any?) -> Unit
                val item = second as EditPlantOptionItem.Option
                // Passes the option's key and value as two arguments, which is why this kind keeps
                // the handler in first and the option in second.
                onClick(item.key, item.value)
            }
            5 -> {
                val onClick = second as (Any?) -> Unit
                val item = first as PlantItem.Plant
                onClick(item.plantId)
            }
            6 -> {
                val onPostClick = second as (Any?) -> Unit
                val item = first as PostItem.Post
                onPostClick(item.postId)
            }
            7 -> {
                val onSelect = second as (Any?) -> Unit
                val item = first as PlanItem.Plan
                onSelect(item.productId)
            }
            8 -> {
                val holder = first as GoalTypeAdapter.GoalTypeViewHolder
                val onGoalTypeSelected = second as (Any?) -> Unit
                val binding = holder.binding
                // Only the balanced option's views switch from default to selected, and the
                // reported goal is always BALANCED whatever row was tapped.
                binding.balancedDefault.visibility = View.INVISIBLE
                binding.balancedSelected.visibility = View.VISIBLE
                onGoalTypeSelected(GoalType.BALANCED)
            }
            9 -> {
                val item = first as FriendViewItem.Friend
                val onAvatarClick = second as (Any?) -> Unit
                val userId = item.userId
                // A friend with no user id ignores the tap, just as the referral options below do
                // when they have no source.
                if (userId != null) {
                    onAvatarClick(userId)
                }
            }
            10 -> {
                val item = first as ReferralSourceItem.Option
                val onReferralSourceOptionClicked = second as (Any?) -> Unit
                val source = item.source
                if (source != null) {
                    onReferralSourceOptionClicked(source)
                }
            }
            11 -> {
                val item = first as ReferralSourceListItem.Option
                val onReferralSourceOptionClicked = second as (Any?) -> Unit
                val source = item.source
                // Follows the same rule as kind 10, applied to the list option type: with no
                // source there is no call.
                if (source != null) {
                    onReferralSourceOptionClicked(source)
                }
            }
            12 -> {
                val onAskPostCtaClick = first as (Any?, Any?) -> Unit
                val item = second as PlantCardItem.CommunitySection
                // The tag name is null when the section or its tag is missing, and the handler
                // still receives the title.
                onAskPostCtaClick(item.title, item.section?.tag?.name)
            }
            13 -> {
                val onAddSpecies = second as (Any?) -> Unit
                val item = first as PlantCardItem.AddSpecies
                onAddSpecies(item.species)
            }
            14 -> {
                val onThumbsDown = first as () -> Unit
                val holder = second as CareViewHolder.FeedbackViewHolder
                // The thumbs-down handler runs first, and then the buttons are hidden in favour of
                // the thanks message, so a second tap on them is not possible.
                onThumbsDown()
                val binding = holder.binding
                binding.feedbackButtons.visibility = View.GONE
                binding.feedbackThanks.visibility = View.VISIBLE
            }
            15 -> {
                val onTipTap = second as (Any?) -> Unit
                val item = first as TipViewItem
                onTipTap(item.id)
            }
            16 -> {
                val item = first as PlantvisionItem.Scan
                val onScanTapped = second as (Any?, Any?, Any?) -> Unit
                val scannedPlant = item.scannedPlant
                val species = scannedPlant.species
                // A scan without an identified species ignores the tap.
                if (species != null) {
                    // Sends the species id, a PlantScanInfo built from the scan, and whether the
                    // plant was added, where a null isAdded counts as false. The !! on imageUrl
                    // and on the image's mediaId throw NullPointerException when either is
                    // missing.
                    onScanTapped(
                        species.id,
                        PlantScanInfo(
                            scannedPlant.scanId.toString(),
                            scannedPlant.imageUrl!!,
                            scannedPlant.latitude.toString(),
                            scannedPlant.longitude.toString(),
                            scannedPlant.image?.mediaId!!,
                            scannedPlant.speciesIds,
                            scannedPlant.confidences
                        ),
                        scannedPlant.isAdded == true
                    )
                }
            }
            17 -> {
                val speciesInfo = first as SpeciesInfoItem
                val onMoreInfoTapped = second as (Any?) -> Unit
                val speciesId = speciesInfo.speciesId
                // With no species id there is no call.
                if (speciesId != null) {
                    onMoreInfoTapped(speciesId)
                }
            }
            18 -> {
                val onPlantClick = second as (Any?) -> Unit
                val item = first as GardenItem.Plant
                onPlantClick(item.plantId)
            }
            else -> {
                // Every kind outside 0 to 18 lands here and is read as a banner call to action.
                val onCtaTap = second as (Any?) -> Unit
                val item = first as BannerItem.Cta
                onCtaTap(item.action)
            }
        }
    }
}
