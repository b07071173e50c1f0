package greg.io.care_app_android.ui.popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import allresults.support.FragmentObserver
import app.databinding.CardBaseBinding
import app.listeners.ResultObserver
import com.amplifyframework.devmenu.b_2
import popup.TutorialPopupFragmentBase

class TutorialPopupFragment : TutorialPopupFragmentBase() {

    private val viewModel by viewModels<TutorialPopupViewModel>()
    private lateinit var binding: CardBaseBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Unlike LegalPopupFragment, back press here uses the default dialog handling and writes
        // no "hasDismissed" flag.
        return Dialog(requireContext(), theme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // If the dialog has no window, the flag is skipped rather than throwing.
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
        // Applied after super.onStart() shows the dialog, so it replaces the window's default
        // size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If popupContents already holds a value, the observer receives it as soon as the fragment
        // is active.
        viewModel.popupContents.observe(this, FragmentObserver(this, 1))

        viewModel.contents.observe(this, ResultObserver(20, this))

        binding.button.setOnClickListener(b_2(18, this))
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
