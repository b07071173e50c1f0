package species

import android.os.Bundle
import androidx.navigation.NavArgs

/** The species picker's argument: the plant whose species is chosen (key "plant"), also the search's plant filter. */
data class ViewPlantSpeciesFragmentArgs(val filterId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ViewPlantSpeciesFragmentArgs(bundle.getInt("plant"))
    }
}
