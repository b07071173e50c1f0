package app.editplant.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/** Edit plant's arguments, under the keys its callers put: the plant's id and whether the plant card opened it. */
data class EditPlantFragmentArgs(val plant: Int, val fromPlantCard: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditPlantFragmentArgs(bundle.getInt("plant"), bundle.getBoolean("fromPlantCard"))
    }
}
