/*
 * Two Hilt entry points on the fragment component, each injecting one reminder screen's fragment.
 */
package reminders

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.reminders.CreateReminderFragment
import greg.io.care_app_android.ui.reminders.ReminderFrequencyFragment

/** Injectors of the reminder screens, implemented by the generated fragment component. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface CreateReminderInjector {
    fun injectCreateReminderFragment(fragment: CreateReminderFragment)
}

/**
 * Kept apart from CreateReminderInjector, so each fragment is injected through its own method.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ReminderFrequencyInjector {
    fun injectReminderFrequencyFragment(fragment: ReminderFrequencyFragment)
}
