package greg.io.care_app_android.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.databinding.DialogBaseBinding
import greg.io.models.popups.PopupType
import greg.io.care_app_android.R

class InvitationFragment : Fragment() {

  private var binding: DialogBaseBinding? = null
  /**
   * This is shared with other fragments in onboarding_navigation, so invitationInfo set earlier in
   * the graph shows here. The activity's factory makes it when this screen comes first, as after
   * the process ended.
   */
  private val viewModel: OnboardingViewModel by navGraphViewModels(R.id.onboarding_navigation) {
    requireActivity().defaultViewModelProviderFactory
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DialogBaseBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so the old views are released here.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The observer is tied to the view lifecycle, so it stops before binding is cleared.
    viewModel.invitationInfo.observe(viewLifecycleOwner) { invitation ->
      binding!!.message.text = invitation?.title
    }

    binding!!.button.setOnClickListener {
      // The app's branch of devmenu ActionClickListener, kind 14
      viewModel.onboardingRouter.complyAndProceed(PopupType.OnboardingPopupType.ONBOARDING_INVITATION_INFO, findNavController())
    }
  }
}
