package detection

/** Ascending confidence */
class LabelConfidenceComparator : Comparator<tg.a_2> {
    /**
     * Ties return 0, and sortedWith is stable, so equal confidences keep input order.
     */
    override fun compare(left: tg.a_2, right: tg.a_2): Int = compareValues(left.b, right.b)
}
