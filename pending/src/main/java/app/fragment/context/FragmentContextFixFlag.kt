package app.fragment.context

import android.content.Context
import app.di.AppModule
import app.snackbar.SnackbarUtils
import com.google.common.collect.i0_2
import kotlin.jvm.internal.e0_2

object FragmentContextFixFlag {
    @JvmStatic
    fun isFlagEnabled(context: Context): Boolean {
        val flagsEntryPoint = SnackbarUtils.getEntryPoint(
            FlagsEntryPoint::class.java,
            AppModule.getApplication(context.applicationContext)
        ) as FlagsEntryPoint
        val flags = flagsEntryPoint.flags()
        // At most one binding is allowed, so the value read below is unambiguous.
        e0_2.P(flags.h <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        // With no binding the flag defaults to true; otherwise the single bound Boolean is
        // returned.
        return if (flags.isEmpty()) true else flags.v_4().next() as Boolean
    }

    interface FlagsEntryPoint {
        fun flags(): i0_2
    }
}
