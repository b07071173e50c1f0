/*
 * Numbers elements, calling initializer anew for each iteration pass.
 */
package app.util2

class IndexedSequence<out T>(private val initializer: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override operator fun iterator(): Iterator<IndexedValue<T>> =
        IndexingIterator(initializer())
}
