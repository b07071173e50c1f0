package greg.io.care_app_android.ui.plantcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.repository.AuthRepository
import app.repository.CareRepository
import greg.io.models.util.ApiResult
import ui.AnalyticsViewModel

class TimelineBottomSheetViewModel(
    private val authRepository: AuthRepository,
    private val plantsRepository: CareRepository,
    private val analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {

     /**
      * Only this class can post results. Observers get the read-only resultsView.
      */
     private val results = MutableLiveData<ApiResult<Unit>>()

    val resultsView: LiveData<ApiResult<Unit>> = results
}
