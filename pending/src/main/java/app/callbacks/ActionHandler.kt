/*
 * Implements one callback object for many unrelated interfaces. The constructor's type code picks
 * the branch that apply, fromBundle and onCompleted take, while the other methods ignore it. apply
 * either turns a cursor into a list of transport contexts or one joined byte array, or wraps a
 * throwable in a SynchronizationException. fromBundle rebuilds media, rating, timeline, track, ad
 * and track-selector objects from Bundles, using defaults for missing keys. onCompleted reacts to
 * feature checks by switching on SDK parts under CrashShield guards, and its type 2 branch
 * registers an ActionHandler with type 8 that runs this method's final, crash-handler branch.
 */
package app.callbacks

import ads.AdPlaybackState
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import arch.MapFunction
import codec.CodecInfo
import codec.CodecUtil
import codeless.CodelessTracker
import com.google.android.material.textfield.TextInputLayout
import common.ObjectUtils
import crash.CrashHandler
import crash.shield.CrashShield
import drm.DrmEventListener
import eventstore.EventDatabase
import extractor.Extractor
import extractor.ExtractorsFactory
import filtering.EventFilter
import id3.Id3Decoder
import instrument.InstrumentData
import instrument.ReportFileFilter
import java.io.File
import java.lang.reflect.Constructor
import media.Bundleable
import media.HeartRating
import media.MediaItem
import media.MediaMetadata
import media.PercentageRating
import media.Player
import media.Rating
import media.StarRating
import media.ThumbRating
import media.Timeline
import media.Tracks
import mediautil.BundleUtil
import mediautil.Consumer
import mediautil.PlayerHelper
import org.json.JSONException
import org.json.JSONObject
import priority.PriorityMapping
import runtime.RuntimeFlags
import sdk.ApiRequest
import sdk.RequestBatch
import sdk.RequestCallback
import sdk.RequestTask
import sdk.Sdk
import sdk.UserSettings
import sdkcore.AppSettingsStore
import sdkcore.FeatureFlags
import sdkcore.JsonUtils
import sdkcore.Validate
import selection.DefaultTrackSelector
import source.TrackGroup
import source.TrackGroupArray
import synchronization.SynchronizationException
import threadcheck.ThreadCheck
import tracking.TrackingManager
import transport.TransportContext

/**
 * Callbacks for several player and SDK interfaces; [type] selects what each one does.
 */
