/*
 * Holds a kind code and three untyped slots, first, second and third, which its constructors fill
 * for unrelated jobs. Each method casts the slots to the types it expects. The jobs are a
 * two-level memory-cache lookup that counts references, a lookup through one reused pair key, a
 * linked chain of named values that toString prints, and an HTTP POST that registers an
 * installation and stores the returned tokens. It also handles a current-location request that
 * either calls the service directly or registers a one-off listener, and provides a
 * ServiceComponent. The caller must build the holder with the constructor that matches the method
 * it will call.
 */
package app.fis

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.os.WorkSource
import android.util.Log

import com.google.android.gms.internal.mlkit_vision_internal_vkp.b10
import com.google.android.gms.internal.mlkit_vision_internal_vkp.e10
import com.google.android.gms.internal.mlkit_vision_internal_vkp.j8_2
import com.google.android.gms.internal.mlkit_vision_internal_vkp.k6_2
import com.google.android.gms.internal.mlkit_vision_internal_vkp.t7_2
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u7_2
import com.google.android.gms.internal.mlkit_vision_internal_vkp.x7
import com.google.android.gms.internal.mlkit_vision_internal_vkp.z4_2
import com.google.android.gms.internal.mlkit_vision_internal_vkp.z7_2
import com.google.android.gms.location.LocationRequest

import apis.Api

import cache.CacheSource

import common.ClientIdentity
import common.Preconditions

import entries.LinkedEntry

import gmsapi.ListenerHolder
import gmsapi.RemoteCall

import helpers.StringEntry

import inject.Provider

import json.JsonParsing

import java.io.IOException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference

import keys.MutablePair

import listeners.CompletionListener

import location.CurrentLocationCallback
import location.CurrentLocationRequest
import location.LocationFeatures
import location.LocationListener

import locationclient.ImmutableListImpl
import locationclient.ListDefaults
import locationclient.ListenerBridge
import locationclient.ListenerTransport
import locationclient.LocationClientImpl
import locationclient.LocationRequestData
import locationclient.LocationService
import locationclient.LocationUpdateRequest
import locationclient.ResultCallback

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody

import reference.ReferenceCounter

import service.ContextProvider
import service.ServiceBridge
import service.ServiceComponent
import service.ServiceCore

import support.IndexedHolder

import tasks.TaskCompletion
import tasks.TaskExecutors
import tasks.TaskImpl

import worksource.WorkSources

/** Holder of up to three values whose meaning depends on [kind]. */
open class MultiTypeHolder : j8_2, RemoteCall<Api.Client, Any?>, Provider<Any?> {
    /**
     * Set by each constructor and read only by toString, which switches on 6, 4, 7 and 10; the
     * other methods do not check it and rely on the slot contents instead.
     */
    @JvmField
    val kind: Int
    /**
     * Depending on the constructor this is a ReferenceCounter, a reusable MutablePair key, a name
     * string, or an object cast to u7_2 or ContextProvider.
     */
    @JvmField
    var first: Any? = null
    /**
     * In the chain modes this is the tail entry that add and addString link after; elsewhere it is
     * a WeakMemoryCache, a CacheSource, or the value valueFor returns.
     */
    @JvmField
    var third: Any? = null
    /**
     * In the chain modes this is the fixed head entry; add and addString never replace it, and
     * toString starts printing from its next entry.
     */
    @JvmField
    var second: Any? = null

    /**
     * Only kind is set and the second argument is ignored, so all three slots stay null until
     * assigned through the public fields.
     */
    constructor(kind: Int, unused: Int) {
        this.kind = kind
    }

    /**
     * Parameters follow the field names (first, second, third), not the order in which the fields
     * are declared.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Layout used by get: each hit in either cache is reported to the counter.
     */
    constructor(referenceCounter: ReferenceCounter, strongMemoryCache: StrongMemoryCache, weakMemoryCache: WeakMemoryCache) {
        kind = 0
        first = referenceCounter
        second = strongMemoryCache
        third = weakMemoryCache
    }

    /**
     * second and third start as the same head entry, so the first add links straight after it; the
     * three string constructors differ only in kind and in the arguments passed to LinkedEntry.
     */
    constructor(methodName: String?) {
        kind = 4
        second = LinkedEntry(6, 0)
        third = second
        first = methodName
    }

