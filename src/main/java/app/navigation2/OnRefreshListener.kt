package app.navigation2

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import greg.io.care_app_android.ui.post.PhotoViewerFragment

/** Injects PhotoViewerFragment (its Hilt base casts the fragment component to this). */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface OnRefreshListener {
    fun injectPhotoViewerFragment(fragment: PhotoViewerFragment)
}
