/*
 * Shows a plant's photos in a three-column grid, with swipe-to-refresh and paging on scroll. Loads
 * go through the activity-scoped PlantGalleryViewModel, and a single observer of its
 * galleryLiveData drives the list, the refresh spinner and the paging flag. The add-photo action
 * opens the capture destination, and tapping a photo opens the action sheet with its media id and
 * every photo URL. The list reloads on create, on each resume, on pull-to-refresh, and when a
 * screen opened from here sets hasChanged on this entry.
 */
package greg.io.care_app_android.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.AnalyticsEvent
import app.async.OpenGalleryBottomMenuArgs
import app.databinding.RefreshListBase
import app.gallery.BasePlantGalleryFragment
import app.gallery.GalleryActionListener
import app.gallery.GalleryAdapter
import app.gallery.GalleryViewItem
import gallery.PlantGalleryFragmentArgs
import pagination.PaginationScrollListener

import dagger.hilt.android.AndroidEntryPoint

import greg.io.care_app_android.R
import greg.io.models.util.ApiResult

@AndroidEntryPoint
internal class PlantGalleryFragment : BasePlantGalleryFragment() {

    private val args: PlantGalleryFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so it and its last loaded list outlive this fragment's view.
     */
    private val viewModel: PlantGalleryViewModel by activityViewModels()

    private var binding: RefreshListBase? = null

    /**
     * Lazy because photoListener is declared below and initializers run in order, so an eager
     * adapter would get a not-yet-set listener; it is first built in onViewCreated.
     */
    private val adapter by lazy {
        GalleryAdapter(photoListener)
    }
    private val scrollListener = object : PaginationScrollListener() {
        // Backs isLoading. loadMore sets it true, and the gallery observer sets it false on
        // success or error.
        var hasMore = false

        override var isLoading
            get() = hasMore
            set(value) { hasMore = value }

        override fun loadMore() {
            // With 0 or 1 items no page is asked for; with 2 or more the next page is loaded,
            // passing false, unlike the true that refreshes pass.
            if (adapter.itemCount > 1) {
                hasMore = true
                viewModel.loadPlantPhotos(args.plantId, false)
            }
        }
    }
    private val photoListener = object : GalleryActionListener {

        override fun onAddPhotoClick() {
            viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.GALLERY_ADDPHOTO_TAPPED)
            val plantId = args.plantId
            val navArguments = HashMap<String, Any?>()
            navArguments["plant"] = plantId
            val bundle = Bundle()
            if (navArguments.containsKey("plant")) {
                bundle.putInt("plant", navArguments["plant"] as Int)
            }
            findNavController().navigate(
                R.id.take_a_gallery_photo,
                bundle,
                null
            )
        }

        override fun onPhotoClick(url: String) {
            viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.GALLERY_PHOTO_TAPPED)

            // Only photo items are searched, and the first whose URL equals the tapped one
            // supplies the media id and the cover flag, so with duplicate URLs the first one wins.
            val items = viewModel.galleryLiveData.value?.data
                ?.filterIsInstance<GalleryViewItem.PhotoItem>()
            val item = items?.firstOrNull {
                it.media.url == url
            }?.media
            val mediaId = item?.mediaId
            val isCover = item?.cover
            val imageUrls = viewModel.galleryLiveData.value?.data
                ?.filterIsInstance<GalleryViewItem.PhotoItem>()?.map {
                it.media.url
            }?.toTypedArray() ?: arrayOf()
            // Example: photos a, b, c and a tap on b give b's media id and [a, b, c]; a URL with
            // no match opens nothing.
            if (mediaId != null && imageUrls.isNotEmpty()) {
                val plantId = args.plantId
                val action = OpenGalleryBottomMenuArgs(
                    plantId, mediaId.toString(), url, imageUrls, isCover ?: false
                )
                findNavController().navigate(action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadPlantPhotos(args.plantId, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefreshListBase.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so detaching it lets the destroyed view be
        // released.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, such as after coming back from
        // another screen.
        viewModel.loadPlantPhotos(args.plantId, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload when a screen opened from here reports a change (they set it on this screen's entry)
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            // LiveData hands its stored value to each new observer, so a true left in the handle
            // also triggers a reload when the view is recreated.
            getLiveData<Boolean>("hasChanged")
                .observe(viewLifecycleOwner) { hasChanged ->
                    if (hasChanged) {
                        viewModel.loadPlantPhotos(args.plantId, true)
                    }
                }
        }

        binding!!.swipeRefresh.setOnRefreshListener {
            viewModel.loadPlantPhotos(args.plantId, true)
        }
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = GridLayoutManager(binding!!.root.context, 3)
        // The cast holds because GridLayoutManager extends LinearLayoutManager.
        scrollListener.layoutManager = binding!!.recyclerView.layoutManager as LinearLayoutManager
        binding!!.recyclerView.addOnScrollListener(scrollListener)
        viewModel.galleryLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> {
                    // Clears the flag that loadMore set, on both success and error, so isLoading
                    // reads false again.
                    scrollListener.hasMore = false
                    adapter.differ.submitList(result.data)
                    binding!!.swipeRefresh.isRefreshing = false
                }
                ApiResult.Status.ERROR -> {
                    scrollListener.hasMore = false
                    binding!!.swipeRefresh.isRefreshing = false
                }
                ApiResult.Status.LOADING -> {
                    binding!!.swipeRefresh.isRefreshing = true
                }
            }
        }
    }
}
