/*
 * Shows the community-guidelines popup as a full-screen dialog and reports the outcome to the
 * screen below through the "hasDismissed" key of the previous back-stack entry. Agreeing writes
 * false and starts complyWithLegal. Its result, observed through the view model's contents, pops
 * the popup on success or shows a snackbar on error. Declining or pressing back writes true and
 * pops at once.
 */
package greg.io.care_app_android.ui.popup

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.ButtonsBindingBase
import app.util.SnackbarUtils
import greg.io.care_app_android.R
import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import popup.CommunityGuidelinesAction
import popup.LegalPopupFragmentBase
import popup.complyWithLegal
import spans.addClickableSpan

class LegalPopupFragment : LegalPopupFragmentBase() {

    private val viewModelProvider by viewModels<LegalPopupViewModel>()
    private lateinit var binding: ButtonsBindingBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Back is routed through dismissPopup so it counts as declining rather than a plain
             * pop.
             */
            override fun onBackPressed() {
                dismissPopup()
            }
        }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window to the windows behind
            // it.
            window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    /** when we dismiss, update our arg. */
    private fun dismissPopup() {
        // A null previous entry or handle skips the write, but the pop still happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("hasDismissed", true)
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ButtonsBindingBase.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val communityGuidelines = resources.getString(R.string.community_guidelines)
        // The label is both the format argument and the text to link, so the span lands on the
        // inserted label.
        val allGuidelines = SpannableString(resources.getString(R.string.help_us_keep_this_friendly, communityGuidelines))
        allGuidelines.addClickableSpan(communityGuidelines, CommunityGuidelinesAction(this))

        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = allGuidelines

        // Once the guidelines are complied with the popup closes; an error is shown.
        viewModelProvider.contents.observe(viewLifecycleOwner) { event ->
            val result = event.take()
            when (result?.status) {
                // Success pops without writing hasDismissed, so the false set by Agree stays.
                ApiResult.Status.SUCCESS -> findNavController().popBackStack()
                ApiResult.Status.ERROR -> SnackbarUtils.showSnackbar(binding.root, result.message)
                else -> {}
            }
        }

        // Agree: the screen below stays open, and the guidelines are complied with.
        binding.primaryButton.setOnClickListener {
            // Set before the request, so the flag reads false even if compliance then fails.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("hasDismissed", false)
            // The view model's scope lets the request outlive this fragment's view.
            viewModelProvider.viewModelScope.launch {
                complyWithLegal(viewModelProvider, PopupComplyDto(PopupType.LEGAL.key, "complied"))
            }
        }

        // Decline behaves exactly like back.
        binding.secondaryButton.setOnClickListener { dismissPopup() }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
