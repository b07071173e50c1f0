/*
 * Shows a bottom sheet of actions for one timeline entry, configured entirely from its navigation
 * arguments. onViewCreated makes exactly one of three buttons visible: undo, delete-note or
 * add-note. Undo and delete go through TimelineBottomSheetViewModel, whose resultsView is observed
 * by processResult. Add-note skips the view model and navigates straight to the add-note screen.
 */
package greg.io.care_app_android.ui.plantcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.plantcard.BottomSheetSubmitLambda
import greg.io.models.util.ApiResult
import mf.SnackbarUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ButtonBarBinding
import app.plantcard.InjectableBottomSheetFragment
import app.plantcard.TimelineBottomSheetDialogFragmentArgs
import greg.io.care_app_android.R

internal class TimelineBottomSheetDialogFragment: InjectableBottomSheetFragment() {

    val viewModel by viewModels<TimelineBottomSheetViewModel>()

    private var _binding: ButtonBarBinding? = null
    private val binding get() = _binding!!
    val args by navArgs<TimelineBottomSheetDialogFragmentArgs>()

    // Undo and delete close the sheet; a failure shows its message.
    private val processResult = Observer<ApiResult<Unit>> { result ->
        when (result.status) {
            ApiResult.Status.SUCCESS -> findNavController().navigateUp()
            // The snackbar is skipped if the view is already gone.
            ApiResult.Status.ERROR -> view?.let { SnackbarUtils.showSnackbar(it, result.message.orEmpty()) }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ButtonBarBinding
            .inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val undoId = args.undoActionId
        val undoLabel = args.undoLabel
        when {
            // Undo outranks a note id, so if both arguments are set only undo shows. A label of 0
            // or less skips this branch, so getString only receives a positive resource id.
            args.undoActionId.isNullOrEmpty().not() && undoLabel > 0 -> {
                binding.tertiaryButton.visibility = View.VISIBLE
                binding.tertiaryButton.text = resources.getString(undoLabel)
                binding.primaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
            }
            args.plantNoteId.isNullOrEmpty().not() -> {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.tertiaryButton.visibility = View.GONE
                binding.primaryButton.visibility = View.GONE
            }
            else -> {
                binding.primaryButton.visibility = View.VISIBLE
                binding.tertiaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
            }
        }
        binding.primaryButton.setOnClickListener(::onButtonClicked)
        // A null undoActionId is ignored by undoAction, so the click then does nothing.
        binding.tertiaryButton.setOnClickListener { _ -> viewModel.undoAction(args.plantId, args.undoActionId) }
        binding.secondaryButton.setOnClickListener { _ ->
            // Asks before the note is deleted.
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.action_confirmation_remove_title))
                .setPositiveButton(getString(R.string.dialog_remove)) { _, _ -> BottomSheetSubmitLambda(this)() }
                .setNegativeButton(getString(R.string.go_back), null)
                .setCancelable(true)
                .show()
        }
        viewModel.resultsView.observe(viewLifecycleOwner, processResult)
    }

    /**
     * The bundle key "plant" has to match the destination's argument name.
     */
    private fun onButtonClicked(view: View){
        // The primary button adds a note to the plant's timeline.
        findNavController().navigate(R.id.launch_timeline_add_note, bundleOf("plant" to args.plantId))
    }
}
