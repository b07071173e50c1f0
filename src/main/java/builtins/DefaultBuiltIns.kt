/*
 * Creates built-ins backed by a lock-based storage manager, builds the module in init, and shares
 * one instance through m.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as k_2
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class DefaultBuiltIns : k_2(LockBasedStorageManager("DefaultBuiltIns")) {
    init {
        createBuiltInsModule(false)
    }

    companion object {
        @JvmField
        val m = DefaultBuiltIns()
    }
}
