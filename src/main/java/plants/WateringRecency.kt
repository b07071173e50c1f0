/*
 * Three coarse answers for when a plant was last watered, most recent first.
 */
package plants

enum class WateringRecency {
    TODAY, THIS_WEEK, MORE_THAN_A_WEEK_AGO
}
