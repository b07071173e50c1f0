package settings

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the settings screen, under the keys OpenSettingsAction puts them. */
data class SettingsFragmentArgs(val userEmail: String?, val userName: String?, val userId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            SettingsFragmentArgs(bundle.getString("user_email"), bundle.getString("user_first_name"), bundle.getString("user_id"))
    }
}
