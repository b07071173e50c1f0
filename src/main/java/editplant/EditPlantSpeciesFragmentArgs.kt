package editplant

import android.os.Bundle
import androidx.navigation.NavArgs

/** The edit graph's species picker's argument: the plant's id (key "plant"). */
data class EditPlantSpeciesFragmentArgs(val plantId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditPlantSpeciesFragmentArgs(bundle.getInt("plant"))
    }
}
