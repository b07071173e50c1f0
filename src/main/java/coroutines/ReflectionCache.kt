/*
 * Process-wide holder for three optional reflected methods.
 */
package coroutines

import java.lang.reflect.Method

internal object ReflectionCache {
    @JvmField
    val empty = Methods(null, null, null)

    class Methods(
        @JvmField val moduleMethod: Method?,
        @JvmField val descriptorMethod: Method?,
        @JvmField val nameMethod: Method?
    )

    /**
     * Stays null until a caller assigns it.
     */
    @JvmField
    var cache: Methods? = null
}
