/*
 * Shows a plant's timeline events in a swipe-to-refresh list and opens a bottom menu for the
 * plant, an item or the toolbar menu. The view model publishes each load as a LOADING, SUCCESS or
 * ERROR result, and the observer turns it into spinner state, list content or a snackbar. The
 * endless scroll listener asks the view model for more events, and its loading flag stays set
 * until the next SUCCESS or ERROR arrives. The binding exists only between onCreateView and
 * onDestroyView.
 */
package greg.io.care_app_android.ui.plantcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.databinding.SwipeRecyclerBinding
import app.async.OpenTimelineBottomMenuArgs
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult
import app.plantcard.InjectableFragment2
import app.plantcard.PlantActionCallbacks
import app.plantcard.TimelineAdapter
import plantcard.TimelineEventsFragmentArgs
import util.EndlessScrollListener

class TimelineEventsFragment : InjectableFragment2() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each `!!` use assumes the view
     * currently exists.
     */
    var binding: SwipeRecyclerBinding? = null

    private val viewModel: TimelineEventsViewModel by viewModels()

    private val args: TimelineEventsFragmentArgs by navArgs<TimelineEventsFragmentArgs>()

    /**
     * The adapter is lazy because actionListener is declared below it: it is first read in
     * onCreateView, when actionListener is already set.
     */
    private val adapter by lazy {
        TimelineAdapter(actionListener)
    }

    // Requests the next page of events once the list has been scrolled to its end
    private val scrollListener = object : EndlessScrollListener() {
        // Set when a page is requested and cleared by the observer on SUCCESS or ERROR, so
        // repeated scroll events don't send duplicate requests.
        var loading = false
        override fun isLoading(): Boolean = loading

        override fun loadMore() {
            // With zero or one item nothing is requested, so an empty list never starts paging.
            if (adapter.itemCount > 1) {
                loading = true

                viewModel.loadTimelineEvents(
                    id = args.plantId
                )
            }
        }
    }

    private val actionListener = object : PlantActionCallbacks {
        // Passes the item's plant id as a string and its position, with no note id.
        override fun onSizeChanged(itemPosition: Int, plantId: Int) {
            findNavController().navigate(
                OpenTimelineBottomMenuArgs(
                    args.plantId, plantId.toString(), null, itemPosition
                )
            )
        }

        override fun onNameChanged(plantId: String, plantNoteId: String) {
            val action: NavDirections = OpenTimelineBottomMenuArgs(
                args.plantId, null, plantNoteId, 0
            )

            findNavController().navigate(action)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.timeline_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        binding =
            SwipeRecyclerBinding.inflate(inflater, container, false)

        // Runs every time the view is recreated, not only on the first creation.
        viewModel.loadTimelineEvents(args.plantId)

        binding!!.swipeContainer.setOnRefreshListener {
            viewModel.refreshTimelineEvents(plantId = args.plantId)
        }

        binding!!.recycler.adapter = adapter
        binding!!.recycler.layoutManager = LinearLayoutManager(binding!!.root.context)

        // The cast holds only because a LinearLayoutManager is assigned just above, so this must
        // come after that line.
        scrollListener.layoutManager =
            (binding!!.recycler.layoutManager as LinearLayoutManager)

        binding!!.recycler.addOnScrollListener(scrollListener)

        // Tied to viewLifecycleOwner, so the observer stops before onDestroyView nulls the
        // binding.
        viewModel.timelineEvents.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ApiResult.Status.SUCCESS -> {
                    binding!!.swipeContainer.isRefreshing = false
                    scrollListener.loading = false
                    // toList submits a new list instance, so the differ compares it against the
                    // previous list. Null data shows an empty list.
                    adapter.differ.submitList(it.data?.toList() ?: listOf())
                }
                // Loading flag is left unchanged here, so a page request stays blocked.
                ApiResult.Status.LOADING -> {
                    binding!!.swipeContainer.isRefreshing = true
                }
                ApiResult.Status.ERROR -> {
                    binding!!.swipeContainer.isRefreshing = false
                    scrollListener.loading = false
                    // An error without a message clears the spinner but shows nothing.
                    it.message?.let { message ->
                        Snackbar.make(binding!!.root, message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter outlives the view, so it is detached from the old RecyclerView before
        // the binding is dropped.
        binding?.recycler?.adapter = null
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the bottom menu with neither id and position 0. Returning true marks the item
            // as handled.
            R.id.more_options_item -> {
                findNavController().navigate(
                    OpenTimelineBottomMenuArgs(
                        args.plantId, null, null, 0
                    )
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
