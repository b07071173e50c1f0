/*
 * Exposes location results as a cold flow backed by a fused location client, which the constructor
 * builds from the given context.
 */
package app.repository

import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class CacheFlowSource(context: Context) : LocationRepository {
    val fusedLocationClient: FusedLocationProviderClient

    init {
        val api: Api<Api.ApiOptions.NoOptions> = LocationServices.API
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Each collection starts a fresh channel producer and hands its scope to a new
     * FetchLocationFlow.
     */
    override fun asFlow(): Flow<Any?> = channelFlow { FetchLocationFlow(this@CacheFlowSource).run(this) }
}
