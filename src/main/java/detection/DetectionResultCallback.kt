/*
 * Turns an object detector's output into plant identifications. For each detected object, every
 * label except "Not plant" is matched by name against species. Labels at or above the owner's
 * minimum confidence are appended to the shared results list, with the object's bounding box and
 * an upright copy of the input bitmap. Since results is passed in and only appended to, entries
 * build up across calls unless the caller clears the list.
 */
package detection

import android.graphics.Bitmap
import android.graphics.RectF
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.ImageConvertUtils
import com.google.mlkit.vision.objects.DetectedObject
import greg.io.models.species.IndoorPlantSpecies
import identification.IdentificationType
import identification.PlantContainerType
import identification.PlantIdentification
import timber.log.Timber

class DetectionResultCallback(val start: Long, val input: InputImage, val species: List<IndoorPlantSpecies>, val owner: PlantDetector, val results: ArrayList<PlantIdentification>, val callback: ((List<PlantIdentification?>) -> Unit)?): OnSuccessListener<Any> {
    override fun onSuccess(detectedObjects: Any) {
        (detectedObjects as List<DetectedObject>).apply {
            Timber.d("## detector call ${System.currentTimeMillis() - start}")

            forEach { detObj ->
                val region = detObj.boundingBox
                detObj.labels.forEach { label ->
                    if (label.text != "Not plant") {
                        // Recomputed per label; an image without a bitmap leaves croppedBitmap
                        // null.
                        val frame = input.bitmapInternal?.let { InputImage.fromBitmap(it, 90) }
                        val croppedBitmap: Bitmap? = frame?.let { ImageConvertUtils.getInstance().getUpRightBitmap(it) }

                        val matchedSpecies: IndoorPlantSpecies? = species.firstOrNull { label.text == it.species }
                        val matchConfidence = label.confidence

                        if (matchConfidence >= owner.arpiConfig.minConfidenceForDetectedPlant) {
                            // With no matching species, the id becomes the string "null" rather
                            // than a null value.
                            results.add(PlantIdentification(matchedSpecies?.id.toString(), PlantContainerType.PLANT, IdentificationType.SPECIES, label.text, matchConfidence, RectF(region), croppedBitmap, matchedSpecies, null, null))
                        }
                    }
                }
            }

            // The callback gets a copy, so later appends to results don't change it, and it is
            // called even when nothing new was added.
            callback?.invoke(results.toList())
        }
    }
}
