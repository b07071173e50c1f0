package notifications.list

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.notifications.NotificationsFragment

/** Injects NotificationsFragment (its Hilt base casts the fragment component to this). */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface NotificationsFragmentInjector {
    fun injectNotificationsFragment(fragment: NotificationsFragment)
}
