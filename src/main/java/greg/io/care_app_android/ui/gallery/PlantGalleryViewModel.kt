/*
 * Builds the photo gallery list for a plant from two repository flows and starts page loads. One
 * coroutine stores the latest cursor from observeGalleryCursor in searchQuery. The other rebuilds
 * the whole list on each observeGallery emission and reads that cursor to decide whether to add a
 * pagination entry. loadPlantPhotos starts a repository load and writes only its LOADING and ERROR
 * states into the same LiveData. Photos reach the screen only through observeGallery.
 */
package greg.io.care_app_android.ui.gallery

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.gallery.GalleryViewItem
import greg.io.models.util.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.repository.CareRepository
import ui.AnalyticsViewModel

@HiltViewModel
class PlantGalleryViewModel @Inject constructor(
    private val plantsRepository: CareRepository,
    analytics: AnalyticsTracker,
    @ApplicationContext context: Context
) : AnalyticsViewModel(analytics) {

    /**
     * Latest value from observeGalleryCursor; stays null until its first emission, so the history list and
     * loadPlantPhotos both treat it as unset.
     */
    private var searchQuery: String? = null
    private val galleryResult = MutableLiveData<ApiResult<List<GalleryViewItem>>>()
    val galleryLiveData: LiveData<ApiResult<List<GalleryViewItem>>> = galleryResult

    init {
        viewModelScope.launch {
            // The cursor is read only when a gallery emission is handled, so a cursor change alone
            // does not rebuild the list.
            plantsRepository.observeGalleryCursor().collectLatest {
                searchQuery = it
            }
        }
        viewModelScope.launch {
            plantsRepository.observeGallery().collect { warps ->
                val list = mutableListOf<GalleryViewItem>()

                // A null emission counts as no photos; each photo item is keyed by its mediaId as
                // text.
                list.addAll(
                    warps?.map { GalleryViewItem.PhotoItem(it.mediaId.toString(), it) } ?: listOf()
                )

                if (!searchQuery.isNullOrEmpty()) {
                    list.add(GalleryViewItem.PaginationItem())
                }
                // The add-photo entry is added only when the list is non-empty. For example, two
                // photos plus a cursor give photo, photo, pagination, add-photo, while no photos
                // and no cursor give an empty list.
                if (list.isNotEmpty()) {
                    list.add(GalleryViewItem.AddPhotoItem())
                }

                galleryResult.value = ApiResult(ApiResult.Status.SUCCESS, list)
            }
        }
    }

    fun loadPlantPhotos(plantId: Int, shouldLoadNextPage: Boolean) {
        // Unless forced, load only while a search query is set; a forced load starts over from the
        // first page.
        if (shouldLoadNextPage || !searchQuery.isNullOrEmpty()) {
            viewModelScope.launch {
                plantsRepository.loadGallery(plantId, if (shouldLoadNextPage) null else searchQuery).collect { result ->
                    when (result.status) {
                        // The current items are kept while loading, so the list stays visible.
                        ApiResult.Status.LOADING -> {
                            val list = galleryResult.value?.data ?: listOf()
                            galleryResult.value = ApiResult(ApiResult.Status.LOADING, list)
                        }

                        // No data is passed here, so the shown items are replaced by the error.
                        ApiResult.Status.ERROR -> {
                            reportError("gallery", "Could not load photos")
                            galleryResult.value = ApiResult(
                                ApiResult.Status.ERROR,
                                message = "Could not load photos",
                                error = result.error
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
