/*
 * Sealed RecyclerView view holder for survey rows; each subtype passes its view binding up, and
 * the binding's root becomes the holder's item view.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SurveyOptionsBinding
import app.viewbinding.ViewBindingHolder

sealed class SurveyViewHolder(
    holder: ViewBindingHolder
) : RecyclerView.ViewHolder(holder.root) {

    /*
        Survey options ViewHolder
     */

    class SurveyOptionsViewHolder(
        val binding: SurveyOptionsBinding,
    ) : SurveyViewHolder(binding) {

        companion object {

            @Suppress("unused")
            val viewType = 0

        }

    }

}
