package app.tasks.ui

import com.google.android.material.tabs.TabLayout
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.ui.tasks.TasksFragment
import greg.io.care_app_android.ui.tasks.WateringFilterOption
import kotlin.jvm.internal.e0_2

class TasksTabListener(private val fragment: TasksFragment) : TabLayout.d_2 {
    override fun a() {
    }

    override fun b(f1: TabLayout.f?) {
        // Tab 0 is TODAY and tab 1 UPCOMING; a null tab or other index does nothing. Order must
        // match the enum ordinal, which TasksObserver uses to select tabs.
        when (f1?.d) {
            0 -> {
                fragment.tasksViewModel.analytics.trackEvent(AnalyticsEvent.TODAYSPICKS_TODAY_TOGGLED)
                e0_2.A(fragment, WateringFilterOption.TODAY)
            }
            1 -> {
                fragment.tasksViewModel.analytics.trackEvent(AnalyticsEvent.TODAYSPICKS_UPCOMING_TOGGLED)
                e0_2.A(fragment, WateringFilterOption.UPCOMING)
            }
        }
    }

    override fun c() {
    }
}
