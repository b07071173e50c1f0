/*
 * One icon in the tab row: its info, dot, alpha and group.
 */
package zalrotix

import greg.io.care_app_android.ui.care.CareDetailsTypeInfo

data class IconViewItem(
     val iconInfo: CareDetailsTypeInfo,
     val showDot: Boolean,
     val alpha: Float,
     val group: Int)
