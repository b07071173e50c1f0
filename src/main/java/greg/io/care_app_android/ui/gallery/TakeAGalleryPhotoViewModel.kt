/*
 * Holds the photo path and the upload result that TakeAGalleryPhotoFragment observes. submit runs
 * the imported gallery submit for a plant id in viewModelScope. The fragment reads each result in
 * uploadResult through take().
 */
package greg.io.care_app_android.ui.gallery

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.gallery.submit as submitPhoto
import greg.io.models.util.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.CareRepository
import ui.AnalyticsViewModel
import app.util.OneShot

@HiltViewModel
class TakeAGalleryPhotoViewModel @Inject constructor(
    val plantsRepository: CareRepository,
    analytics: AnalyticsTracker,
    @ApplicationContext val context: Context
) : AnalyticsViewModel(analytics) {

    val photoUri = MutableLiveData<String?>()
    val uploadResult = MutableLiveData<OneShot<ApiResult<*>>>()

    fun submit(plantId: Int) {
        viewModelScope.launch {
            // The import alias is needed because an unaliased submit(plantId) would resolve to
            // this member instead of the extension and call itself.
            submitPhoto(plantId)
        }
    }

}
