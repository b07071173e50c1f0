package zalrotix

import greg.io.care_app_android.ui.care.CareDetailsTypeInfo

interface CareTypeListener {
    /**
     * The view type arrives as a separate Int alongside the selected info.
     */
    fun onTypeInfoSelected(
        careDetailsTypeInfo: CareDetailsTypeInfo,
        itemViewType: Int
    )
}
