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
import androidx.navigation.fragment.findNavController
import app.databinding.ButtonsBindingBase
import app.listeners.ResultObserver
import com.amplifyframework.devmenu.a_2
import com.amplifyframework.devmenu.b_2
import greg.io.care_app_android.R
import popup.CommunityGuidelinesAction
import popup.LegalPopupFragmentBase
import util.setLinkSpan

class LegalPopupFragment : LegalPopupFragmentBase() {

    private val viewModelProvider by viewModels<LegalPopupViewModel>()
    private lateinit var binding: ButtonsBindingBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Back presses go through dismissPopup so the previous screen still gets the dismissal
             * flag.
             */
            override fun onBackPressed() {
                dismissPopup()
            }
        }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog window go to the windows
            // behind it.
            window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    /** when we dismiss, update our arg. */
    private fun dismissPopup() {
        // This must run before popBackStack, while the previous entry is still reachable. If there
        // is no previous entry, the flag is silently not written.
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
        // super.onStart() shows the dialog, so setting the size afterwards makes the window full
        // screen instead of its default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val communityGuidelines = resources.getString(R.string.community_guidelines)
        val allGuidelines = SpannableString(resources.getString(R.string.help_us_keep_this_friendly, communityGuidelines))
        // The link span covers only the community guidelines text inside the formatted sentence.
        allGuidelines.setLinkSpan(communityGuidelines, CommunityGuidelinesAction(this))

        // Without LinkMovementMethod, taps on the link span are not dispatched and the text is not
        // clickable.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = allGuidelines

        viewModelProvider.contents.observe(this, ResultObserver(19, this))

        binding.primaryButton.setOnClickListener(b_2(17, this))

        binding.secondaryButton.setOnClickListener(a_2(19, this))
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
