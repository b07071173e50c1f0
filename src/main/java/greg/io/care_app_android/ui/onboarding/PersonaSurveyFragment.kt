/*
 * Shows the persona survey as a list of options that can each be switched on or off, and keeps the
 * chosen answer ids in the view model shared by the onboarding graph. A toggle goes through
 * optionListener, which changes the view model's pending collection in place and sets it again on
 * _selectedIds. The continue button follows selectedIds and is enabled only while that collection
 * is non-empty. Sections from the view model fill the adapter on success, or show a snackbar on
 * error. The binding exists only between onCreateView and onDestroyView.
 */
package greg.io.care_app_android.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SurveyListBinding
import app.onboarding.PersonaSurveyAdapter
import app.onboarding.PersonaSurveyFragmentBase
import app.ui.SnackbarUtils
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult

class PersonaSurveyFragment : PersonaSurveyFragmentBase() {

    private var binding: SurveyListBinding? = null

    /**
     * Scoped to the onboarding navigation graph, so every onboarding screen that uses this graph
     * gets the same instance, and the selection is kept after this screen is left.
     */
    private val viewModel by navGraphViewModels<OnboardingViewModel>(R.id.onboarding_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * Lazy because optionListener is declared below; an eager initializer would run before
     * optionListener is assigned and would pass null.
     */
    private val adapter by lazy {
        PersonaSurveyAdapter(
            listener = optionListener
        )
    }

    private val optionListener: OptionToggleListener =
        object : OptionToggleListener {
            override fun onOptionToggled(referralSourceOption: String, selected: Boolean) {
                // The collection is changed in place and then set again as the value, so observers
                // are notified even though it is the same object.
                val pendingItemsData = viewModel._selectedIds
                val pendingItems = viewModel.pendingItems
                if (selected) {
                    // Only selecting an option is tracked; deselecting it is not.
                    viewModel.trackSurveyOptionTapped(
                        answerId = referralSourceOption,
                        questionId = "persona"
                    )
                    pendingItems.add(referralSourceOption)
                    pendingItemsData.value = pendingItems
                } else {
                    // Removing an option that is not present leaves the collection as it was, but
                    // the value is still set again.
                    pendingItems.remove(referralSourceOption)
                    pendingItemsData.value = pendingItems
                }
            }
        }

    override fun onDestroyView() {
        // The adapter belongs to the fragment and outlives the view, so it is detached before the
        // binding is dropped.
        binding?.recycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SurveyListBinding.inflate(inflater, container, false)
        binding!!.recycler.adapter = adapter
        binding!!.recycler.layoutManager = LinearLayoutManager(binding!!.root.context)

        // footerText is the skip button and titleText the continue button (PersonaSurveyBinding).
        binding!!.footerText.setOnClickListener {
            viewModel.back(findNavController())
        }

        // Starts disabled until the selectedIds observer reports a non-empty selection.
        binding!!.titleText.isEnabled = false

        binding!!.titleText.setOnClickListener {
            viewModel.saveSurveyResponsesAndContinue(findNavController())
        }

        viewModel.selectedIds.observe(viewLifecycleOwner) { selectedIds ->
            //Don't enable button until something is selected.
            binding?.titleText?.isEnabled = !selectedIds.isNullOrEmpty()
        }

        // Sections that arrive after the view is created show too.
        viewModel.sections.observe(viewLifecycleOwner) {
            when (it.status) {
                ApiResult.Status.SUCCESS -> {
                    // Null data clears the list instead of keeping the old rows.
                    adapter.submitList(it.data ?: emptyList())
                }
                ApiResult.Status.ERROR -> {
                    // An error without a message shows nothing; any other status leaves the list
                    // unchanged.
                    it.message?.let { message ->
                        SnackbarUtils.showMessage(
                            binding!!.root,
                            message
                        )
                    }
                }
                else -> {}
            }
        }

        return binding!!.root
    }

    /**
     * Implemented by optionListener above; selected is true when an option is switched on and
     * false when it is switched off.
     */
    interface OptionToggleListener {
        fun onOptionToggled(referralSourceOption: String, selected: Boolean)
    }

}
