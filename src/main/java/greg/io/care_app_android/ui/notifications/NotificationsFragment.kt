/*
 * Shows the notification hub as a paged list backed by the activity-scoped NotificationsViewModel.
 * onViewCreated attaches the adapter and a scroll listener that asks for further pages. It also
 * tracks the "hasChanged" flag that other screens write into this back-stack entry, and observes
 * notifications, where each successful result clears the loading flag, replaces the list and marks
 * notifications read. onResume calls loadNotifications(false) when a change was flagged, then
 * resets the flag.
 */
package greg.io.care_app_android.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.OpenPostDetailsDirections
import app.databinding.RecyclerLoadingBaseBinding
import greg.io.models.util.ApiResult
import notifications.list.InjectableFragment
import notifications.list.NotificationsAdapter
import notifications.list.NotificationNavigator
import notifications.list.markAsRead
import kotlinx.coroutines.launch
import app.util.BottomSheetWebView
import pagination.PaginationScrollListener

class NotificationsFragment : InjectableFragment() {
    val viewModel: NotificationsViewModel by activityViewModels()
    private var binding: RecyclerLoadingBaseBinding? = null
    /**
     * Held by the fragment and built once, so it outlives view recreation; lazy defers
     * construction until notificationActionListener below is initialized.
     */
    private val adapterLazy: Lazy<NotificationsAdapter> = lazy {
        NotificationsAdapter(notificationActionListener)
    }

    /**
     * Mirrors the "hasChanged" saved-state value through the observer set in onViewCreated, and
     * stays false until that value arrives.
     */
    private var hasPendingChanges = false
    /**
     * isLoading stays true from loadMore until a SUCCESS or ERROR result arrives, so scrolling
     * never requests another page while one is pending; LOADING leaves it set.
     */
    private val paginationListener = object : PaginationScrollListener() {
        override var isLoading: Boolean = false
        override fun loadMore() {
            isLoading = true
            viewModel.loadNotifications(true)
        }
    }

    private val notificationActionListener: NotificationNavigator = object : NotificationNavigator {
        override fun openUrl(url: String) {
            // Falls back to an empty label map when labels have not been loaded yet.
            BottomSheetWebView(requireContext()).open(
                url,
                viewModel.labels.value ?: mapOf(),
            )
        }

        override fun openPost(postId: String) {
            findNavController().navigate(OpenPostDetailsDirections(postId, null, "notification_hub"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerLoadingBaseBinding.inflate(
            inflater,
            container,
            false,
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here; otherwise it would keep the
        // destroyed RecyclerView registered as its observer.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (hasPendingChanges) {
            viewModel.loadNotifications(false)
            // Writing false reaches hasPendingChanges through the LiveData observer, so later
            // resumes do not reload until another screen sets the flag again: true, resume,
            // reload, false.
            findNavController().currentBackStackEntry?.also { backStackEntry ->
                backStackEntry.savedStateHandle?.also { savedStateHandle ->
                    savedStateHandle.set("hasChanged", false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            val adapter = adapterLazy.value
            recyclerView.adapter = adapter

            // Requires the layout to supply a LinearLayoutManager; any other manager throws
            // ClassCastException here.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            paginationListener.layoutManager = manager
            recyclerView.addOnScrollListener(paginationListener)

            // Other screens flag changes through this entry's saved state; they are reloaded on resume.
            findNavController().currentBackStackEntry?.also { backStackEntry ->
                backStackEntry.savedStateHandle?.also { savedStateHandle ->
                    savedStateHandle.getLiveData<Boolean>("hasChanged").observe(viewLifecycleOwner) { hasChanged ->
                        hasPendingChanges = hasChanged
                    }
                }
            }

            viewModel.notifications.observe(viewLifecycleOwner) { result ->
                when (result?.status) {
                    // Runs for every success, including later pages, so markAsRead is launched
                    // again each time.
                    ApiResult.Status.SUCCESS -> {
                        paginationListener.isLoading = false
                        adapter.differ.submitList(result?.data)
                        // The hub is open, so its notifications are marked read.
                        viewModel.viewModelScope.launch { markAsRead(viewModel) }
                    }
                    // Clearing the flag lets loadMore be requested again after a failure.
                    ApiResult.Status.ERROR -> paginationListener.isLoading = false
                    ApiResult.Status.LOADING, null -> Unit
                }
            }
        }
    }
}
