/*
 * Defines the view holder types for the compose suggestion list as a sealed hierarchy, so the
 * adapter can match on them exhaustively. Two holders wrap the hashtag item binding, and one wraps
 * the no-users binding.
 */
package app.community.compose

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.HashtagItemBindingBase
import app.databinding.NoUsersMentionsBinding

sealed class ComposeViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    class PrimaryViewHolder(
        val binding: HashtagItemBindingBase
    ) :
        ComposeViewHolder(binding) {
        companion object {
            const val viewType = 0
        }
    }

    class SecondaryViewHolder(
        val binding: HashtagItemBindingBase
    ) :
        ComposeViewHolder(binding) {
        companion object {
            const val viewType = 0
        }
    }

    /**
     * Unlike the other two holders, this one declares no `viewType` constant.
     */
    class TertiaryViewHolder(
        val binding: NoUsersMentionsBinding
    ) :
        ComposeViewHolder(binding)
}