    constructor(testName: String?, unused: Int) {
        kind = 7
        second = LinkedEntry(8, 0)
        third = second
        first = testName
    }

    constructor(methodName: String?, unused: Any?) {
        kind = 10
        second = LinkedEntry(13, 0)
        third = second
        first = methodName
    }

    /**
     * For every kind except 8, first gets a fresh empty MutablePair for lookup to fill; with kind
     * 8 all three slots stay null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 8) {
            first = MutablePair<Any?, Any?>()
            third = null
            return
        }
    }

    /**
     * The CacheSource in third is what the base valueFor returns for any key.
     */
    constructor(source: CacheSource) {
        kind = 1
        first = MutablePair<Any?, Any?>()
        third = source
    }

    /** Registers a new installation over REST and stores the returned tokens on success. */
    override fun a(): Boolean {
        // These casts expect a u7_2, a t7_2 and an x7 in first, second and third; any other layout
        // throws ClassCastException before a request is built.
        val client = first as u7_2
        val installationId = second as t7_2
        val eventLogger = third as x7
        val options = client.a
        // The URL is client.e followed by /projects/<options.first>/installations, and
        // options.second goes into the API-key header.
        val url = String.format("%s/projects/%s/installations", client.e, options.first as String)
        val headers = Headers.Builder().add("x-goog-api-key", options.second as String).build()
        val projectId = options.first as String
        val appSuffix = options.third as String
        // appId is assembled as 1:<projectId>:android:<options.third>, so project p with suffix s
        // gives 1:p:android:s.
        val body = String.format(
            "{fid: '%s', appId: '%s', authVersion: '%s', sdkVersion: '%s'}",
            installationId.a,
            "1:$projectId:android:$appSuffix",
            "FIS_v2",
            "o:a:mlkit:1.0.0"
        )
        // Read before the request is sent, so the token expiry computed later counts from when the
        // request started, not from when the response arrived.
        val currentTimeMillis = System.currentTimeMillis()
        val metric = x7()
        metric.a = SystemClock.elapsedRealtime()
        val requestBody = RequestBody.create(u7_2.f, body)
        val request = Request.Builder().headers(headers).url(url).post(requestBody).build()
        val call = client.b.newCall(request)

        var responseText: String? = null
        // A connection failure yields null rather than throwing, so execution continues to the
        // metric and returns false with responseText still null.
        val response = try {
            call.execute()
        } catch (e: IOException) {
            Log.e("MLKitFbInstsRestClient", "Connection error (or timeout) sending HTTPS POST request to <$url>", e)
            metric.a(k6_2.NO_CONNECTION)
            eventLogger.e.a(k6_2.NO_CONNECTION)
            null
        }
        if (response != null) {
            val code = response.code
            metric.f = code
            // Only a 2xx response has its body kept as the result; if reading that body fails,
            // responseText stays null.
            if (code >= 200 && code < 300) {
                try {
                    responseText = response.body!!.use { it.string() }
                } catch (e: IOException) {
                    Log.e("MLKitFbInstsRestClient", "Error retrieving response body from HTTPS POST request to <$url>", e)
                    metric.a(k6_2.RPC_ERROR)
                    eventLogger.e.a(k6_2.RPC_ERROR)
                }
            } else {
                Log.e("MLKitFbInstsRestClient", "Got HTTP status $code from HTTPS POST request to <$url>")
                val errorBody = try {
                    response.body!!.use { it.string() }
                } catch (e: IOException) {
                    "<none>"
                }
                Log.d("MLKitFbInstsRestClient", "HTTP Response Body:\n$errorBody")
                metric.a(k6_2.RPC_ERROR)
                eventLogger.e.a(k6_2.RPC_ERROR)
            }
        }
        // Runs on every path, success or failure, before the event is logged.
        metric.b()
        val logger = client.d
        // Any failure before parsing ends here, logging the event once and returning false.
        if (responseText == null) {
            logger.logEvent(z4_2.INSTALLATION_ID_FIS_CREATE_INSTALLATION, metric)
            return false
        }
        // From here on, the finally block logs the event exactly once, whether parsing succeeds,
        // returns false, or rethrows.
        try {
            val json: b10 = try {
                JsonParsing.parse(responseText).e()
            } catch (e: Exception) {
                // Only these three exception types are treated as malformed input; any other
                // exception propagates once the finally block has run.
                if (e !is IllegalStateException && e !is NullPointerException && e !is e10) throw e
                Log.e("MLKitFbInstsRestClient", "Error parsing JSON object returned from <$url>:\n$responseText", e)
                metric.a(k6_2.RPC_RETURNED_MALFORMED_RESULT)
                eventLogger.e.a(k6_2.RPC_RETURNED_MALFORMED_RESULT)
                return false
            }
            try {
                // Nothing is stored unless all six reads succeed. An IllegalStateException,
                // NullPointerException or ClassCastException from any read is caught below.
                val name = json.j("name").n()
                val fid = t7_2(json.j("fid").n())
                val refreshToken = json.j("refreshToken").n()
                val authToken = json.j("authToken").e()
                val token = authToken.j("token").n()
                // For "3600s" and a start time T, the expiry becomes T + 3,600,000 ms. A
                // non-numeric value throws NumberFormatException, which is not one of the three
                // caught types and is rethrown.
                val expiresIn = authToken.j("expiresIn").n()
                // expiresIn is given in seconds with a trailing "s"
                val expiry = expiresIn.replaceFirst(Regex("s$"), "").toLong() * 1000L + currentTimeMillis
                Log.i("MLKitFbInstsRestClient", "installation name: $name")
                Log.d("MLKitFbInstsRestClient", "fid: ${fid.a}")
                Log.d("MLKitFbInstsRestClient", "auth token expires in: $expiresIn")
                Log.d("MLKitFbInstsRestClient", "auth token expiry: $expiry")
                // client.c is replaced only on full success, so a failed call leaves any earlier
                // value in place.
                client.c = z7_2(fid, refreshToken, token, expiry)
                return true
            } catch (e: RuntimeException) {
                if (e !is IllegalStateException && e !is NullPointerException && e !is ClassCastException) throw e
                Log.e(
                    "MLKitFbInstsRestClient",
                    "Error traversing JSON object returned from url <$url>:\nraw json:\n$responseText\nparsed json:\n$json",
                    e
                )
                metric.a(k6_2.RPC_RETURNED_INVALID_RESULT)
                eventLogger.e.a(k6_2.RPC_RETURNED_INVALID_RESULT)
                return false
            }
        } finally {
            logger.logEvent(z4_2.INSTALLATION_ID_FIS_CREATE_INSTALLATION, metric)
        }
    }

