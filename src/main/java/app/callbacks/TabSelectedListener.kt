/*
 * Handles taps on the bottom bar by choosing a label colour list and navigating with the shared
 * tab options. The add-plant and capture items use the plant-vision colours, while feed and tasks
 * use the home colours. The tasks tab also logs an analytics event. Every unmatched id returns
 * false and does nothing.
 */
package app.callbacks

import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import app.analytics.AnalyticsEvent
import app.async.OpenComposeArgs
import com.google.android.material.navigation.NavigationBarView
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R

/**
 * Bottom-navigation tab selection (the app's part of app/navigation3/BottomNavigationListener, whose
 * menu-callback part is Material's own NavigationBarView).
 */
class TabSelectedListener(val activity: MainActivity, val tabOptions: NavOptions) :
    NavigationBarView.OnItemSelectedListener {

    /** True selects the tab; the Ask tab opens Compose on top and leaves the selection as it was. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Both ids lead to add_plant_navigation, so tapping the capture item lands on the same
        // destination as the add-plant item.
        R.id.add_plant_navigation, R.id.fragment_plantvision_capture -> {
            activity.bottomNav.itemTextColor =
                ContextCompat.getColorStateList(activity, R.color.color_plantvision_bnv)
            activity.navController.navigate(R.id.add_plant_navigation, null, tabOptions)
            true
        }
        R.id.fragment_feed -> {
            activity.bottomNav.itemTextColor =
                ContextCompat.getColorStateList(activity, R.color.color_home_bnv)
            activity.navController.navigate(R.id.fragment_feed, null, tabOptions)
            true
        }
        R.id.fragment_tasks -> {
            activity.viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.WATER_TAB_PRESSED)
            activity.bottomNav.itemTextColor =
                ContextCompat.getColorStateList(activity, R.color.color_home_bnv)
            activity.navController.navigate(R.id.fragment_tasks, null, tabOptions)
            true
        }
        R.id.launch_add_plant -> {
            // Unlike the tab branches, this passes no tabOptions and leaves the bar's text colours
            // unchanged.
            activity.navController.navigate(OpenComposeArgs("question", false, null))
            false
        }
        else -> false
    }
}
