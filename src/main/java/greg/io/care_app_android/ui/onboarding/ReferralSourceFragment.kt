/*
 * Shows the list of referral source options, where a single tap both answers and advances. A tap
 * records a tracking event with question id attribution, launches the submit in viewModelScope and
 * then moves onboarding on through the router. The options come from surveyOptions, and tapping
 * the header text goes back. The view model is shared across the onboarding graph, and the binding
 * exists only between onCreateView and onDestroyView.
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
import app.databinding.ListScreenBinding
import app.onboarding.ReferralSourceAdapter
import app.onboarding.Hilt_ReferralSourceFragment
import greg.io.care_app_android.R
import greg.io.models.popups.PopupType
import kotlinx.coroutines.launch

class ReferralSourceFragment : Hilt_ReferralSourceFragment() {

    private var binding: ListScreenBinding? = null

    private val viewModel by navGraphViewModels<OnboardingViewModel>(R.id.onboarding_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * Lazy because optionListener is declared below and must already be assigned when the adapter
     * is built.
     */
    private val adapter by lazy { ReferralSourceAdapter(listener = optionListener) }

    private val optionListener: ReferralSourceSelectListener =
        object : ReferralSourceSelectListener {
            override fun onReferralSourceSelected(referralSourceOption: String) {
                val viewModel = this@ReferralSourceFragment.viewModel
                val navRouter = findNavController()
                viewModel.trackSurveyOptionTapped(
                    answerId = referralSourceOption,
                    questionId = "attribution"
                )
                // Launched before the router is called, and in viewModelScope, so the submit keeps
                // running after this screen is left.
                viewModel.viewModelScope.launch {
                    viewModel.submitReferralSource(referralSourceOption)
                }
                // Called after tracking and after the submit is launched, without waiting for that
                // submit to finish.
                viewModel.onboardingRouter.complyAndProceed(
                    PopupType.OnboardingPopupType.ONBOARDING_ADD_REFERRAL_SOURCE,
                    navRouter
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)

        binding!!.itemList.adapter = adapter
        binding!!.itemList.layoutManager = LinearLayoutManager(binding!!.root.context)

        binding!!.headerText.setOnClickListener {
            viewModel.back(navigationHelper = findNavController())
        }

        // Each emission replaces the whole option list in the adapter.
        viewModel.surveyOptions.observe(
            viewLifecycleOwner
        ) { adapter.submitList(it) }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, before the binding is dropped.
        binding?.itemList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    interface ReferralSourceSelectListener {
        fun onReferralSourceSelected(referralSourceOption: String)
    }
}
