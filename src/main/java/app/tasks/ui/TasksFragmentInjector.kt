package app.tasks.ui

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.tasks.TasksFragment

/** Injector of the tasks screen, implemented by the generated fragment component. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface TasksFragmentInjector {
    fun inject(fragment: TasksFragment)
}
