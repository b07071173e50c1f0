/*
 * Reacts to the capture fragment's LiveData. Photo state drives the gallery button, starts the
 * attachment upload and opens the species card. A configuration value is handed to the preview
 * view, and a one-shot flag opens the popup dialog. An upload request is first turned into a
 * loading state, and the identification is parked in the view model's pendingIdentification before
 * photo state clears it. The card can then still open from that identification once a scan result
 * arrives.
 */
package greg.io.care_app_android.ui.plantvision

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.care_app_android.ui.scans.PlantScanInfo
import kotlinx.coroutines.launch
import app.util.OneShot
import addplant2.uploadAttachmentScan
import dorvetix.ARPIConfig

// One observer class for several LiveData sources; `kind` selects the handled source.
class PlantVisionViewModelObserver(
    val fragment: PlantVisionCaptureFragment,
    val kind: kotlin.Int
) :
    Observer<kotlin.Any?> {

    override fun onChanged(o: kotlin.Any?) {
        // Kind 0 handles PhotoUiState, kind 1 forwards the value to arpiView, and any other kind
        // treats the value as a OneShot that may open the popup.
        when (kind) {
            0 -> {
                val value = o as AddPlantViewModel.PhotoUiState
                val binding = fragment.binding!!
                // Only an explicit true counts as loading; null leaves the gallery button enabled
                // and visible.
                binding.galleryButton.isEnabled = value.isAttachmentLoading != true
                if (value.isAttachmentLoading == true) {
                    binding.attachmentLoading.visibility = View.VISIBLE
                    binding.galleryButton.visibility = View.INVISIBLE
                } else {
                    binding.attachmentLoading.visibility = View.GONE
                    binding.galleryButton.visibility = View.VISIBLE
                }
                if (value.uploadRequested == true) {
                    val model = fragment.addPlantViewModel
                    val photoState = model.photoState
                    // Checking the current value's loading flag keeps a second upload from
                    // starting while one is already marked as running.
                    if (photoState.value?.isAttachmentLoading != true) {
                        // Saved before the copy below clears identification from photo state, so
                        // the species card can still open from it later.
                        model.pendingIdentification = photoState.value?.identification
                        model.mutablePhotoState.value = photoState.value?.copy(
                            uploadRequested = false,
                            identification = null,
                            isAttachmentLoading = true
                        )
                        // The upload starts only when both the pending scan data and the scan id
                        // exist; otherwise nothing is uploaded here.
                        val scanData = model.pendingScanData
                        if (scanData != null) {
                            val scanId = model.pendingScanId
                            if (scanId != null) {
                                // Launched in the view model's scope, so the upload is not
                                // cancelled when the fragment's view is destroyed.
                                model.viewModelScope.launch {
                                    model.uploadAttachmentScan(scanId, scanData)
                                }
                            }
                        }
                    }
                }
                val pendingIdentification = fragment.addPlantViewModel.pendingIdentification
                var identification = value.identification
                if (pendingIdentification != null || identification != null) {
                    // A pending identification overrides the value's own; for example, a pending
                    // one with value.identification null still opens the card.
                    val pending = fragment.addPlantViewModel.pendingIdentification
                    if (pending != null) {
                        identification = pending
                    }
                    if (identification != null) {
                        val badges = identification.species?.badges
                        val scan = value.scanResult?.take()
                        if (scan != null) {
                            val navController = fragment.findNavController()
                            // Skipping navigation while the species card is current keeps repeated
                            // emissions from stacking a second card.
                            if (navController.currentDestination?.id != R.id.fragment_species_card_dialog) {
                                val scanId = scan.id
                                if (scanId != null) {
                                    val speciesId = scan.species?.id ?: 0
                                    val badgeArray = badges?.toTypedArray() ?: emptyArray()
                                    // scanSessionUuid and the cover media id are forced non-null,
                                    // so a scan missing either throws here before navigating.
                                    val info = PlantScanInfo(
                                        scanId,
                                        scan.scanSessionUuid!!,
                                        scan.createdAt.toString(),
                                        scan.updatedAt.toString(),
                                        scan.coverMedia?.id!!,
                                        scan.alternateSpecies,
                                        scan.alternateSpeciesConfidence
                                    )
                                    fragment.findNavController()
                                        .navigate(OpenSpeciesCardDialogAction(speciesId, badgeArray, info))
                                    // Clearing it after navigating keeps the saved identification
                                    // from being reused for a later scan.
                                    fragment.addPlantViewModel.pendingIdentification = null
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val binding = fragment.binding!!
                val arpiView = binding.arpiView
                // The fragment becomes the listener that PlantVisionPhotoHandler calls with
                // bitmaps picked from the gallery.
                arpiView.listener = fragment
                // Posting runs PreviewRunnable later on the preview view's UI queue, not during
                // this callback.
                arpiView.binding.previewView.post(PreviewRunnable(arpiView, o as ARPIConfig))
            }

            else -> {
                val event = o as OneShot<*>
                // Only contents equal to true open the popup; false, null or non-boolean contents
                // do nothing.
                if (event.take() == true) {
                    val destination = fragment.findNavController().currentDestination
                    // Navigation is skipped while either the popup or the species card dialog is
                    // current, so neither is covered by a new popup.
                    if (destination?.id != R.id.fragment_plantvision_popup_dialog) {
                        val cardDestination = fragment.findNavController().currentDestination
                        if (cardDestination?.id != R.id.fragment_species_card_dialog) {
                            val bundle = Bundle()
                            // The empty Bundle passes no arguments to the open_popup action.
                            fragment.findNavController().navigate(R.id.open_popup, bundle, null)
                        }
                    }
                }
            }
        }
    }
}
