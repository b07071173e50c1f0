package greg.io.care_app_android.ui.onboarding

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.LocationPermissionBindingBase
import greg.io.care_app_android.R
import kotlinx.coroutines.launch
import app.onboarding.FindLocationFragmentBase
import util.registerPermissionLauncher

class FindLocationFragment : FindLocationFragmentBase() {

  private var binding: LocationPermissionBindingBase? = null
  private val viewModel: FindLocationViewModel by viewModels()
  private var skipped: Boolean = false
  fun getViewModel(): FindLocationViewModel = viewModel

  /**
   * skipped is passed by value here, while it is still false. Later assignments in
   * onPermanentlyDenied do not change what the launcher received.
   */
  private val permissionLauncher: ActivityResultLauncher<String> = registerPermissionLauncher(onGranted = {
    val model = getViewModel()
    model.viewModelScope.launch {
      // postValue hands the result to observers, and the observer in onCreateView then routes
      // onward.
      model.result.postValue(model.locationRepository.getAndSetCityAndCountry())
    }
  }, onDenied = {
    showSkipDialog()
  }, onPermanentlyDenied = {
    skipped = true
  }, skipped,)

  /**
   * Yes skips location. Go back asks for the permission again, and a further denial reopens this
   * dialog, so the two repeat until the user skips.
   */
  fun showSkipDialog() {
    AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.are_you_sure)).setMessage(getString(R.string.greg_uses_your_location)).setPositiveButton(R.string.yes_skip) { _, _ -> getViewModel().onboardingRouter.getNextOnboarding(findNavController()) }.setNegativeButton(R.string.go_back) { _, _ -> permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }.show()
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
        findNavController().navigate(FindLocationFragmentDirections.aboutLocationSharing())
      }
    }
    // The value is ignored, so success and failure both advance the onboarding.
    getViewModel().result.observe(viewLifecycleOwner) {
      getViewModel().onboardingRouter.getNextOnboarding(findNavController())
    }
    return view.root
  }
}
