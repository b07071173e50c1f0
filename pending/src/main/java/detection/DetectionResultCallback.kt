package detection

import android.graphics.Bitmap
import android.graphics.RectF
import greg.io.models.species.IndoorPlantSpecies
import identification.IdentificationType
import identification.PlantContainerType
import identification.PlantIdentification

class DetectionResultCallback(val start: Long, val input: rg.a_2, val species: List<IndoorPlantSpecies>, val owner: PlantDetector, val results: ArrayList<PlantIdentification>, val callback: ((List<PlantIdentification?>) -> Unit)?): sc.f {
    override fun a(title: Any) {
        (title as List<wg.a_2>).apply {
            go.a_2.a.d("## detector call ${System.currentTimeMillis() - start}")

            // One object may add several identifications, one per label at or above the threshold.
            forEach { detObj ->
                val region = detObj.a
                detObj.c.forEach { label ->
                    if (label.a != "Not plant") {
                        // Recomputed per label; a null input.c or input.c.a leaves croppedBitmap
                        // null.
                        val frame = input.c?.a?.let { rg.a_2.c(it, 90) }
                        val croppedBitmap: Bitmap? = frame?.let { sg.b_2.b(it) }

                        val matchedSpecies: IndoorPlantSpecies? = species.firstOrNull { label.a == it.species }
                        val matchConfidence = label.b

                        if (matchConfidence >= owner.config.minConfidenceForDetectedPlant) {
                            // RectF(region) copies the box, so each result keeps its own rect.
                            results.add(PlantIdentification(matchedSpecies?.id.toString(), PlantContainerType.PLANT, IdentificationType.SPECIES, label.a, matchConfidence, RectF(region), croppedBitmap, matchedSpecies, null, null))
                        }
                    }
                }
            }

            // results is never cleared here, so it also holds entries from earlier calls; the
            // callback gets a copy.
            callback?.invoke(results.toList())
        }
    }
}
