/*
 * Provides a string predicate object that rejects every input text.
 */
package app.util

internal object FalsePredicate : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return false
    }
}
