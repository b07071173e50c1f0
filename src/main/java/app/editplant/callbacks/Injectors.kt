/*
 * Declares four Hilt entry points on the fragment component, one for each edit-plant fragment.
 * Hilt's generated component implements them. A fragment's base casts that component to its
 * interface and calls inject, which fills the fragment's injected fields.
 */
package app.editplant.callbacks

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editplant.EditPlantPhotoFragment
import greg.io.care_app_android.ui.editplant.EditPlantSpeciesFragment
import greg.io.care_app_android.ui.editplant.ViewPlantSpeciesFragment

// The fragment component's injectors that the edit-plant Hilt bases cast to.

@EntryPoint
@InstallIn(FragmentComponent::class)
interface EditPlantFragmentInjector { fun inject(fragment: EditPlantFragment) }

/**
 * Fills the species picker fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface EditPlantSpeciesComponent { fun inject(fragment: EditPlantSpeciesFragment) }

/**
 * Fills the species view fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ViewSpeciesComponent { fun inject(fragment: ViewPlantSpeciesFragment) }

/**
 * ImmutableSequence is the injector of the photo fragment.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ImmutableSequence { fun inject(fragment: EditPlantPhotoFragment) }
