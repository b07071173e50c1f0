/*
 * Base view holder that takes a view binding's root as its item view, plus one footer subclass
 * keeping its typed binding.
 */
package zalrotix

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.PageIndicatorBindingBase

abstract class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class FooterViewHolder(
        val binding: PageIndicatorBindingBase
    ) : BindingViewHolder(binding)
}
