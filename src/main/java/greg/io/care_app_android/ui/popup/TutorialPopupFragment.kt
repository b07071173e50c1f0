/*
 * Shows a tutorial card as a full-screen dialog whose image, title, body and button text come from
 * the TutorialViewState held in the view model's saved state. The button either reports compliance
 * through complyWithTutorial, after which the contents event closes the popup and the screen
 * below, or, for a diagnosis confirmation, closes both at once and opens the post. Both closing
 * paths set "hasDismissed" to true on the previous back-stack entry before navigateUp. Back is not
 * overridden, so a back press closes the dialog without writing the flag.
 */
package greg.io.care_app_android.ui.popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.CardBaseBinding
import app.feed.OpenPostDetailsDirections
import app.util.SnackbarUtils
import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import popup.TutorialPopupFragmentBase
import popup.complyWithTutorial

class TutorialPopupFragment : TutorialPopupFragmentBase() {

    private val viewModel by viewModels<TutorialPopupViewModel>()
    private lateinit var binding: CardBaseBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardBaseBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen each time the fragment starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null state, when no popupContents entry was given, leaves the card as inflated.
        viewModel.popupContents.observe(viewLifecycleOwner) { state ->
            state?.let {
                binding.counterIcon.setImageResource(it.image)
                binding.counterText.text = it.title
                binding.counter.text = it.body
                binding.button.text = it.buttonText
            }
        }

        // Once the tutorial is complied with the popup closes, and the screen below with it (a
        // posted question's compose, which follows "hasDismissed"); an error is shown.
        viewModel.contents.observe(viewLifecycleOwner) { event ->
            val result = event.take()
            when (result?.status) {
                ApiResult.Status.SUCCESS -> {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("hasDismissed", true)
                    findNavController().navigateUp()
                }
                ApiResult.Status.ERROR -> SnackbarUtils.showSnackbar(binding.root, result.message)
                else -> {}
            }
        }

        binding.button.setOnClickListener {
            // Read at click time, so the type matches what the saved state supplied.
            val state = viewModel.popupContents.value
            // A null state is treated like any non-diagnosis popup and takes the compliance path.
            if (state?.popupType != PopupType.DIAGNOSIS_CONFIRMATION) {
                // A missing popup type sends an empty key.
                val dto = PopupComplyDto(state?.popupType?.key ?: "", "complied")
                // The result comes back through contents, observed above, which then closes both
                // screens.
                viewModel.viewModelScope.launch { complyWithTutorial(viewModel, dto) }
            } else {
                // The diagnosis request is a post: the popup closes with its compose, as after a
                // question, and the post opens where its id is known.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("hasDismissed", true)
                findNavController().navigateUp()
                // Called after navigateUp, so the post is opened from the destination below this
                // popup; a null postId only closes the popup.
                state.postId?.let { findNavController().navigate(OpenPostDetailsDirections(it, null, null)) }
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
