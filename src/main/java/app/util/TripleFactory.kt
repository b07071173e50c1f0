/*
 * A suspending factory object that packs three nullable values into a Triple.
 */
package app.util

object TripleFactory : suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> {
    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Triple<Any?, Any?, Any?> =
        Triple(first, second, third)
}
