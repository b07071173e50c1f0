/*
 * Handles taps on the oasis control. A nonzero action shows a help tip and schedules it to hide,
 * while zero navigates to the oasis screen with an empty bundle.
 */
package greg.io.care_app_android.ui.plantvision

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import greg.io.care_app_android.R
import kotlinx.coroutines.launch

class PlantVisionOasisClickListener(private val fragment: PlantVisionCaptureFragment,
                                    private val action:Int): View.OnClickListener {
    override fun onClick(v: View) {
        when {
            action != 0 -> {
                //SHOW HELP TIP
                fragment.binding?.apply {
                    helpTip.visibility = View.VISIBLE
                    helpTip.text = root.context.getString(R.string.point_your_phone_at_a_plant)
                    // The hide runs in the fragment's lifecycle scope, so it is cancelled along
                    // with the fragment. Each tap starts another three-second timer.
                    fragment.lifecycleScope.launch{ProgressHideCoroutine(fragment)}
                }
            }

            else -> {
                //OPEN OASIS
                val bundle = Bundle()

                NavHostFragment.findNavController(fragment).navigate(R.id.open_oasis, bundle, null)
            }
        }
    }

}
