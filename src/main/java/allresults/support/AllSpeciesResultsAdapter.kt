/*
 * Adapts a list of ResultsViewItem entries to RecyclerView rows of four kinds: headers, scan
 * results, search results and empty-search placeholders. submitList hands the list to an
 * AsyncListDiffer, which diffs it with SpeciesItemDiffCallback and dispatches the changes to this
 * adapter, so item count, view types and binding all read differ.currentList. Each row's view type
 * is the ordinal of its item type, which onCreateViewHolder turns back into an enum constant to
 * pick a layout and holder; onBindViewHolder then branches on the holder class. Button and row
 * taps are forwarded to the ItemActionListener.
 */
package allresults.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseBinding
import app.databinding.PlantImageBaseBinding
import app.databinding.ScanResultBinding
import app.databinding.TextBindingBase
import app.util.applyRoundedCorners
import app.util.bindImage
import coil.imageLoader
import coil.request.ImageRequest
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantvision.allresults.AllSpeciesResultsViewItemType
import kotlin.math.roundToInt

class AllSpeciesResultsAdapter(private val listener: ItemActionListener) :
    RecyclerView.Adapter<ResultsViewHolder>() {
    /**
     * The differ owns the displayed list, so positions passed to the methods below index into its
     * currentList, not into a newer list that may still be diffing.
     */
    private val differ = AsyncListDiffer(
        this, SpeciesItemDiffCallback()
    )

    /**
     * A later call supersedes an earlier one that is still being diffed, and rows change only once
     * the differ dispatches its result.
     */
    fun submitList(list: List<ResultsViewItem>) = differ.submitList(list)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder decodes this ordinal with values()[viewType], so both sides stay
        // consistent because they use the same enum.
        return differ.currentList[position].type.ordinal
    }

    override fun onBindViewHolder(holder: ResultsViewHolder, position: Int) {

        val item = differ.currentList[position]

        if (holder is ResultsViewHolder.HeaderViewHolder) {
            // The cast relies on this item having produced the HEADER view type; an item whose
            // type does not match its class would throw ClassCastException here.
            val viewItem = item as ResultsViewItem.HeaderItem
            val binding = holder.binding
            val title = viewItem.title
            binding.titleText.text = title
        } else if (holder is ResultsViewHolder.ResultViewHolder) {
            val viewItem = item as ResultsViewItem.ResultItem
            val result = viewItem.species
            val confidence = viewItem.confidence

            // Listeners are reassigned on every bind, so a recycled row never keeps the callbacks
            // of the item it showed before.
            val confirmAction: (Int, String, String?) -> Unit = { speciesId, name, imageUrl ->
                listener.onItemAction(speciesId, name, imageUrl)
            }

            val openSpeciesCard: (Int) -> Unit = { speciesId ->
                listener.onSpeciesClicked(speciesId)
            }

            val binding = holder.binding
            val resources = binding.root.context.resources

            val speciesInfo = result.speciesInfo
            // Missing common or scientific names fall back to localized placeholder strings, so
            // the row is never left blank.
            val name = speciesInfo.name ?: resources.getString(R.string.unknown_species)
            binding.subtitleText.text = name

            val genus = speciesInfo.scientificName ?: resources.getString(R.string.unknown_genus)
            binding.bodyText.text = genus

            // For a confidence of 0.876 the value is 87.6, which rounds to 88 and is formatted
            // through x_percent.
            val percent = resources.getString(R.string.x_percent, (confidence * 100.0).roundToInt().toString())
            binding.badgeText.text = percent

            val mainPlantImage = binding.closeIcon
            val topPlantImage = binding.titleIcon
            val bottomPlantImage = binding.actionIcon

            // A null photo list becomes empty, and getOrNull turns each missing index into null,
            // so a species with one photo gives bindImage a URL for the main image and null for
            // the other two.
            val speciesImageUrls = speciesInfo.photos.orEmpty()

            bindImage(speciesImageUrls.getOrNull(0), mainPlantImage, false)
            bindImage(speciesImageUrls.getOrNull(1), topPlantImage, false)
            bindImage(speciesImageUrls.getOrNull(2), bottomPlantImage, false)

            // This is my plant (the app's branch of app/clicklisteners/ActionClickListener, kind 1):
            // no callback fires without an id.
            binding.secondaryButton.setOnClickListener {
                // The confirmed name uses the same fallback as the subtitle, and the image is the
                // first photo, or null when there is none.
                speciesInfo.id?.let { speciesId ->
                    confirmAction(speciesId, speciesInfo.name ?: resources.getString(R.string.unknown_species), speciesImageUrls.getOrNull(0))
                }
            }

            // More info (zalrotix/ViewClickListener, kind 17)
            binding.primaryButton.setOnClickListener { speciesInfo.id?.let(openSpeciesCard) }
        } else if (holder is ResultsViewHolder.SearchViewHolder) {

            val viewItem = item as ResultsViewItem.SearchItem

            val confirmAction: (Int, String, String?) -> Unit = { speciesId, name, imageUrl ->
                listener.onItemAction(speciesId, name, imageUrl)
            }

            // Null links are dropped and never reach the listener.
            val openLink: (String?) -> Unit = {
                if (it != null) {
                    listener.onLinkClicked(it)
                }
            }

            val binding = holder.binding
            val speciesInfo = viewItem.species

            binding.secondaryLabel.text = speciesInfo.primaryName
            binding.primaryLabel.text = speciesInfo.scientificName

            // Coil loads the thumbnail into badgeView asynchronously and shows ic_priority until
            // it arrives; the rounded-corner options are added to the same builder before build().
            with(binding.badgeView) {
                val imageLoader = context.imageLoader
                val request = ImageRequest.Builder(context).apply {
                    data(speciesInfo.thumbnailUrl)
                    target(this@with)
                    placeholder(R.drawable.ic_priority)
                    applyRoundedCorners(binding.root.context)
                }
                imageLoader.enqueue(request.build())
            }

            // zalrotix/SwitchClickListener, kind 14
            holder.itemView.setOnClickListener {
                // A tap anywhere on the search row confirms that species with its primary name and
                // primary photo.
                confirmAction(speciesInfo.id, speciesInfo.primaryName, speciesInfo.primaryPhotoUrl)
            }

            binding.iconView.setOnClickListener { openLink(speciesInfo.url) }
        } else if (holder is ResultsViewHolder.EmptySearchViewHolder) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The when covers every constant, and each branch inflates the layout stored on its
        // constant with the binding class that the matching holder, and so onBindViewHolder,
        // expects.
        return when (val type = AllSpeciesResultsViewItemType.values()[viewType]) {
            AllSpeciesResultsViewItemType.HEADER -> {
                val binding =
                    DataBindingUtil.inflate<TextBindingBase>(inflater, type.layoutId, parent, false)
                ResultsViewHolder.HeaderViewHolder(binding)
            }

            AllSpeciesResultsViewItemType.RESULT -> {
                val binding =
                    DataBindingUtil.inflate<ScanResultBinding>(
                        inflater, type.layoutId, parent, false
                    )
                ResultsViewHolder.ResultViewHolder(binding)
            }

            AllSpeciesResultsViewItemType.EMPTY_SEARCH -> {
                val binding =
                    DataBindingUtil.inflate<BaseBinding>(inflater, type.layoutId, parent, false)
                ResultsViewHolder.EmptySearchViewHolder(binding)
            }

            AllSpeciesResultsViewItemType.SEARCH_RESULT -> {
                val binding =
                    DataBindingUtil.inflate<PlantImageBaseBinding>(
                        inflater, type.layoutId, parent, false
                    )
                ResultsViewHolder.SearchViewHolder(binding)
            }
        }
    }
}
