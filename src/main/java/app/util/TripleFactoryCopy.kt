/*
 * A module-internal suspending factory that packs three nullable values into a Triple.
 */
package app.util

internal object TripleFactoryCopy : suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> {
    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Triple<Any?, Any?, Any?> =
        Triple(first, second, third)
}
