/*
 * Builds the settings screen: it inflates the view binding, sets the action bar title from the
 * userName navigation argument, and then, in onViewCreated, observes the view model's result and
 * wires each entry view to a click listener that holds this fragment and an index of 0, 1 or 2.
 * The binding exists from onCreateView until onDestroyView clears it, so the binding!! accesses
 * hold only between those two calls.
 */
package greg.io.care_app_android.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.SettingsBinding
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import settings.HiltFragment
import settings.SettingsActionClickListener
import settings.SettingsMainClickListener
import settings.SettingsSupportClickListener
import settings.SettingsFragmentArgs

class SettingsFragment : HiltFragment() {
    var binding: SettingsBinding? = null
    val viewModel: SettingsViewModel by viewModels()
    val args: SettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // root to the container itself.
        binding = SettingsBinding.inflate(
            inflater,
            container,
            false
        )

        // The cast requires MainActivity as host; any other activity throws ClassCastException
        // here.
        val ctx = activity as MainActivity
        // With no support action bar the safe call skips the title; otherwise userName fills the
        // settings_title format string.
        ctx.supportActionBar?.setTitle(binding!!.root.context.resources.getString(R.string.settings_title, args.userName))

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed,
        // before binding is nulled.
        viewModel.result.observe(viewLifecycleOwner, DeleteResultObserver(this))

        binding!!.mainEntryLogout.setOnClickListener(SettingsMainClickListener(this, 0))
        binding!!.mainEntryDeleteRequest.setOnClickListener(SettingsActionClickListener(this, 0))
        listOf(binding!!.supportEntry1, binding!!.supportEntry2).forEach { it.setOnClickListener(SettingsSupportClickListener(this, 0)) }

        listOf(binding!!.mainEntry1, binding!!.mainEntry2).forEach { it.setOnClickListener(SettingsMainClickListener(this, 1)) }
        listOf(binding!!.actionEntry1, binding!!.actionEntry2).forEach { it.setOnClickListener(SettingsActionClickListener(this, 1)) }
        listOf(binding!!.supportEntry4, binding!!.supportEntry3).forEach { it.setOnClickListener(SettingsSupportClickListener(this, 1)) }

        binding!!.mainEntry3.setOnClickListener(SettingsMainClickListener(this, 2))
        binding!!.actionEntry3.setOnClickListener(SettingsActionClickListener(this, 2))

        // The version shown is this fixed literal formatted into version_number, not a value read
        // at runtime.
        binding!!.botVerNumber.text = resources.getString(R.string.version_number, "1.5.2.0 (234)")
        binding!!.botUserId.text = args.userEmail
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to release the destroyed
        // views.
        binding = null
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