    /** Looks the key up in the strong cache, then the weak cache, and counts a reference on a hit. */
    fun get(key: MemoryCacheKey?): MemoryCache.Value? {
        // A null key counts as a miss and touches neither cache nor the counter.
        if (key == null) return null

        var value = (second as StrongMemoryCache).get(key)
        if (value == null) {
            // The weak cache is consulted only on a strong-cache miss, so a key present in both
            // returns the strong entry.
            value = (third as WeakMemoryCache).get(key)
        }
        if (value != null) {
            (first as ReferenceCounter).increment(value.resource())
        }
        return value
    }

    /**
     * The base version ignores the key and returns third. lookup calls it with the shared key just
     * filled.
     */
    open fun valueFor(key: MutablePair<*, *>?): Any? {
        return third
    }

    /** Fills the shared key with both parts and resolves it. */
    fun lookup(firstPart: Any?, secondPart: Any?): Any? {
        // The same pair object is reused by every call, so each lookup overwrites the previous
        // parts; a key kept by valueFor after it returns changes on the next call.
        val key = first as MutablePair<Any?, Any?>
        key.first = firstPart
        key.second = secondPart
        return valueFor(key)
    }

    /**
     * Links a new entry after the current tail and makes it the tail, so entries print in
     * insertion order; third must already hold a LinkedEntry, as the string constructors ensure.
     */
    fun add(value: Comparable<*>?, name: String?) {
        val newPair = LinkedEntry(6, 0)
        (this.third as LinkedEntry).next = newPair
        third = newPair
        newPair.value = value

        newPair.name = name
    }

