package builtins

import builtins.k_2

class DefaultBuiltIns : k_2(hn.b_2("DefaultBuiltIns")) {
    init {
        d(false)
    }

    companion object {
        /**
         * One shared instance, built when the companion is first loaded.
         */
        @JvmField
        val m = DefaultBuiltIns()
    }
}
