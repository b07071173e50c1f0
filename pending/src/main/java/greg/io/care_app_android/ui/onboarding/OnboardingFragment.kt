package greg.io.care_app_android.ui.onboarding

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import app.databinding.OnboardingBinding
import greg.io.care_app_android.R
import app.onboarding.OnboardingFragmentBase
import app.onboarding.PrivacyPolicyClickHandler
import app.onboarding.TermsOfServiceClickHandler
import spans.MultipartHelper

/**
 * Welcome screen of the onboarding graph: logs login presses and shows the terms text with
 * tappable terms and privacy links.
 */
class OnboardingFragment : OnboardingFragmentBase() {
    companion object {
        const val INITIAL_INDEX = 0
    }
    // Shared with the other screens of the onboarding navigation graph
    private val viewModel: OnboardingViewModel by navGraphViewModels(R.id.onboarding_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    private var binding: OnboardingBinding? = null


    override fun onCreateView(
           inflater: LayoutInflater,
           container: ViewGroup?,
           savedInstanceState: Bundle?
       ): View? {
           val v = OnboardingBinding.inflate(
               inflater,
               container,
               false
           )
           binding = v
           v.loginButton.setOnClickListener {
               // Logs the button's numeric view id as text, not a label.
               viewModel.trackWelcomeButtonPressed(it.id.toString())
           }
           return v.root
       }

       override fun onDestroyView() {
           super.onDestroyView()
           // The fragment can outlive its view, so the binding is dropped here.
           binding = null
       }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends these observers when the view is destroyed.
        viewModel.authResult.observe(viewLifecycleOwner) {

        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {

        }

        val terms = resources.getString(R.string.terms_of_service)
        val privacy = resources.getString(R.string.privacy_policy)
        // Spans are found by matching the terms and privacy strings inside the formatted text, so
        // agree_to_greg must contain them verbatim.
        val s = SpannableString(resources.getString(R.string.agree_to_greg, terms, privacy))
        MultipartHelper.setClickableSpan(s, terms, TermsOfServiceClickHandler(this))
        MultipartHelper.setClickableSpan(s, privacy, PrivacyPolicyClickHandler(this))
        // Without LinkMovementMethod the spans are drawn but taps never reach the handlers.
        binding!!.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.titleText.text = s
    }
}
