package app.main

import android.view.MenuItem
import app.util.Event
import app.util.OneShot
import com.google.android.material.navigation.NavigationBarView
import greg.io.care_app_android.MainActivity

/**
 * Tapping the current bottom-navigation tab again publishes a reselect event (the feed reads
 * it as pendingCount and scrolls to the top)
 * (the reselect part of app/navigation3/BottomNavigationListener).
 */
class TabReselectedListener(val activity: MainActivity) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        activity.viewModel.tabReselectedEvent.value = Event(item.itemId)
        activity.viewModel.pendingCount.value = OneShot(item.itemId)
    }
}
