/*
 * Holds one view-holder class per row kind, each built on the binding whose root it shows; the
 * adapter picks one by view type and writes data through the exposed binding.
 */
package notifications.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.EmptyFrameBinding
import app.databinding.SingleTextBinding2
import app.databinding.CardActionBinding
import app.databinding.ViewBaseBinding2

sealed class NotificationViewHolder(
        binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    class NotificationItemViewHolder(val binding: CardActionBinding) : NotificationViewHolder(binding) {

        companion object {
            const val VIEW_TYPE: Int = 0
        }

    }

    class HeaderViewHolder(val binding: SingleTextBinding2) : NotificationViewHolder(binding)

    /**
     * Pagination and empty holders keep no binding reference because the adapter binds nothing to
     * them.
     */
    class PaginationViewHolder(binding: EmptyFrameBinding) : NotificationViewHolder(binding)

    class EmptyViewHolder(binding: ViewBaseBinding2) : NotificationViewHolder(binding)

}