    /**
     * The same append as add, but with a StringEntry, so the value stored is a String.
     */
    fun addString(value: String?, name: String?) {
        val mPair: LinkedEntry = StringEntry()
        (this.third as LinkedEntry).next = mPair
        third = mPair

        mPair.value = value

        mPair.name = name
    }

    /**
     * Requests the current location directly when the service supports it, otherwise through a
     * one-off listener registration.
     */
    override fun accept(client: Api.Client, result: Any?) {
        // second holds the request data; third optionally holds an IndexedHolder whose value is
        // the task tied to cancellation; result is the completion the callback reports to.
        val updateData = second as LocationRequestData
        val taskHolder = third as IndexedHolder?
        val locationClient = client as LocationClientImpl
        val completion = result as TaskCompletion?

        val priority = updateData.locationRequest.a
        // Only these four priorities pass; any other value throws with the value placed in the
        // message.
        val validPriority = priority == 100 || priority == 102 || priority == 104 || priority == 105
        Preconditions.checkArgumentFormat(validPriority, "priority %d must be a Priority.PRIORITY_* constants", priority)

        val expiration = updateData.locationRequest.e
        // Long.MAX_VALUE is kept as unbounded; otherwise the remaining time is used, so an
        // expiration 5000 ms ahead gives 5000, and a past one gives a non-positive value that
        // fails the next check.
        val durationMillis =
            if (expiration == Long.MAX_VALUE) Long.MAX_VALUE else expiration - SystemClock.elapsedRealtime()
        Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0")
        val maxUpdateAgeMillis = updateData.maxUpdateAgeMillis
        Preconditions.checkArgument(maxUpdateAgeMillis >= 0L, "maxUpdateAgeMillis must be greater than or equal to 0")
        val bypass = updateData.bypass

        // Every client identity is added to one WorkSource, and the request receives a copy of it.
        val workSource = WorkSource()
        for (identity in updateData.clients as Collection<ClientIdentity>) {
            WorkSources.add(workSource, identity.uid, identity.packageName)
        }

        val currentRequest =
            CurrentLocationRequest(maxUpdateAgeMillis, 0, priority, durationMillis, bypass, WorkSource(workSource))
        val callback = CurrentLocationCallback(completion)

        // Direct path: the returned cancel token is wrapped in an IndexedHolder of kind 4 and
        // handed to a CompletionListener that runs on the main-thread executor when the task
        // completes.
        if (locationClient.hasFeature(LocationFeatures.currentLocation)) {
            val cancelToken = (locationClient.service() as LocationService).getCurrentLocation(currentRequest, callback)
            if (taskHolder != null) {
                val tokenHolder = IndexedHolder(4, cancelToken)
                val task = taskHolder.value as TaskImpl
                task.addOnCompleteListener(TaskExecutors.mainThread, CompletionListener(tokenHolder))
            }
        } else {
            // The reference starts empty so the unregister call can be built before the
            // ListenerHolder exists; it is filled once the holder is created below.
            val holderReference = AtomicReference<Any?>()
            val unregisterCall = androidx.appcompat.widget.k_2(5, locationClient, holderReference)
            val bridge = ListenerBridge(callback, unregisterCall)

            // The main looper is preferred; only if it is null must the current thread have a
            // prepared looper, otherwise checkState throws.
            var looper = Looper.getMainLooper()
            if (looper == null) {
                Preconditions.checkState(
                    Looper.myLooper() != null,
                    "Can't create handler inside thread that has not called Looper.prepare()"
                )
                looper = Looper.myLooper()
            }
            val simpleName = LocationListener::class.java.simpleName
            Preconditions.checkNotNull(looper, "Looper must not be null")
            val listenerHolder = ListenerHolder(looper, bridge, simpleName)
            holderReference.set(listenerHolder)

            // When the task completes, the unregister call goes to a CompletionListener on the
            // main-thread executor.
            if (taskHolder != null) {
                val task = taskHolder.value as TaskImpl
                task.addOnCompleteListener(TaskExecutors.mainThread, CompletionListener(unregisterCall))
            }

            // A request with fixed defaults is built, then the current request's priority and
            // duration are passed to O and j.
            val locationRequest = LocationRequest(
                102,
                3600000L,
                600000L,
                false,
                Long.MAX_VALUE,
                Int.MAX_VALUE,
                0.0f,
                0L,
                true
            )

            locationRequest.O(currentRequest.priority)
            locationRequest.F()
            locationRequest.w()
            locationRequest.j(currentRequest.durationMillis)

            val defaultClients = LocationRequestData.defaultClients
            val emptyCursor = ListDefaults.cursor

            val updateRequest = LocationRequestData(
                locationRequest, ImmutableListImpl.empty, null, false, false, false, null, false, false, null,
                Long.MAX_VALUE
            )
            updateRequest.enabled = true
            updateRequest.setMaxUpdateAge(currentRequest.maxUpdateAgeMillis)

            val resultCallback = ResultCallback(callback)

            // A null key means the holder no longer resolves to a listener; the request is logged
            // with a stack trace and no update request is sent.
            val key = listenerHolder.key
            if (key == null) {
                Log.e("LocationClientImpl", "requested location updates on dead listener", RuntimeException())
            } else {
                // Holding the client lock across both the transport lookup and the service call
                // makes the pair one step for any other code that locks the client.
                synchronized(locationClient) {
                    // One transport per listener key, created on first use
                    val transport = synchronized(locationClient.listeners) {
                        var existing = locationClient.listeners.get(key) as ListenerTransport?
                        if (existing == null) {
                            existing = ListenerTransport(listenerHolder)
                            locationClient.listeners.put(key, existing)
                        }
                        existing
                    }

                    val service = locationClient.service() as LocationService
                    // The tag sent with the request is the key type, '@' and the listener's
                    // identity hash, for example Foo@12345.
                    val identityHashCode = System.identityHashCode(key.listener)
                    service.updateLocation(
                        LocationUpdateRequest(
                            1,
                            updateRequest,
                            null,
                            transport,
                            null,
                            resultCallback,
                            "${key.type}@$identityHashCode"
                        )
                    )
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 6 expects two Class objects and an adapter. The builder is sized as the three
            // names' lengths plus 24, which is the length of the fixed text "Factory[type=", "+",
            // ",adapter=" and "]".
            6 -> {
                val typeName: String = (first as Class<*>).name
                val annotationName: String = (second as Class<*>).name
                val adapterName: String = (third as android.support.v4.media.a_2).toString()

                java.lang.StringBuilder(adapterName.length + (typeName.length + 24 + annotationName.length))
                    .append("Factory[type=")
                    .append(typeName)
                    .append("+")
                    .append(annotationName)
                    .append(",adapter=")
                    .append(adapterName)
                    .append("]").toString()
            }
            // Prints the stored name, then the entries after the head inside braces, separated by
            // commas, with name= only for named entries. For example, name "m" with entries (a, 1)
            // and (null, 2) gives m{a=1, 2}.
            10, 4, 7 -> {
                var firstInQueue = (second as LinkedEntry).next as LinkedEntry?
                val uniqueMethodNegParamInfo = java.lang.StringBuilder(32)
                    .append(first as String?)
                    .append('{')

                var prefix = ""
                while (firstInQueue != null) {
                    val value = firstInQueue.value
                    uniqueMethodNegParamInfo.append(prefix)
                    val name = firstInQueue.name as String?
                    if (name != null) {
                        uniqueMethodNegParamInfo.append(name).append('=')
                    }
                    // Arrays are wrapped in a one-element array so deepToString handles any
                    // element type, and the outer brackets are then cut off: an int array 1, 2
                    // prints as [[1, 2]], and [1, 2] is appended.
                    if (value != null && value.javaClass.isArray) {
                        val stringArrayMapStr = Arrays.deepToString(arrayOf(value))
                        uniqueMethodNegParamInfo.append(stringArrayMapStr, 1, stringArrayMapStr.length - 1)
                    } else {
                        uniqueMethodNegParamInfo.append(value)
                    }
                    prefix = ", "
                    firstInQueue = firstInQueue.next as LinkedEntry?
                }
                uniqueMethodNegParamInfo.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Each call builds a new ServiceComponent and calls both providers again; the casts fail if
     * the providers return other types.
     */
    override fun provide(): Any? {
        val context: Context = (first as ContextProvider).context()
        val core = (second as Provider<*>).provide()
        val bridge = (third as Provider<*>).provide()

        return ServiceComponent(context, core as ServiceCore, bridge as ServiceBridge)
    }
}
