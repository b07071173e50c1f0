package app.main

import android.view.MenuItem
import app.util.Event
import com.google.android.material.navigation.NavigationBarView
import greg.io.care_app_android.MainActivity

/**
 * Tapping the current bottom-navigation tab again publishes a reselect event
 * (the reselect part of app/navigation3/BottomNavigationListener).
 */
class TabReselectedListener(val activity: MainActivity) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        activity.viewModel.tabReselectedEvent.value = Event(item.itemId)
    }
}
