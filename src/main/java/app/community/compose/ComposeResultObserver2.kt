/*
 * Receives LiveData updates for the compose fragment and casts the untyped value according to the
 * `kind` value given at construction. Tag search results fill the tag adapter and control the
 * progress bar. An image list is passed straight to the mention adapter's differ. A plant result
 * fills the attachment card, loading its photo through Coil with rounded corners, and shows it.
 * Each observer instance must be registered on a source whose value type matches its kind, because
 * the casts are unchecked.
 */
package app.community.compose

import android.view.View
import androidx.lifecycle.Observer
import app.util.SnackbarUtils
import app.util.applyRoundedCorners
import coil.imageLoader
import coil.request.ImageRequest
import greg.io.care_app_android.ui.community.ComposeFragment
import greg.io.models.util.ApiResult

// kind 0: tag search results, kind 1: selected images, otherwise: the selected plant
class ComposeResultObserver2(
    private val fragment: ComposeFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val result = t as ApiResult<List<ViewItem>>
                // Dispatches on the enum's declared position instead of named constants. Positions
                // 0 and 1 hide the progress bar, while position 2 submits any data but leaves the
                // progress bar as it is.
                when (result.status.ordinal) {
                    0 -> {
                        result.data?.let {
                            fragment.tagAdapter.submitList(it)
                        }
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                    1 -> {
                        // Without a message, no snackbar appears, but the progress bar is still
                        // hidden.
                        result.message?.let {
                            SnackbarUtils.showSnackbar(fragment.binding.root, it)
                        }
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                    2 -> {
                        result.data?.let {
                            fragment.tagAdapter.submitList(it)
                        }
                    }
                }
            }
            1 -> {
                // A null list is passed on to the differ, which clears the list. The second
                // argument means no callback runs after the commit.
                val result = t as List<ImageCarouselItem>?
                fragment.mentionAdapter.differ.submitList(result, null)
            }
            else -> {
                val result = t as ApiResult<ViewItem2.PlantViewItem>
                // Only SUCCESS changes the views; every other status leaves the card as it was.
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        val binding = fragment.binding
                        val data = result.data
                        binding.captionText.text = data?.name
                        val imageView = binding.photoView
                        val loader = imageView.context.imageLoader
                        val request = ImageRequest.Builder(imageView.context)
                        // Coil receives the URL, which may be null if the data is missing, and
                        // writes the image directly into the photo view.
                        request.data(data?.photoUrl)
                        request.target(imageView)
                        request.applyRoundedCorners(binding.root.context)
                        loader.enqueue(request.build())
                        val speciesType = data?.speciesType
                        // The footer is shown only for a non-empty species type. Both null and an
                        // empty string hide it.
                        if (!speciesType.isNullOrEmpty()) {
                            binding.footerText.text = speciesType
                            binding.footerText.visibility = View.VISIBLE
                        } else {
                            binding.footerText.visibility = View.GONE
                        }
                        binding.rootLayout.visibility = View.VISIBLE
                        // In edit mode the more button stays hidden even though the card becomes
                        // visible.
                        binding.moreButton.visibility =
                            if (!fragment.args.isEditPost) View.VISIBLE else View.GONE
                    }
                    else -> {}
                }
            }
        }
    }
}
