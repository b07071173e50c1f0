/*
 * Recognition kinds, each tied to the string resource of its display label.
 */
package greg.io.care_app_android.ui.plantvision

import androidx.annotation.StringRes
import greg.io.care_app_android.R

internal enum class RecognitionTypes(@StringRes val label: Int) {
    PLANT(R.string.plant),
    POT(R.string.pot),
    FLOWERPOT(R.string.flower_pot)
}
