/*
 * Handles taps on the plant-vision action button. A nonzero action starts an upload of the current
 * scan through the view model, and zero navigates to the scans screen with an empty bundle. The
 * capture path first sets the capturing flag in the UI state and records the current target as the
 * captured one. Only then does it launch the upload in the view model's scope, so further taps are
 * dropped while that flag stays set.
 */
package greg.io.care_app_android.ui.plantvision

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import addplant2.uploadScan
import androidx.navigation.fragment.NavHostFragment
import greg.io.care_app_android.R
import kotlinx.coroutines.launch

class PlantVisionActionClickListener(private val fragment: PlantVisionCaptureFragment,
                                     private val action:Int): View.OnClickListener {
    override fun onClick(v: View) {
        when {
            action != 0 -> {
                //CAPTURE
                // ignore repeated taps while a capture is already in progress
                if (fragment.addPlantViewModel.uiState.value?.isCapturing == true) return
                // Nothing happens if either the scan data or the scan key is missing, and in that
                // case the capturing flag is never set.
                val upsertScanData = fragment.addPlantViewModel.scanData ?: return
                val scanKey = fragment.addPlantViewModel.scanKey ?: return
                fragment.addPlantViewModel.mutableUiState.value = fragment.addPlantViewModel.uiState.value?.copy(isCapturing = true)
                fragment.addPlantViewModel.capturedTarget = fragment.addPlantViewModel.uiState.value?.target
                fragment.addPlantViewModel.viewModelScope.launch {
                    fragment.addPlantViewModel.uploadScan(
                        scanKey,
                        upsertScanData
                    )
                }
            }

            else -> {
                //SHOW SCANS
                val bundle = Bundle()

                NavHostFragment.findNavController(fragment).navigate(R.id.open_scans, bundle, null)
            }
        }
    }

}
