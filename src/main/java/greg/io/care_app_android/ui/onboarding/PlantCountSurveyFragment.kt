/*
 * Shows the plant-count answer options as a list. A tap on one moves onboarding on through the
 * view model's router and then submits the chosen option in a coroutine. The options come from
 * additionalOptions, and tapping the title view goes back. The view model is shared across the
 * onboarding graph, and the binding exists only between onCreateView and onDestroyView.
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
import app.databinding.TitledListBinding
import app.onboarding.PlantCountSurveyAdapter
import app.onboarding.Hilt_PlantCountSurveyFragment
import greg.io.care_app_android.R
import greg.io.models.popups.PopupType
import kotlinx.coroutines.launch

class PlantCountSurveyFragment : Hilt_PlantCountSurveyFragment() {

    private var binding: TitledListBinding? = null

    private val viewModel by navGraphViewModels<OnboardingViewModel>(R.id.onboarding_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * Lazy so that optionListener, declared below, is already assigned when the adapter is first
     * read in onCreateView.
     */
    private val adapter by lazy { PlantCountSurveyAdapter(listener = optionListener) }

    private val optionListener: PlantCountSelectListener =
        object : PlantCountSelectListener {
            override fun onPlantCountSelected(plantCountOption: String) {
                val viewModel = this@PlantCountSurveyFragment.viewModel
                val navRouter = findNavController()
                // Navigation is requested before the submit is launched, so the screen moves on
                // without waiting for the submit result.
                viewModel.onboardingRouter.complyAndProceed(
                    PopupType.OnboardingPopupType.ONBOARDING_PLANT_COUNT,
                    navRouter
                )
                // Runs in viewModelScope rather than a fragment scope, so leaving this screen does
                // not cancel the submit.
                viewModel.viewModelScope.launch {
                    viewModel.submitPlantCountBucket(plantCountOption)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TitledListBinding.inflate(inflater, container, false)

        binding!!.itemsView.adapter = adapter
        binding!!.itemsView.layoutManager = LinearLayoutManager(binding!!.root.context)

        binding!!.titleView.setOnClickListener {
            viewModel.back(navigationHelper = findNavController())
        }

        // Each emission replaces the whole option list in the adapter.
        viewModel.additionalOptions.observe(
            viewLifecycleOwner
        ) { adapter.submitList(it) }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the lazily created adapter, which outlives the view, before the binding is
        // released.
        binding?.itemsView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    interface PlantCountSelectListener {
        fun onPlantCountSelected(plantCountOption: String)
    }
}
