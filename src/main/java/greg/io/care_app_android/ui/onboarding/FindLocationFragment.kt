package greg.io.care_app_android.ui.onboarding

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.onboarding.findLocationContinuation
import app.ui.SnackbarUtils
import app.util.BottomSheetWebView
import app.util.ViewUtils
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.LocationPermissionBindingBase
import greg.io.care_app_android.R
import kotlinx.coroutines.launch
import app.onboarding.FindLocationFragmentBase

class FindLocationFragment : FindLocationFragmentBase() {

  private var binding: LocationPermissionBindingBase? = null
  private val locationViewModel: FindLocationViewModel by viewModels()
  private var skipped: Boolean = false
  fun getViewModel(): FindLocationViewModel = locationViewModel

  /**
   * skipped is passed by value here, while it is still false. Later assignments in
   * onFinishedWithDenial do not change what the launcher received.
   */
  private val permissionLauncher: ActivityResultLauncher<String> = ViewUtils.registerActivityLauncher(this, onGranted = {
    val model = getViewModel()
    model.viewModelScope.launch {
      // The position is looked up and saved as the region; its result reaches the observer in
      // onCreateView, which then routes onward.
      findLocationContinuation(model)
    }
  }, onDenied = {
    showSkipDialog()
  }, onFinishedWithDenial = {
    skipped = true
  }, onFinishedWithoutRequest = skipped,)

  /**
   * Yes skips location. Go back asks for the permission again, and a further denial reopens this
   * dialog, so the two repeat until the user skips.
   */
  fun showSkipDialog() {
    AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.are_you_sure)).setMessage(getString(R.string.greg_uses_your_location)).setPositiveButton(R.string.yes_skip) { _, _ -> getViewModel().onboardingRouter.complyAndProceed(PopupType.OnboardingPopupType.ONBOARDING_ADD_REGION, findNavController()) }.setNegativeButton(R.string.go_back) { _, _ -> permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }.show()
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = LocationPermissionBindingBase.inflate(inflater, container, false)
    binding = view

    binding!!.run {
      requestLocationButton.setOnClickListener {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
      }

      skipButton.setOnClickListener {
        showSkipDialog()
      }

      learnMoreButton.setOnClickListener {
        // The app's branch of ClickDispatcher, kind 13
        BottomSheetWebView(requireContext()).open("https://plants.example/tutorials/seasons?utm_source=mobile_app", emptyMap())
        getViewModel().trackEvent(AnalyticsEvent.ONBOARDING_SHARELOCATION_LEARN_MORE_BUTTON_PRESSED)
      }
    }
    // Success and failure both advance the onboarding, a failure after showing its message
    // (the app's branch of ResultDispatcher, kind 23); LOADING waits.
    getViewModel().result.observe(viewLifecycleOwner) {
      if (it.status == ApiResult.Status.LOADING) return@observe
      it.message?.let { m -> SnackbarUtils.showMessage(view.root, m) }
      getViewModel().onboardingRouter.complyAndProceed(PopupType.OnboardingPopupType.ONBOARDING_ADD_REGION, findNavController())
    }
    return view.root
  }
}
