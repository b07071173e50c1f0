/*
 * Wraps a value that take returns once, then null on every later call.
 */
package app.util

class OneShot<out T>(val value: T) {
    private var consumed: Boolean = false

    fun take(): T? = when {
        consumed -> null
        else -> {
            consumed = true
            value
        }
    }
}
