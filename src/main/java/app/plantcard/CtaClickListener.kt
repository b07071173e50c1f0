package app.plantcard

import android.view.View

class CtaClickListener(private val id: Int, private val onCtaClick: (String) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        // id selects which CTA entry point is reported
        when (id) {
            // Only id 0 reports water level; every other id reports indoor sunlight.
            0 -> onCtaClick("plant_card_water_level")
            else -> onCtaClick("plant_card_indoor_sunlight")
        }
    }
}
