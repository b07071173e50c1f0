package addplant

import greg.io.care_app_android.ui.scans.PlantScanInfo

/**
 * Scan callbacks. The error message may be null, and updates are addressed by list position.
 */
interface ScanActions {
    fun onScanError(message: String?)
    fun onScanItemUpdated(position: Int, info: PlantScanInfo, invalidateCache: Boolean)
}
