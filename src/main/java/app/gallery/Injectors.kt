/*
 * Declares three internal Hilt entry points on the fragment component, one for each gallery
 * fragment. Hilt's generated component implements them, and a fragment's base casts that component
 * and calls the method to fill its injected fields.
 */
package app.gallery

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.gallery.GalleryBottomSheetDialogFragment
import greg.io.care_app_android.ui.gallery.PlantGalleryFragment
import greg.io.care_app_android.ui.gallery.TakeAGalleryPhotoFragment

// The fragment component's injectors that the gallery's Hilt bases cast to.

@EntryPoint
@InstallIn(FragmentComponent::class)
internal interface PlantGalleryGeneratedInjector { fun inject(fragment: PlantGalleryFragment) }

/**
 * Fills the gallery's bottom sheet dialog.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
internal interface GalleryBottomSheetGeneratedInjector { fun inject(fragment: GalleryBottomSheetDialogFragment) }

/**
 * Despite its name, GalleryFragment_GeneratedInjector fills TakeAGalleryPhotoFragment, through
 * injectGalleryFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
internal interface GalleryFragment_GeneratedInjector { fun injectGalleryFragment(fragment: TakeAGalleryPhotoFragment) }
