/*
 * Shows the onboarding welcome view: it inflates the view binding, starts a browser sign-in from
 * the login button, and turns the agreement sentence into two tappable links. The view model is
 * shared across the onboarding navigation graph, and sign-in outcomes reach this screen through
 * two LiveData observers that show a snackbar. The binding exists only between onCreateView and
 * onDestroyView, and the observers are tied to viewLifecycleOwner so they stop when the view goes
 * away.
 */
package greg.io.care_app_android.ui.onboarding

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import app.onboarding.LogInWithBrowserCoroutine
import app.ui.SnackbarUtils
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import app.databinding.OnboardingBinding
import greg.io.care_app_android.R
import app.onboarding.OnboardingFragmentBase
import app.onboarding.PrivacyPolicyClickHandler
import app.onboarding.TermsOfServiceClickHandler
import spans.MultipartHelper

/**
 * Welcome screen of the onboarding graph: the login button signs in with Google, and the terms
 * text has tappable terms and privacy links.
 */
class OnboardingFragment : OnboardingFragmentBase() {
    companion object {
        const val INITIAL_INDEX = 0
    }
    // Shared with the other screens of the onboarding navigation graph
    val viewModel: OnboardingViewModel by navGraphViewModels(R.id.onboarding_navigation) {
        // The view model is kept by the onboarding graph's back-stack entry, so it outlives this
        // fragment until the graph is popped.
        defaultViewModelProviderFactory
    }

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * keep the old view tree.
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
               // The clicked view's numeric id, turned into text, is sent as the event's name.
               viewModel.trackWelcomeButtonPressed(it.id.toString())
               // The sign-in (the app's branch of devmenu ScreenClickListener, kind 14)
               viewModel.viewModelScope.launch { LogInWithBrowserCoroutine(viewModel, requireContext()).execute() }
               // Logged right after the launch and without waiting for it, so this event records
               // the tap, not whether sign-in worked.
               viewModel.analytics.logCustomEvent("continue_with_google", emptyMap())
           }
           return v.root
       }

       override fun onDestroyView() {
           super.onDestroyView()
           binding = null
       }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.authResult.observe(viewLifecycleOwner) {
            // A failed sign-in shows its message.
            if (it?.status == ApiResult.Status.ERROR) it.message?.let { m -> SnackbarUtils.showMessage(binding!!.root, m) }
        }
        // Nothing is shown when take() gives null.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // The app's branch of ResultDispatcher, kind 24
            it.take()?.let { m -> SnackbarUtils.showMessage(binding!!.root, m) }
        }

        val terms = resources.getString(R.string.terms_of_service)
        val privacy = resources.getString(R.string.privacy_policy)
        // The two link texts are formatted into the sentence first, so the same strings can then
        // be found inside it to place each span.
        val s = SpannableString(resources.getString(R.string.agree_to_greg, terms, privacy))
        MultipartHelper.setClickableSpan(s, terms, TermsOfServiceClickHandler(this))
        MultipartHelper.setClickableSpan(s, privacy, PrivacyPolicyClickHandler(this))
        // Without LinkMovementMethod the clickable spans are drawn but taps on them do nothing.
        binding!!.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.titleText.text = s
    }
}
