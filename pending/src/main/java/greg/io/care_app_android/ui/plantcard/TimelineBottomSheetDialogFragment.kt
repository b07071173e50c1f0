package greg.io.care_app_android.ui.plantcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ButtonBarBinding
import app.plantcard.InjectableBottomSheetFragment
import app.plantcard.TimelineBottomSheetDialogFragmentArgs
import greg.io.care_app_android.R

internal class TimelineBottomSheetDialogFragment: InjectableBottomSheetFragment() {

    private val viewModel by viewModels<TimelineBottomSheetViewModel>()

    private var _binding: ButtonBarBinding? = null
    private val binding get() = _binding!!
    private val args by navArgs<TimelineBottomSheetDialogFragmentArgs>()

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
        // Exactly one of the three buttons is shown, in order of priority: undo, then delete note,
        // then the primary button.
        when {
            // undoLabel is a string resource id. Zero or less means no label, which also keeps
            // getString from being called with it.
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
        binding.tertiaryButton.setOnClickListener { _ -> viewModel.undoAction(args.undoActionId) }
        binding.secondaryButton.setOnClickListener { _ -> viewModel.deleteNote(args.plantNoteId, true) }
        viewModel.resultsView.observe(viewLifecycleOwner, processResult)
    }

    private fun onButtonClicked(view: View){
        // Picks the action by comparing the button's displayed text with the delete_plant string.
        // Any other text navigates to plant editing.
        if(binding.primaryButton.text == resources.getString(R.string.delete_plant)){
            viewModel.deletePlant(args.plantId)
        }else {
            val action =
                TimelineBottomSheetDialogFragmentDirections
                    .actionTimelineBottomSheetToEditPlantFragment(
                        args.requestPlant, args.cardId
                    )
            findNavController().navigate(action)
        }
    }
}
