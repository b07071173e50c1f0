/*
 * Shows the add-plant photo prompt during onboarding and routes each of its three buttons. Skip
 * logs an analytics event and lets the onboarding router close this popup step. Take photo
 * navigates to the camera destination. Upload only shows a coming-soon dialog. The view model is
 * scoped to this fragment, while the main view model is taken from the activity.
 */
package greg.io.care_app_android.ui.addplant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addplant2.IntroAddPlantFragmentBase
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import androidx.fragment.app.viewModels
import app.databinding.PhotoPromptBinding
import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import greg.io.models.popups.PopupType

class IntroAddPlantFragment :
    IntroAddPlantFragmentBase() {

    private val viewModel: IntroAddPlantViewModel by viewModels()

    private var binding: PhotoPromptBinding? = null

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onDestroyView() {
        // Cleared before the view is torn down so that the fragment, which outlives its view,
        // keeps no reference to the old layout.
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhotoPromptBinding.inflate(inflater, container, false).apply {
            // The app's branches of ClickDispatcher kind 5 (skip) and ScreenClickListener kind 5 (upload).
            skipButton.setOnClickListener {
                viewModel.analytics.logEvent(AnalyticsEvent.GETSTARTED_ADDPLANT_BUTTON_PRESSED, mapOf("button_name" to "skip"))
                viewModel.onboardingRouter.complyAndProceed(PopupType.OnboardingPopupType.ONBOARDING_ADD_PLANT, findNavController())
            }

            takePhoto.setOnClickListener {
                findNavController().navigate(R.id.launch_plantvision)
            }

            uploadPhoto.setOnClickListener {
                AlertDialog.Builder(requireContext())
                    .setMessage("The ability to upload a photo for plant identification is coming soon! \ud83d\ude4c")
                    .setPositiveButton(R.string.ok, null).show()
            }
        }

        // This is non-null here because it was assigned just above.
        return binding!!.root
    }

}
