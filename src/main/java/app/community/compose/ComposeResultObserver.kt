/*
 * Applies repository results to the compose screen and takes the gallery pick, using one class for
 * several observed streams. The integer mode picks which stream an instance handles, and each mode
 * casts the incoming value to its own type, so a value of another type throws ClassCastException.
 * Loading states show the shared progress bar and finished states hide it. Navigation goes either
 * up or to a tutorial popup.
 */
package app.community.compose

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.util.OneShot
import app.util.SnackbarUtils
import app.util.applyDefaultAvatar
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.ComposeFragment
import greg.io.care_app_android.ui.popup.TutorialViewState
import greg.io.models.communityfeed.PostDetail
import greg.io.models.popups.PopupType
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import timber.log.Timber as AppLogger

/**
 * Observer that applies repository results to the [ComposeFragment] and receives the image picked from the gallery.
 * @param mode selects which result this instance handles
 */

class ComposeResultObserver(private val fragment: ComposeFragment, private val mode: Int) :
    Observer<Any?>, ActivityResultCallback<Uri?> {

    /**
     * A null Uri, as when the picker closes without a choice, changes nothing; otherwise its
     * string form is handed to SetPhotoPathAction, which runs in the compose view model's scope.
     */
    override fun onActivityResult(result: Uri?) {
        val self = fragment
        AppLogger.i("Selected from gallery: $result")
        val path = result?.toString()
        if (path != null) {
            val applicationViewModel = self.composeViewModel
            SetPhotoPathAction(applicationViewModel.viewModelScope, applicationViewModel, path).run()
        }
    }

    override fun onChanged(`object`: Any?) {
        val self = fragment
        when (mode) {
            0 -> {
                // Mode 0 expects a Boolean; false leaves the screen open.
                val dismiss = `object` as Boolean
                if (dismiss) {
                    self.findNavController().navigateUp()
                }
            }
            2 -> {
                // Mode 2 fills the inputs from a loaded post, with ERROR falling into the empty
                // branch.
                val result = `object` as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        val postDetail = result.data as PostDetail?
                        if (postDetail?.type == "post") {
                            self.binding.bodyInput
                                .setText(postDetail?.postContent?.body)
                            postDetail?.postContent?.body?.let {
                                self.binding.bodyInput.setSelection(it.length)
                            }
                        } else if (postDetail?.type == "question") {

                            self.binding.tagInput
                                .setText(postDetail?.postContent?.title)
                            postDetail?.postContent?.title?.let {
                                self.binding.tagInput.setSelection(it.length)
                            }

                            self.binding.titleInput
                                .setText(postDetail?.postContent?.body)
                        }
                        // Hidden on every SUCCESS, whichever branch above ran.
                        self.binding.progressBar.setVisibility(View.GONE)
                    }
                    ApiResult.Status.LOADING -> {
                        self.binding.progressBar.setVisibility(View.VISIBLE)
                    }
                    else -> {
                    }
                }
            }
            3 -> {
                // Mode 3 unwraps the value from the OneShot; if take() gives null, the status is
                // null, the empty branch matches and nothing happens.
                val event = `object` as OneShot<*>
                val it = event.take() as ApiResult<String?>?
                when (it?.status) {
                    ApiResult.Status.SUCCESS -> {
                        self.binding.progressBar.setVisibility(View.GONE)

                        // In diagnose mode the popup is built from three string resources and the
                        // returned data string, and shown instead of leaving the screen.
                        if (self.isDiagnoseMode) {
                            val text1 = self.getString(R.string.we_re_on_it)
                            val h3 = self.getString(R.string.diagnosis_confirmation)
                            val got = self.getString(R.string.got_it)
                            val tutorialPopup = TutorialViewState(
                                R.drawable.diagnosis_popout_image,
                                text1,
                                h3,
                                got,
                                PopupType.DIAGNOSIS_CONFIRMATION,
                                it.data
                            )
                            val action = OpenTutorialPopupDirections(tutorialPopup)
                            self.findNavController().navigate(action)
                        }

                        else {
                            self.findNavController().navigateUp()
                        }
                    }
                    ApiResult.Status.LOADING -> {
                        self.binding.progressBar.setVisibility(View.VISIBLE)
                    }
                    ApiResult.Status.ERROR -> {
                        SnackbarUtils.showSnackbar(
                            self.binding.getRoot(),
                            it.message
                        )
                        self.binding.progressBar.setVisibility(View.GONE)
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Any mode other than 0, 2 and 3 treats the value as the user settings result used
                // for the avatar.
                val result = `object` as ApiResult<UserSettingsDto?>
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        self.binding.progressBar.setVisibility(View.GONE)
                        val profile = result.data
                        if (profile != null) {
                            val imageVal = profile.avatarUrl
                            // The avatar goes into iconView for "post" and imageView for
                            // "question"; any other composeType loads nothing.
                            if (self.composeType == "post") {
                                val imageView = self.binding.iconView
                                imageView.load(imageVal) {
                                    applyDefaultAvatar()
                                }
                            } else if (self.composeType == "question") {
                                val imageView = self.binding.imageView
                                imageView.load(imageVal) {
                                    applyDefaultAvatar()
                                }
                            }
                        }
                    }
                    ApiResult.Status.LOADING -> {
                        self.binding.progressBar.setVisibility(View.VISIBLE)
                    }
                    ApiResult.Status.ERROR -> {
                        self.binding.progressBar.setVisibility(View.GONE)
                        val errorMessage = result.message
                        // An error without a message only hides the progress bar.
                        if (errorMessage != null) {
                            SnackbarUtils.showSnackbar(self.binding.getRoot(), errorMessage)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
