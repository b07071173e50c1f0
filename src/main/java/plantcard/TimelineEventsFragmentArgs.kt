package plantcard

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the timeline events screen, under the keys the plant card puts: plant, plantName. */
class TimelineEventsFragmentArgs(val plantId: Int, val plantName: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TimelineEventsFragmentArgs(bundle.getInt("plant"), bundle.getString("plantName"))
    }
}
