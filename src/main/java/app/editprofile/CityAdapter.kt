/*
 * Shows a list of cities in a RecyclerView. An AsyncListDiffer holds the current CityListItem list
 * and diffs updates with CityDiffCallback. Each item's type ordinal serves as its view type. Every
 * row shows name, state and photo and reports a tap through CityClickHandler to the listener.
 */
package app.editprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoRowBinding
import app.util.applyDefaultAvatar
import coil.load
import greg.io.care_app_android.ui.editprofile.CityViewItemType

class CityAdapter(
    listener: CityListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    val listener: CityListener = listener

    val differ: AsyncListDiffer<CityListItem> = AsyncListDiffer(this, CityDiffCallback())

    override fun getItemCount() = differ.currentList.size

    /**
     * The enum ordinal becomes the view type, and onCreateViewHolder maps it back through
     * values(); for example CITY at ordinal 0 comes back as values()[0].
     */
    override fun getItemViewType(position: Int) = differ.currentList[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (CityViewItemType.values()[viewType]) {
            CityViewItemType.CITY -> DataBindingUtil.inflate<InfoRowBinding>(inflater, CityViewItemType.CITY.layoutId, parent, false).let { BaseViewHolder.ViewBindingHolder(it) }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        val item = differ.currentList[position]
        when (holder) {
            is BaseViewHolder.ViewBindingHolder -> (item as CityListItem.CityItem).let { city ->
                val onCityClick = CityClickHandler(this@CityAdapter)
                val binding = holder.binding
                binding.labelText.text = city.cityName
                binding.valueText.text = city.state
                // The image request falls back to the default avatar.
                binding.iconImage.load(city.photoUrl) {
                    applyDefaultAvatar()
                }
                holder.itemView.setOnClickListener {
                    // Passes the row's City model, not the list item, to the listener.
                    onCityClick(city.city)
                }
            }
        }
    }
}
