package app.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class CacheFlowSource(context: Context) : FlowProvider {
    val cache: mc.b_2

    init {
        val api: cb.a_2<cb.a_2.c_2.c_3> = mc.e_2.a
        cache = mc.b_2(context)
    }

    /**
     * Each collection starts a new FetchLocationFlow; channelFlow lets it send from other
     * coroutines.
     */
    override fun asFlow(): Flow<Any?> = channelFlow { FetchLocationFlow(this@CacheFlowSource).invoke(this) }
}
