/*
 * Handles a click whose meaning depends on viewType, casting the loosely typed constructor
 * arguments to what each branch needs. For 0, item is a plant row, remindersEmpty an (Int, Any?)
 * callback and holder a timeline holder. Any other value treats item as a post holder,
 * remindersEmpty as a String id and holder as a (String) callback. Each branch calls action when
 * enabled, otherwise the other callback, and swaps visible content for a progress indicator.
 */
package zalrotix

import android.view.View
import app.navigation2.FeedItemViewHolder
import java.io.Serializable

class ActionClickListener(
    private val item: Any,
    private val enabled: Boolean,
    private val action: (Any) -> Unit,
    private val remindersEmpty: Serializable,
    private val holder: Any,
    private val viewType: Int,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (viewType) {
            0 -> {
                item as CareListItem.PlantItem
                val onEnablePressed = remindersEmpty as (Int, Any?) -> Unit
                holder as DetailViewHolder.TimelineViewHolder
                item.plant?.let {
                    val id = it.id
                    // A null plant skips both the callback and the loading state, so the button
                    // stays visible.
                    if (enabled) action(id) else onEnablePressed(id, item.isPaywalled)
                    holder.binding.apply {
                        loading.setVisibility(View.VISIBLE)
                        fertilizerActionButton.setVisibility(View.INVISIBLE)
                    }
                }
            }
            else -> {
                item as FeedItemViewHolder.PostContentViewHolder
                val id = remindersEmpty as String
                val onLikeClick = holder as (String) -> Unit
                item.binding.apply {
                    subtitleText.setVisibility(View.INVISIBLE)
                    progressBar.setVisibility(View.VISIBLE)
                }

                // Here the progress bar is shown before the callback runs, and it is shown even if
                // the callback throws.
                if (enabled) action(id) else onLikeClick(id)
            }
        }
    }
}
