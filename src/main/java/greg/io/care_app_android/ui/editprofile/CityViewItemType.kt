/*
 * Maps each city list row type to its layout resource.
 */
package greg.io.care_app_android.ui.editprofile

import androidx.annotation.LayoutRes
import greg.io.care_app_android.R

enum class CityViewItemType(@LayoutRes val layoutId: Int) {
    CITY(R.layout.city_view_item)
}
