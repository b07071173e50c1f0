package app.random

import java.util.Random

internal abstract class AbstractRandom : RandomSource() {

    /**
     * Read on every call, never cached, so a getter-backed value is re-fetched.
     */
    abstract val random: Random

    // Upper [bitCount] bits of a random int; zero when bitCount is 0.
    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and ((-bitCount) shr 31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextLong(): Long = random.nextLong()
}
