package app.iap.adapter

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the paywall (launch_super_greg, or the onboarding deep link). */
data class SuperGregFragmentArgs(val isOnboarding: Boolean, val entryPoint: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SuperGregFragmentArgs(bundle.getBoolean("isOnboarding"), bundle.getString("entryPoint"))
    }
}
