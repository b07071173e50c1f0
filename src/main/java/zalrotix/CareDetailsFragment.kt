/*
 * Shows a tip or guide detail screen as a list. When the view is created, it reads the plant ID,
 * type, source and plant flag from the arguments, starts the view model's fetchTip and attaches a
 * lazily built ZalroTixDetailsAdapter. The view model's state is observed, and its content list is
 * handed to the adapter, whose rows report taps back through the listener object. That listener
 * logs analytics for tips and guides, keeps the view model's expandedQuestions list in step with
 * expand and collapse, opens links and videos, and navigates to the compose or paywall
 * destination.
 */
package zalrotix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.plantcard.ActionDirections
import app.web.UrlOpener
import greg.io.care_app_android.R
import app.databinding.RecyclerGroupBinding
import greg.io.care_app_android.ui.care.CareDetailsViewModel
import kotlinx.coroutines.launch

class CareDetailsFragment : InjectableBaseFragment() {
    lateinit var binding: RecyclerGroupBinding

    private val viewModel: CareDetailsViewModel by viewModels()

    private val listener = object : ZalroTixListener {
        override fun onQuestionExpanded(question: String, type: String?) {
            // A null type never matches either branch, so only the expansion update below runs.
            if (type.equals("tip", ignoreCase = true)) {
                viewModel.trackEvent(
                    AnalyticsEvent.TIPDETAIL_QUESTION_TAPPED,
                    mapOf("tip_question_title" to question)
                )
            } else if (type.equals("guide", ignoreCase = true)) {
                viewModel.trackEvent(
                    AnalyticsEvent.GUIDEDETAIL_QUESTION_TAPPED,
                    mapOf("guide_question_title" to question)
                )
            }
            val expanded = viewModel.expandedQuestions
            // Copying into a set keeps insertion order and ignores a repeat, so expanding the same
            // question twice leaves one entry; a fresh list is assigned rather than changed in
            // place.
            expanded.value = expanded.value.toMutableSet().apply { add(question) }.toList()
        }

        override fun onContentClicked(url: String, type: String?, title: String?) {
            if (type.equals("tip", ignoreCase = true)) {
                viewModel.trackEvent(AnalyticsEvent.TIPDETAIL_LINK_TAPPED, mapOf("tip_link_title" to "$title"))
            } else if (type.equals("guide", ignoreCase = true)) {
                viewModel.trackEvent(
                    AnalyticsEvent.GUIDEDETAIL_LINK_TAPPED,
                    mapOf("guide_link_title" to "$title")
                )
            }
            val context = requireContext()
            UrlOpener(context).open(url, emptyMap())
        }

        override fun onVideoClicked(url: String?, type: String?, title: String?) {
            // Unlike the tip and guide checks, these match case-sensitively and need the _video
            // suffix; any other type skips tracking but still opens the URL.
            if (type.equals("tip_video")) {
                viewModel.trackEvent(AnalyticsEvent.TIPDETAIL_VIDEO_TAPPED, mapOf("name" to "$title"))
            } else if (type.equals("guide_video")) {
                viewModel.trackEvent(AnalyticsEvent.GUIDEDETAIL_VIDEO_TAPPED, mapOf("name" to "$title"))
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireContext().startActivity(intent)
        }

        override fun onQuestionCollapsed(question: String) {
            val expanded = viewModel.expandedQuestions
            expanded.value = expanded.value.toMutableSet().apply {
                // Collapsing a question that was never expanded leaves the list unchanged.
                removeIf { it == question }
            }.toList()
        }

        override fun onAskExpertClicked() {
            findNavController().navigate(
                ActionDirections.openCompose(
                    "question",
                    null,
                    requireArguments().getInt("PlantID").toString(),
                    true
                )
            )
        }

        override fun onPaywallRequested(plantId: String?, type: String?, title: String?) {
            if (type.equals("tip_video")) {
                viewModel.trackEvent(AnalyticsEvent.TIPDETAIL_VIDEO_TAPPED, mapOf("name" to "$title"))
            } else if (type.equals("guide_video")) {
                viewModel.trackEvent(AnalyticsEvent.GUIDEDETAIL_VIDEO_TAPPED, mapOf("name" to "$title"))
            }

            val navController = findNavController()
            // Both keys are always set here, so the bundle always carries both, with a null value
            // when plantId or type is null.
            val params = HashMap<String?, String?>()
            params["entryPoint"] = type
            params["plantId"] = plantId
            navController.navigate(
                R.id.launch_super_greg,
                Bundle().apply {
                    if (params.containsKey("entryPoint")) {
                        putString("entryPoint", params["entryPoint"])
                    }
                    if (params.containsKey("plantId")) {
                        putString("plantId", params["plantId"])
                    }
                })
        }
    }

    /**
     * Built on first use in onCreateView and kept for the fragment's life, so a recreated view
     * reuses the same adapter and listener.
     */
    private val adapter by lazy { ZalroTixDetailsAdapter(listener) }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it from referencing the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // get argument bundle
        val bundle = requireArguments()
        val plantId = bundle.getInt("PlantID")
        // A missing Type becomes an empty string, while a missing Source becomes the text "null".
        val type = bundle.getString("Type").orEmpty()
        val source = bundle.getString("Source").toString()
        val isFromPlant = bundle.getBoolean("isFromPlant")

        // Cancel a previous load before starting a new one
        viewModel.loadJob?.cancel(null)
        // The job runs in the view model's scope, so it is not tied to this view and keeps running
        // if the view is destroyed.
        viewModel.loadJob = viewModel.viewModelScope.launch {
            viewModel.fetchTip(plantId, type, isFromPlant, source)
        }
        val view = inflater.inflate(R.layout.fragment_care_details, container, false)
        binding = RecyclerGroupBinding.bind(view)
        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(binding.root.context)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops list updates once the view is gone.
        viewModel.state.observe(viewLifecycleOwner) { adapter.differ.submitList(it.content) }
    }
}
