/*
 * Orders tg.a_2 values by their b property, smallest first.
 */
package detection

class LabelConfidenceOrder : Comparator<tg.a_2> {
    override fun compare(left: tg.a_2, right: tg.a_2): Int = compareValues(left.b, right.b)
}
