package app.util

/**
 * A LiveData value that is handled once: getContentIfNotHandled gives it the first time and null
 * afterwards.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