class ActionHandler(val type: Int): MapFunction, FeatureFlags.Callback,
    EventDatabase.Function, PlayerHelper.Event, Bundleable.Creator,
    Consumer, ExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate, CodecUtil.ScoreProvider, TextInputLayout.f {

    /**
     * Loads the extractor class by name at runtime and returns its public no-argument constructor.
     * If the class is absent, ClassNotFoundException reaches the caller, and asSubclass throws
     * ClassCastException if the class does not extend Extractor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getConstructor(): Constructor<*> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                .asSubclass(Extractor::class.java).getConstructor()
    }

    /**
     * Input must be a DrmEventListener.EventDispatcher; any other value, including null, makes the
     * cast throw instead of being skipped.
     */
    override fun accept(input: Any?) {
        (input as DrmEventListener.EventDispatcher).dispatch()
    }

    /**
     * Type 0 answers a list query, types 10 and 11 never return because they always throw with the
     * input as the cause, and type 12 and every other type read a cursor to its end.
     */
    override fun apply(input: Any?): Any? {
        when(type) {
            0 -> {
                // contains compares with equals, so only a Boolean true element counts; an empty
                // list gives false.
                return (input as List<*>).contains(true)
            }
            10 -> {
                throw SynchronizationException("Timed out while trying to open db.", input as Throwable)
            }
            11 -> {
                throw SynchronizationException("Timed out while trying to acquire the lock.", input as Throwable)
            }
            12 -> {
                val cursor = input as Cursor
                val list = ArrayList<Any?>()
                // moveToNext starts before the first row, so each row is read once and an empty
                // cursor gives an empty list; the cursor is not closed here.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    // Column 1 gives the backend name and column 2 an int mapped through
                    // PriorityMapping; column 0 is not read in this branch.
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // A null extras column stays null; otherwise the text is Base64-decoded with
                    // flags 0, the default mode.
                    builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                    list.add(builder.build())
                }
                return list
            }
            else -> {
                // Joins the blobs of all rows into one array.
                val cursor = input as Cursor
                // The first pass keeps every blob and sums their sizes so the result is allocated
                // once; for example, blobs of 3 and 5 bytes give a total of 8.
                val list = ArrayList<ByteArray>()
                var total = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    list.add(blob)
                    total += blob.size
                }
                val bytes = ByteArray(total)
                // The second pass copies each blob at the running offset: with blobs of 3 and 5
                // bytes, the first fills indexes 0 to 2 and the second 3 to 7. An empty cursor
                // gives an empty array.
                var offset = 0
                for (i in 0 until list.size) {
                    val part = list[i]
                    System.arraycopy(part, 0, bytes, offset, part.size)
                    offset += part.size
                }
                return bytes
            }
        }
    }

    /**
     * Returns 1 for a codec whose name starts with the checked prefix and 0 otherwise; the match
     * is case-sensitive and the type code is not used.
     */
    override fun getScore(codec: Any): Int {
        if ((codec as CodecInfo).name.startsWith("OMX.google"))
            return 1
        return 0
    }

    /**
     * Each branch reads keys made by the matching class's keyForField, or "0" from
     * Integer.toString(0, 36). Missing sub-bundles fall back to UNSET, EMPTY or NONE values rather
     * than failing, and any type not listed builds track-selector parameters.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val trackGroupCreator = TrackGroup.CREATOR
        when(type) {
            15 -> {
                // Fields from Bundle
                val mediaId = bundle.getString(MediaItem.keyForField(0), "")!!

                val liveConfiguration = bundle.getBundle(MediaItem.keyForField(1))
                val liveConfig = if (liveConfiguration == null) MediaItem.LiveConfiguration.UNSET
                    else MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfiguration) as MediaItem.LiveConfiguration

                val mediaMetadata = bundle.getBundle(MediaItem.keyForField(2))
                val mediaMetadataDataObj = if (mediaMetadata == null) MediaMetadata.EMPTY
                    else MediaMetadata.CREATOR.fromBundle(mediaMetadata) as MediaMetadata

                val clippingProperties = bundle.getBundle(MediaItem.keyForField(3))
                val clippingPropertiesObj = if (clippingProperties == null)
                    MediaItem.ClippingProperties.UNSET
                    else MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingProperties) as MediaItem.ClippingProperties

                val requestMetadata = bundle.getBundle(MediaItem.keyForField(4))
                val requestMetadataObj = if (requestMetadata == null) MediaItem.RequestMetadata.EMPTY
                    else MediaItem.RequestMetadata.CREATOR.fromBundle(requestMetadata) as MediaItem.RequestMetadata

                // The third constructor argument is always null, so no value from the bundle fills
                // it.
                return MediaItem(
                    mediaId, clippingPropertiesObj, null, liveConfig,
                    mediaMetadataDataObj, requestMetadataObj
                )
            }
            16 -> {
                val builder = MediaItem.RequestMetadata.Builder()
                // Each field stays null when its key is absent, and the builder is passed whole to
                // the RequestMetadata constructor.
                builder.mediaUri = bundle.getParcelable<Uri>(MediaItem.RequestMetadata.keyForField(0))
                builder.searchQuery = bundle.getString(MediaItem.RequestMetadata.keyForField(1))
                builder.extras = bundle.getBundle(MediaItem.RequestMetadata.keyForField(2))
                return MediaItem.RequestMetadata(builder)
            }
            18 -> {
                // The stored rating type picks the rating class to restore.
                val field = bundle.getInt(Integer.toString(0, 36), -1)
                val obj = when(field){
                    0 -> HeartRating.CREATOR.fromBundle(bundle) as Rating
                    1 -> PercentageRating.CREATOR.fromBundle(bundle) as Rating
                    2 -> StarRating.CREATOR.fromBundle(bundle) as Rating
                    3 -> ThumbRating.CREATOR.fromBundle(bundle) as Rating
                    else -> throw IllegalArgumentException(
                        "Unknown RatingType: $field")
                }
                return obj
            }
            19 -> {
                val windowIndex = bundle.getInt(Timeline.Period.keyForField(0), 0)
                // A missing duration becomes -9223372036854775807, which is Long.MIN_VALUE + 1,
                // not 0; position defaults to 0 and getBoolean gives false for a missing
                // placeholder key.
                val durationUs = bundle.getLong(Timeline.Period.keyForField(1), -9223372036854775807L)
                val positionInWindowUs = bundle.getLong(Timeline.Period.keyForField(2), 0L)
                val isPlaceholder = bundle.getBoolean(Timeline.Period.keyForField(3))
                val adStateBundle = bundle.getBundle(Timeline.Period.keyForField(4))
                val adPlaybackState = if (adStateBundle != null)
                        AdPlaybackState.CREATOR.fromBundle(adStateBundle) as AdPlaybackState
                    else AdPlaybackState.NONE
                val period = Timeline.Period()
                // The first two arguments are null, so the period is filled only from the bundle
                // values and the ad state.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder)
                return period
            }
            20 -> {
                // The group key must be present; without it, !! throws a NullPointerException.
                val groupBundle = bundle.getBundle(Tracks.Group.keyForField(0))!!
                val trackGroup = trackGroupCreator.fromBundle(groupBundle) as TrackGroup
                val trackGroups = trackGroup.length

                // Missing arrays default to ones sized by the group's length, all 0 or all false.
                // For example, a group of 3 tracks gets [0, 0, 0] and [false, false, false]. Key 2
                // is not read.
                val s1 = ObjectUtils.firstNonNull(bundle.getIntArray(Tracks.Group.keyForField(1)), IntArray(trackGroups)) as IntArray
                val s2 = ObjectUtils.firstNonNull(bundle.getBooleanArray(Tracks.Group.keyForField(3)), BooleanArray(trackGroups)) as BooleanArray
                return Tracks.Group(
                    trackGroup,
                    bundle.getBoolean(Tracks.Group.keyForField(4), false), s1, s2
                )
            }
            25 -> {
                // Without the list key an empty TrackGroupArray is returned; otherwise every entry
                // is rebuilt with TrackGroup.CREATOR.
                val list = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                list ?: return TrackGroupArray()

                @Suppress("UNCHECKED_CAST")
                return TrackGroupArray(
                    (BundleUtil.fromBundleList(trackGroupCreator, list) as List<TrackGroup>).toTypedArray()
                )
            }
            26 -> {
                // Missing arrays become empty ones and a missing count reads as -1, while the two
                // longs and the boolean default to 0 and false. Arguments follow the constructor's
                // order, so key 3 is read before key 2.
                return AdPlaybackState.AdGroup(
                    bundle.getLong(AdPlaybackState.AdGroup.keyForField(0)),
                    bundle.getInt(AdPlaybackState.AdGroup.keyForField(1), -1),
                    bundle.getIntArray(AdPlaybackState.AdGroup.keyForField(3)) ?: IntArray(0),
                    bundle.getParcelableArrayList<Uri>(AdPlaybackState.AdGroup.keyForField(2))?.toTypedArray() ?: arrayOf(),
                    bundle.getLongArray(AdPlaybackState.AdGroup.keyForField(4)) ?: LongArray(0),
                    bundle.getLong(AdPlaybackState.AdGroup.keyForField(5)),
                    bundle.getBoolean(AdPlaybackState.AdGroup.keyForField(6))
                )
            }
            else -> {
                // Reached by every type not listed above; the builder is seeded from the bundle
                // and wrapped as Parameters.
                return DefaultTrackSelector.Parameters(
                    DefaultTrackSelector.Parameters.Builder(bundle)
                )
            }
        }
    }

    /**
     * Each branch does nothing when enabled is false. Type 3 only sets Sdk.featureEnabled, and
     * types 2 and 7 also depend on the settings they read.
     */
    override fun onCompleted(enabled: Boolean) {
        when(type) {
            2 -> {
                if (enabled && UserSettings.isEnabled()) {
                    // Runs three more feature checks. The ActionHandler created here has type 8,
                    // so its callback, if made, runs the final branch of this method.
                    FeatureFlags.checkFeature(ActionHandler(8), FeatureFlags.Feature.CrashReport)
                    FeatureFlags.checkFeature(MultiModeCallback(12), FeatureFlags.Feature.ErrorReport)
                    FeatureFlags.checkFeature(SdkCallbacks(11), FeatureFlags.Feature.AnrReport)
                }
            }
            3 -> {
                if (enabled) {
                    Sdk.featureEnabled = true
                }
            }
            5 -> {
                if (enabled) {
                    // Types 5 to 7 share a pattern: they skip a class CrashShield already marks as
                    // crashing, and pass any throwable to CrashShield.handleThrowable instead of
                    // letting it propagate.
                    if (!CrashShield.isObjectCrashing(TrackingManager::class.java)) {
                        try {
                            // enabled is set before start, so it stays true even if start throws.
                            TrackingManager.enabled = true
                            TrackingManager.INSTANCE.start()
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(TrackingManager::class.java, th)
                        }
                    }
                }
            }
            6 -> {
                if (enabled) {
                    if (!CrashShield.isObjectCrashing(CodelessTracker::class.java)) {
                        try {
                            CodelessTracker.enabled.set(true)
                            CodelessTracker.start()
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(CodelessTracker::class.java, th)
                        }
                    }
                }
            }
            // Loads the filtered names from the app settings; filtering is on when there are any.
            7 -> {
                if (enabled) {
                    if (!CrashShield.isObjectCrashing(EventFilter::class.java)) {
                        try {
                            val filter = EventFilter.INSTANCE
                            // The instance has its own crash check inside the class check. A
                            // failure while loading settings is handled against the instance, and
                            // the enable step below still runs.
                            if (!CrashShield.isObjectCrashing(filter)) {
                                try {
                                    val settings = AppSettingsStore.queryAppSettings(Sdk.getApplicationId(), false)
                                    if (settings != null) {
                                        // A null settings object or a null set leaves the earlier
                                        // filteredNames in place.
                                        val set = JsonUtils.toStringSet(settings.filterSettings)
                                        if (set != null) {
                                            EventFilter.filteredNames = set
                                        }
                                    }
                                } catch (th: Throwable) {
                                    CrashShield.handleThrowable(filter, th)
                                }
                            }
                            val names = EventFilter.filteredNames
                            // Filtering stays off for a null or empty set, but this code never
                            // turns it off if it was already on.
                            if (!(names == null || names.isEmpty())) {
                                EventFilter.enabled = true
                            }
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(EventFilter::class.java, th)
                        }
                    }
                }
            }
            // Installs the crash handler and turns on crash shield and thread check.
            else -> {
                if (enabled) {
                    // The lock makes checking and installing the handler a single step, so two
                    // callers cannot both wrap the default handler. The previous default handler
                    // is passed to the new one, and stored reports are sent first when user
                    // settings allow.
                    synchronized(CrashHandler.lock) {
                        if (UserSettings.isEnabled()) {
                            CrashHandler.Reports.send()
                        }

                        if (CrashHandler.instance != null) {
                            Log.w("p7.a", "Already enabled!")
                        } else {
                            val handler = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }

                    // Reports are sent only when user settings allow and JsonUtils.isRestricted()
                    // is false, but CrashShield.enabled is set whenever the feature is on.
                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.CrashShield)) {
                        RuntimeFlags.crashShieldEnabled = true
                        if (UserSettings.isEnabled() && !JsonUtils.isRestricted()) {
                            // Sends the stored crash shield reports.
                            val reportDir = kotlin.jvm.internal.j_2.e()
                            // A null directory or a null listFiles result gives an empty array, so
                            // nothing is sent.
                            val req: Array<File> = if (reportDir == null)
                                arrayOf()
                            else reportDir.listFiles(ReportFileFilter(0)) ?: arrayOf()

                            val arrayList = arrayListOf<ApiRequest>()
                            for (file in req) {
                                val data = InstrumentData(file)
                                // Invalid files are skipped. Each valid one becomes a POST to
                                // "<app id>/instruments" whose body holds the report text under
                                // crash_shield, with RequestCallback(1, data) attached, and a
                                // JSONException silently drops that one file.
                                if (data.isValid()) {
                                    val obj = JSONObject()
                                    try {
                                        obj.put("crash_shield", data.toString())
                                        val format = String.format("%s/instruments", Sdk.getApplicationId())
                                        arrayList.add(ApiRequest.Factory.newPostRequest(null, format, obj, RequestCallback(1, data)))
                                    } catch (jSONException: JSONException) {
                                    }
                                }
                            }
                            // All requests go out in one batch run on the SDK executor; an empty
                            // list sends nothing.
                            if (!arrayList.isEmpty()) {
                                val b = RequestBatch(arrayList)
                                Validate.notEmpty(b)
                                RequestTask(b).executeOnExecutor(Sdk.getExecutor())
                            }
                        }
                        CrashShield.enabled = true
                    }

                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.ThreadCheck)) {
                        // Only initializes the thread check class.
                        ThreadCheck.flag
                    }
                }
            }
        }
    }

    // Matches the COMM and MLLT frame ids (COM and MLL in version 2).
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // In version 2 the fourth id is not compared, while later versions need all four to match;
        // any other ids give false.
        if (id0 == 67 && id1 == 79 && id2 == 77
            && (id3 == 77 || majorVersion == 2))
            return true

        else if (id0 == 77 && id1 == 76 && id2 == 76
            && (id3 == 84 || majorVersion == 2))
            return true

        return false
    }

    /**
     * Calls onStateChanged with no arguments; a listener that is not a Player.Listener makes the
     * cast throw, and the type code is not used.
     */
    override fun invoke(listener: Any) {
        val k = (listener as Player.Listener)
        k.onStateChanged()
    }
}
