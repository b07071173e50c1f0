package addplant

import greg.io.care_app_android.ui.scans.PlantScanInfo

/**
 * Scan callbacks: delete a scan, open a scan's species card.
 */
interface ScanActions {
    fun onScanError(scanId: String)
    fun onScanItemUpdated(speciesId: Int, info: PlantScanInfo, added: Boolean)
}
