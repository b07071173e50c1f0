/*
 * Shows the experience-level options in a list and records the user's pick in the onboarding view
 * model that the whole navigation graph shares. The options come from the view model's
 * extraOptions and go to the adapter. Picking one runs the listener, which routes onward and then
 * saves the choice. Any later result emission asks the view model for the next onboarding step.
 * The binding exists only between onCreateView and onDestroyView.
 */
package greg.io.care_app_android.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerTitleBinding
import greg.io.care_app_android.R
import greg.io.models.popups.PopupType
import kotlinx.coroutines.launch
import onboarding.ExperienceOptionsAdapter
import app.onboarding.ExperienceSurveyFragmentBase

class ExperienceSurveyFragment : ExperienceSurveyFragmentBase() {

  private var binding: RecyclerTitleBinding? = null

  // Shared with the rest of the onboarding graph, but built by this fragment's factory
  private val viewModel: OnboardingViewModel by navGraphViewModels(R.id.onboarding_navigation) { defaultViewModelProviderFactory }

  /**
   * Lazy, because the listener below is initialised after this property; an eager adapter would
   * receive a null listener.
   */
  private val adapter by lazy { ExperienceOptionsAdapter(experienceOptionListener) }

  private val experienceOptionListener = object : ExperienceOptionListener {
    override fun onOptionSelected(experienceLevelOption: String) {
      val navController = findNavController()
      // Routing runs before the save is launched, and the save runs in viewModelScope, so it can
      // finish after this view is gone.
      viewModel.onboardingRouter.complyAndProceed(PopupType.OnboardingPopupType.ONBOARDING_EXPERIENCE, navController)
      viewModel.viewModelScope.launch {
        viewModel.saveExperienceLevel(experienceLevelOption)
      }
    }
  }

  override fun onDestroyView() {
    // The adapter is a fragment property and outlives the view, so it is detached first; otherwise
    // it would keep the old RecyclerView alive.
    binding?.recycler?.adapter = null
    binding = null
    super.onDestroyView()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = RecyclerTitleBinding.inflate(inflater, container, false)

    binding!!.run {
      recycler.adapter = adapter
      recycler.layoutManager = LinearLayoutManager(root.context)
      // Skip (the app's branch of devmenu ActionClickListener, kind 12)
      titleText.setOnClickListener { viewModel.onboardingRouter.complyAndProceed(PopupType.OnboardingPopupType.ONBOARDING_EXPERIENCE, findNavController()) }
    }
    // The result's value is ignored, and every emission advances the onboarding;
    // viewLifecycleOwner stops this after onDestroyView.
    viewModel.result.observe(viewLifecycleOwner) { viewModel.getNextOnboarding(findNavController()) }
    viewModel.extraOptions.observe(viewLifecycleOwner) { adapter.submitList(it) }
    return binding!!.root
  }

  interface ExperienceOptionListener {
    fun onOptionSelected(experienceLevelOption: String)
  }
}
