package zalrotix

import app.iap.adapter.OptionItem
import java.util.function.Predicate

/** Matches either a plain string ([kind] 0) or an option's label against [value]. */
class StringMatchPredicate(val value: String, val kind: Int) : Predicate<Any> {
    /**
     * Any kind other than 0 compares option labels. Elements of the wrong type throw a
     * ClassCastException.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            0 -> (t as String) == value
            else -> (t as OptionItem.Option).label == value
        }
    }
}
