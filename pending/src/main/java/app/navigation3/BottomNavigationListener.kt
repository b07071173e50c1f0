/*
 * Routes bottom navigation menu taps. A tap on the tab that is already selected publishes a
 * reselect event through the activity's view model. Any other tap recolors the bar's labels and
 * navigates the activity's NavController with the selection listener's tab options. Both listeners
 * are read from the navigation view and cast to the app's listener classes to reach the activity.
 */
package app.navigation3

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import app.analytics.AnalyticsEvent
import app.callbacks.TabSelectedListener
import app.main.LaunchAddPlantDirections
import app.main.TabReselectedListener
import app.util.Event

class BottomNavigationListener(view: BottomNavigationView) :
    MenuBuilder.Callback {
    @JvmField
    val navigationView: NavigationBarView = view

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem):
            Boolean {
        val reselectedListener = navigationView.reselectedListener
        // The reselect path runs only when a reselect listener is set and the tapped id equals the
        // selected id; otherwise even a repeated tap goes through selection.
        if (reselectedListener != null && item.itemId == navigationView.selectedItemId) {
            // Tapping the current tab again publishes a reselect event
            val activity = (reselectedListener as TabReselectedListener).activity
            activity.viewModel.tabReselectedEvent.value = Event(item.itemId)
            return true
        }
        // With no selection listener set, the tap is reported as not handled.
        val selectedListener = navigationView.selectedListener ?: return false
        val listener = selectedListener as TabSelectedListener
        val activity = listener.activity as MainActivity
        val tabOptions = listener.tabOptions as NavOptions
        val handled = when (item.itemId) {
            // Both the add-plant tab and the plant-vision capture item navigate to
            // add_plant_navigation and use the plant-vision label colors.
            R.id.add_plant_navigation, R.id.fragment_plantvision_capture -> {
                activity.bottomNavigationView.itemTextColor =
                    ContextCompat.getColorStateList(activity, R.color.color_plantvision_bnv)
                activity.navController.navigate(R.id.add_plant_navigation, null, tabOptions)
                true
            }
            R.id.fragment_feed -> {
                activity.bottomNavigationView.itemTextColor =
                    ContextCompat.getColorStateList(activity, R.color.color_home_bnv)
                activity.navController.navigate(R.id.fragment_feed, null, tabOptions)
                true
            }
            R.id.fragment_tasks -> {
                // The water-tab analytics event is tracked before recoloring and navigating.
                activity.viewModel.analytics.track(AnalyticsEvent.WATER_TAB_PRESSED)
                activity.bottomNavigationView.itemTextColor =
                    ContextCompat.getColorStateList(activity, R.color.color_home_bnv)
                activity.navController.navigate(R.id.fragment_tasks, null, tabOptions)
                true
            }
            R.id.launch_add_plant -> {
                // This navigates without the tab options and yields false, so the method returns
                // true here, as it does for unmatched ids.
                activity.navController.navigate(LaunchAddPlantDirections("question", false, null))
                false
            }
            else -> false
        }
        // true when the selection listener declined the item
        return !handled
    }

    /**
     * Menu mode changes need no handling.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {}
}
