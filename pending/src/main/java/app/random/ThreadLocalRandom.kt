/*
 * Supplies AbstractRandom's Random by querying implStorage on every access.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandom : AbstractRandom() {

    private val implStorage = ImplStorage()
    override val random: Random get() = implStorage.get()
}
