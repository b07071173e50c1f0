/*
 * Spreads two triples and one extra value into a seven-argument suspending block and returns its
 * result.
 */
package app.util

internal suspend fun <A, B, C, D, E, F, G, R> Triple<A, B, C>.combineTriples(
    otherTriple: Triple<D, E, F>,
    last: G,
    block: suspend (A, B, C, D, E, F, G) -> R
) = block(
    this.first,
    this.second,
    this.third,
    otherTriple.first,
    otherTriple.second,
    otherTriple.third,
    last
)
