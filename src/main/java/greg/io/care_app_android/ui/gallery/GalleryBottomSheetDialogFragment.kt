/*
 * Bottom sheet of actions on one gallery photo: open it in the photo viewer, make it the plant's
 * cover, or remove it. Its navigation arguments supply the plant, the photo URL, the media id,
 * every photo URL and whether the photo is already the cover. The cover and remove clicks go to
 * listeners that get this fragment and the ids. When the view model's result reports success, the
 * sheet marks the previous back-stack entry as changed and closes itself.
 */
package greg.io.care_app_android.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.PhotoActionsBase

import directions.PhotoViewerDirections

import app.gallery.BaseGalleryBottomSheet
import app.gallery.MakeCoverClickListener
import app.gallery.RemovePhotoClickListener
import gallery.GalleryBottomSheetDialogFragmentArgs

import greg.io.models.util.ApiResult

@AndroidEntryPoint
class GalleryBottomSheetDialogFragment : BaseGalleryBottomSheet() {

    private val args: GalleryBottomSheetDialogFragmentArgs by navArgs()

    /**
     * Holds the Lazy itself rather than delegating with by, so reads go through viewModel.value,
     * which creates the fragment-scoped view model on first use.
     */
    val viewModel = viewModels<GalleryBottomSheetViewModel>()

    var binding: PhotoActionsBase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhotoActionsBase.inflate(LayoutInflater.from(requireContext()))
        // onViewCreated reads binding with !!, so it relies on this having run first.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both loaders start hidden; the cover and remove clicks show them.
        binding!!.removeLoader.visibility = View.GONE
        binding!!.makeCoverLoader.visibility = View.GONE

        val plantId = args.plantId
        val photoUrl = args.url
        val mediaId = args.mediaId
        val photos = args.photos
        val isCover = args.isCover

        binding!!.viewPhotoButton.setOnClickListener {
            // The viewer gets every photo URL along with the tapped one.
            findNavController().navigate(
                PhotoViewerDirections(photos, photoUrl)
            )
        }
        binding!!.makeCoverButton.setOnClickListener(MakeCoverClickListener(this, plantId, mediaId))

        // The cover photo can't be removed.
        if (isCover) {
            binding!!.removeButton.visibility = View.GONE
            // The empty listener replaces any earlier one, so the hidden button has no remove
            // action.
            binding!!.removeButton.setOnClickListener {}
        } else {
            binding!!.removeButton.visibility = View.VISIBLE
            binding!!.removeButton.setOnClickListener(RemovePhotoClickListener(this, plantId, mediaId))
        }

        // Only SUCCESS acts here; loading and error states leave the sheet open.
        viewModel.value.result.observe(viewLifecycleOwner) { result ->
            if (result.status == ApiResult.Status.SUCCESS) {
                // Tell the gallery underneath to reload its photos
                findNavController().previousBackStackEntry?.savedStateHandle?.set("hasChanged", true)
                findNavController().popBackStack()
            }
        }
    }
}
