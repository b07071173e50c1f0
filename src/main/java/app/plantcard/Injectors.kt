/*
 * Declares the fragment-component entry points through which five plant-card screens get their
 * injected fields, one interface and one method per screen.
 */
package app.plantcard

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.plantcard.PlantCardFragment
import greg.io.care_app_android.ui.plantcard.PlantContextMenuFragment
import greg.io.care_app_android.ui.plantcard.TimelineAddNoteFragment
import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetDialogFragment
import greg.io.care_app_android.ui.plantcard.TimelineEventsFragment

/** The injectors the Hilt bases of this package cast their fragment component to. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface PlantCardFragmentInjector {
    /**
     * Fills PlantCardFragment's injected fields; until it runs, they are unset.
     */
    fun injectPlantCardFragment(fragment: PlantCardFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface PlantContextMenuFragment_GeneratedInjector {
    fun injectPlantContextMenuFragment(fragment: PlantContextMenuFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface TimelineEventsFragmentInjector {
    /**
     * TimelineEventsFragment gets its fields the same way, through its own single-method
     * interface.
     */
    fun injectTimelineEventsFragment(fragment: TimelineEventsFragment)
}

/**
 * Internal, unlike the first three, so only code in this module can reference it.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
internal interface TimelineAddNoteFragment_GeneratedInjector {
    fun injectTimelineAddNoteFragment(fragment: TimelineAddNoteFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
internal interface TimelineBottomSheetDialogFragment_GeneratedInjector {
    /**
     * Internal like the note injector; injects the timeline bottom sheet dialog.
     */
    fun injectTimelineBottomSheetDialogFragment(fragment: TimelineBottomSheetDialogFragment)
}
