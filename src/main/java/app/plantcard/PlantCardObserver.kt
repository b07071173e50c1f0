/*
 * One Observer class serves three fragment LiveData streams, chosen by observerIndex. Index 0
 * stores a Boolean in refreshOnResume, 1 handles a fertilizer result, and any other index updates
 * fertilizerRemindersEnabled. The value arrives as Any?, and each branch casts it to the type its
 * stream must carry. An observer wired to the wrong stream therefore throws on the cast.
 */
package app.plantcard

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import mf.SnackbarUtils

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantCardFragment
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

import java.util.HashMap

import app.util.OneShot

class PlantCardObserver(
    private val fragment: PlantCardFragment,
    private val observerIndex: Int
) : Observer<Any?> {
    override fun onChanged(x: Any?) {
        when (observerIndex) {
            0 -> {
                // A null value fails this cast with an exception.
                val hasAttention = x as Boolean
                fragment.refreshOnResume = hasAttention
            }

            1 -> {
                with(fragment) {
                    val fertEvent = x as OneShot<ApiResult<Int>>
                    // Acts only when take() yields a result; a null from take() skips the whole
                    // branch, errors included.
                    fertEvent.take()?.let { result ->
                        when (result.status) {
                            Status.SUCCESS -> {
                                // The plant id falls back to 0 when no plant view is loaded, and
                                // null data becomes the string "null" for fertilizerTypeId.
                                val plantId = viewModel.plantView.value?.id ?: 0
                                val fertilizerTypeId = result.data.toString()
                                val argumentMap = HashMap<String, Any?>()
                                argumentMap["plant"] = plantId
                                argumentMap["fertilizerTypeId"] = fertilizerTypeId
                                val navController = findNavController()
                                val bundle = Bundle()
                                if (argumentMap.containsKey("plant")) {
                                    bundle.putInt("plant", argumentMap["plant"] as Int)
                                }
                                if (argumentMap.containsKey("fertilizerTypeId")) {
                                    bundle.putString(
                                        "fertilizerTypeId",
                                        argumentMap["fertilizerTypeId"] as String?
                                    )
                                }
                                navController.navigate(R.id.open_create_reminder, bundle, null)
                            }

                            // Errors show a snackbar only while the fragment has a view, with a
                            // null message shown as empty text; other statuses do nothing.
                            Status.ERROR -> view?.let { SnackbarUtils.showSnackbar(it, result.message.orEmpty()) }
                            else -> {}
                        }
                    }
                }
            }

            else -> {
                with(fragment) {
                    val event = x as OneShot<ApiResult<Boolean>>
                    event.take()?.let { result ->
                        if (result.status == Status.SUCCESS) {
                            // Only a success updates fertilizerRemindersEnabled. Null data counts as false.
                            fertilizerRemindersEnabled = result.data == true
                        }
                    }
                }
            }
        }
    }
}
