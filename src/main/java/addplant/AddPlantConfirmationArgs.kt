/*
 * Rebuilds the confirmation dialog's arguments from its navigation Bundle.
 */
package addplant

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the add-to-care-schedule confirmation (OpenAddPlantConfirmation's keys). */
data class AddPlantConfirmationArgs(val name: String, val url: String?, val scanId: String) : NavArgs {
    companion object {
        /**
         * A missing name becomes empty, url may stay null, and a missing scanId throws a
         * NullPointerException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            AddPlantConfirmationArgs(bundle.getString("name").orEmpty(), bundle.getString("url"), bundle.getString("scanId")!!)
    }
}
