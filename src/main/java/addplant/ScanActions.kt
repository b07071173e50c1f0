package addplant

import greg.io.care_app_android.ui.scans.PlantScanInfo

/**
 * Scan callbacks: delete a scan, open a scan's species card.
 */
interface ScanActions {
    fun onDeleteScan(scanId: String)
    fun onScanClicked(speciesId: Int, info: PlantScanInfo, added: Boolean)
}
