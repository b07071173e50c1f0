/*
 * Icon and color for a care type. StaticCareInfo keeps int values for a gray and a colored icon,
 * and DynamicCareInfo keeps a string icon.
 */
package greg.io.care_app_android.ui.care

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

abstract class CareInfo : Parcelable {

    @Parcelize
    data class StaticCareInfo(
        val grayIcon: Int,
        val coloredIcon: Int,
        val color: Int
    ) : CareInfo()

    @Parcelize
    data class DynamicCareInfo(
        val icon: String, val color: Int
    ) : CareInfo()
}
