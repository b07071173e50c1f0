/*
 * Generates random numbers from three abstract primitives, with nextLong(from, until) building
 * uniform bounded longs on top of them. Default forwards every call to Platform, obtained from
 * PlatformSupport, and survives serialization as the same singleton.
 */
package app.random

import java.io.Serializable
import platform.PlatformSupport

abstract class RandomSource {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextLong(): Long

    open fun nextLong(from: Long, until: Long): Long {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from
        // n is nonpositive only when until - from overflowed; that case redraws whole longs until
        // one falls inside the range.
        if (n > 0) {
            val m: Long
            // Only powers of two satisfy this, e.g. n = 8: 8 and -8 is 8.
            if ((n and -n) == n) {
                // Power-of-two range: take exactly as many random bits as needed.
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                m = if (nLow != 0) {
                    // For n = 8, nLow has 28 leading zeros, so nextBits(3) yields 0..7.
                    nextBits(31 - nLow.countLeadingZeroBits()).toLong() and 0xFFFF_FFFFL
                } else if (nHigh != 1) {
                    (nextBits(31 - nHigh.countLeadingZeroBits()).toLong() shl 32) +
                            (nextInt().toLong() and 0xFFFF_FFFFL)
                } else {
                    nextInt().toLong() and 0xFFFF_FFFFL
                }
            } else {
                // Rejection sampling to avoid modulo bias.
                var v: Long
                do {
                    val bits = nextLong() ushr 1
                    v = bits % n
                } while (n - 1 + (bits - v) < 0)
                m = v
            }
            return from + m
        } else {
            var rnd: Long
            do {
                rnd = nextLong()
            } while (rnd < from || rnd >= until)
            return rnd
        }
    }

    companion object {
        val Default: RandomSource = DefaultRandomSource()
        val Platform: RandomSource = PlatformSupport.instance.defaultRandom()
    }

    private class DefaultRandomSource : RandomSource(), Serializable {

        override fun nextBits(bitCount: Int): Int = Platform.nextBits(bitCount)

        override fun nextInt(): Int = Platform.nextInt()

        override fun nextLong(): Long = Platform.nextLong()

        override fun nextLong(from: Long, until: Long): Long =
                Platform.nextLong(from, until)

        private object DefaultRandomSourceSerialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }

        /**
         * Serializes as a marker whose readResolve returns Default, keeping one instance.
         */
        private fun writeReplace(): Any = DefaultRandomSourceSerialized
    }

}
