package reminders

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the frequency picker (open_reminder_frequency): the recommended interval in days. */
data class ReminderFrequencyArgs(val frequencyDays: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ReminderFrequencyArgs(bundle.getInt("frequencyDays"))
    }
}
