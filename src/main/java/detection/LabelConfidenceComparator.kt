/*
 * Compares ImageLabel objects by confidence; PlantLabelCallback reverses it to put the most
 * confident label first.
 */
package detection

import com.google.mlkit.vision.label.ImageLabel

/** Ascending confidence */
class LabelConfidenceComparator : Comparator<ImageLabel> {
    override fun compare(left: ImageLabel, right: ImageLabel): Int = compareValues(left.confidence, right.confidence)
}
