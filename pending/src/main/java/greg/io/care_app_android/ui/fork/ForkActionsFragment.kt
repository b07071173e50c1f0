/*
 * Shows a three-button layout as a dialog that fills the screen, has no title bar and lets touches
 * outside its window reach the windows behind it. onCreateDialog sets up the window, onCreateView
 * inflates the layout into binding, onStart stretches the window and onViewCreated attaches the
 * button listeners. The framework runs these in that order, and later steps rely on binding
 * already being set.
 */
package greg.io.care_app_android.ui.fork

import actions.ForkResultListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.ThreeButtonBinding
import forkactions.BaseDialogFragment
import forkactions.ForkActionListener
import forkactions.ForkClickListener
import greg.io.care_app_android.R

class ForkActionsFragment : BaseDialogFragment () {

    companion object {
        const val DEFAULT_VALUE = 0
    }



    private var binding: ThreeButtonBinding? = null

    private var actionListener: ForkResultListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features have to be requested before the dialog's content view is set, so this
        // belongs here and not in a later callback.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog window go to the windows behind it
        // instead of being consumed. The !! throws if the dialog has no window.
        dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {

            val inflater = LayoutInflater.from(requireContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fork_actions, null, false)
        return binding!!.root
        }

    override fun onStart()
    {
        super.onStart()

            // The size is set here, once the dialog exists, so the window fills the screen both
            // across and down.
            dialog?.let {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                it.window?.setLayout(width, height)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already assigned binding by this point, so the !! holds. Where two
        // buttons share a listener class, only the integer argument tells the two instances apart.
        binding!!.apply {
            root.setOnClickListener(ForkClickListener(this@ForkActionsFragment, 0))
            actionButton.setOnClickListener(ForkActionListener(this@ForkActionsFragment, 0))
            primaryButton.setOnClickListener(com.amplifyframework.devmenu.b_2(9, this@ForkActionsFragment))
            secondaryButton.setOnClickListener(ForkClickListener(this@ForkActionsFragment, 1))
            tertiaryButton.setOnClickListener(ForkActionListener(this@ForkActionsFragment, 1))
        }
    }



}
