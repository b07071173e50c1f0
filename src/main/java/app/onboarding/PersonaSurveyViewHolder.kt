/*
 * Holds the two row kinds of the persona survey list, a header and an option, each exposing its
 * binding.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SurveyOptionBase
import app.databinding.TitleSubtitleBaseBinding

/**
 * Sealed, so a when over holders covers both kinds.
 */
sealed class PersonaSurveyViewHolder(binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class HeaderViewHolder(val binding: TitleSubtitleBaseBinding) : PersonaSurveyViewHolder(binding)

    class OptionViewHolder(val binding: SurveyOptionBase) : PersonaSurveyViewHolder(binding)
}
