package zalrotix

import greg.io.care_app_android.ui.care.CareDetailsTypeInfo

interface CareTypeListener {
    /**
     * group is the pass through the looping list that the selected icon belongs to.
     */
    fun onTypeInfoSelected(
        careDetailsTypeInfo: CareDetailsTypeInfo,
        group: Int
    )
}
