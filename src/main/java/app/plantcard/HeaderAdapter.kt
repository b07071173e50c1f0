/*
 * Shows header items from an AsyncListDiffer, each with a hero photo, gallery clicks and a Lottie
 * animation picked by the item's tamagotchi kind. onBindViewHolder takes the item from the
 * differ's current list and hands it, with galleryClickListener, to bind.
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
import coil.load
import app.databinding.LottieImageBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.HeaderViewItem
import app.util.resolveUrlForView
import app.cyvato.NotificationKind

class HeaderAdapter : RecyclerView.Adapter<HeaderViewHolder>() {

  /**
   * Diffs submitted lists off the main thread with HeaderDiffCallback. Its currentList is what
   * both the item count and binding read.
   */
  val differ = AsyncListDiffer(this, HeaderDiffCallback())
  /**
   * Must be assigned before the first bind, or reading it in onBindViewHolder throws.
   */
  lateinit var galleryClickListener: () -> Unit

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): HeaderViewHolder {
    // The cast assumes the header layout produces a LottieImageBinding; any other binding fails
    // with ClassCastException.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      LayoutInflater.from(parent.context),
      R.layout.plant_card_header_view_item,
      parent,
      false
    ) as LottieImageBinding
    return HeaderViewHolder(binding)
  }

  override fun onBindViewHolder(
    viewHolder: HeaderViewHolder,
    position: Int
  ) {
    val headerItem = differ.currentList[position]
    bind(viewHolder, headerItem, galleryClickListener)
  }

  override fun getItemCount(): Int {
    return differ.currentList.count()
  }

  private fun bind(
    holder: HeaderViewHolder,
    headerItem: HeaderViewItem,
    galleryActionClickListener: () -> Unit
  ) {
    with(holder.binding) {
      when {

        // Until the image view has a settled layout, loading is handed to a
        // HeroImageLayoutListener added to it. Otherwise the photo URL, resolved against the view,
        // loads at once with a crossfade and a gray placeholder.
        shapeImage.isLaidOut.not() || shapeImage.isLayoutRequested -> {
          val heroListener = HeroImageLayoutListener(holder, headerItem)
          shapeImage.addOnLayoutChangeListener(heroListener)
        }

        else -> shapeImage.load(resolveUrlForView(shapeImage, headerItem.photo).toString()) {
          crossfade(true)
          placeholder(R.drawable.gray_plant_picture_rounded_rectangle)
        }
      }

      // The photo and the image view both trigger the gallery action.
      listOf(shapeImage, image).forEach { interactiveView ->
        interactiveView.setOnClickListener { galleryActionClickListener() }
      }

      // Each listed kind picks an asset folder and a JSON file under the same prefix. Any other
      // value, null included, falls back to the all_good assets.
      when (headerItem.tamagotchi) {
        NotificationKind.PERFECT -> {
          animation.imageAssetsFolder = "all_good/images"
          animation.setAnimation("all_good/data.json")
        }

        NotificationKind.LIGHT -> {
          animation.imageAssetsFolder = "needs_light/images"
          animation.setAnimation("needs_light/data.json")
        }

        NotificationKind.IDENTIFY_SPECIES -> {
          animation.imageAssetsFolder = "needs_species/images"
          animation.setAnimation("needs_species/data.json")
        }

        NotificationKind.SUBSCRIBE -> {
          animation.imageAssetsFolder = "free_locked/images"
          animation.setAnimation("free_locked/data.json")
        }

        NotificationKind.WATER -> {
          animation.imageAssetsFolder = "needs_water/images"
          animation.setAnimation("needs_water/data.json")
        }

        NotificationKind.POST_WATER -> {
          animation.imageAssetsFolder = "post_water/images"
          animation.setAnimation("post_water/data.json")
        }

        NotificationKind.POST_SNOOZE -> {
          animation.imageAssetsFolder = "post_snooze/images"
          animation.setAnimation("post_snooze/data.json")
        }

        else -> {
          animation.imageAssetsFolder = "all_good/images"
          animation.setAnimation("all_good/data.json")
        }
      }

      // Null hides the animation, so the fallback assets set for null are not shown. Any kind
      // makes it visible and starts playback.
      when (headerItem.tamagotchi) {
        null -> animation.visibility = View.GONE
        else -> {
          animation.visibility = View.VISIBLE
          animation.playAnimation()
        }
      }
    }
  }

  /**
   * Items match by id, and a matched item is rebound only when equality reports a change.
   */
  class HeaderDiffCallback : DiffUtil.ItemCallback<HeaderViewItem>() {
    override fun areContentsTheSame(
      oldItem: HeaderViewItem,
      newItem: HeaderViewItem
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
      oldItem: HeaderViewItem,
      newItem: HeaderViewItem
    ): Boolean = oldItem.id == newItem.id
  }

}
