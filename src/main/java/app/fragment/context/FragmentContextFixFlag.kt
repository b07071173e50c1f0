/*
 * Reads the optional @DisableFragmentGetContextFix Boolean binding from the application's
 * singleton component through a Hilt entry point. BaseCommunityFeedFragment uses the result to
 * decide whether getContext keeps returning its wrapper after the host context is gone.
 */
package app.fragment.context

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.flags.FragmentGetContextFix.DisableFragmentGetContextFix
import dagger.hilt.android.internal.Contexts
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.Preconditions

object FragmentContextFixFlag {
    @JvmStatic
    fun isFlagEnabled(context: Context): Boolean {
        val flagsEntryPoint = EntryPoints.get(
            Contexts.getApplication(context.applicationContext),
            FlagsEntryPoint::class.java
        )
        val flags = flagsEntryPoint.flags()
        // The binding set may hold zero or one value; two or more fail this check.
        Preconditions.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        // With no binding the result defaults to true; otherwise the single bound value is
        // returned.
        return if (flags.isEmpty()) true else flags.iterator().next()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FlagsEntryPoint {
        @DisableFragmentGetContextFix
        fun flags(): Set<@JvmSuppressWildcards Boolean>
    }
}
