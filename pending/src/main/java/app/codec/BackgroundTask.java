/*
 * Runs one of four jobs chosen by taskId, reading its inputs from four untyped object slots and
 * one long slot that the constructors fill. Job 0 resolves a remote config: it reuses a saved copy
 * until that copy is older than expirySeconds, otherwise fetches a fresh one, then settles a
 * completion source and reports the fetch record. Job 1 adds a latency sample to a per-event
 * bucket and, when the logger allows, flushes summary statistics for each key. Job 2 updates the
 * active session id, and any other id logs a screen view.
 */
package app.codec;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** @noinspection unchecked*/
public final class BackgroundTask implements Runnable {
   /**
    * Selects the branch in run. Values 0 and 1 come from their typed constructors, and 2 or higher
    * from the generic one.
    */
   public final int taskId;
   public final Object object1;
   public final Object object2;
   public final Object object3;
   /**
    * Means something different per job: the expiry in seconds for job 0, the sample value for job
    * 1, the first SessionInfo argument for job 2, and the screen-view timestamp for any other id.
    */
   public final long expirySeconds;
   public final Object object4;

   @Override
   public final void run() {
      switch (this.taskId) {
         case 0: {
            RemoteConfigClient client = (RemoteConfigClient)this.object1;
            Date now = (Date)this.object2;
            long expiry = this.expirySeconds;
            FetchRecord record = (FetchRecord)this.object3;
            sc.CompletionSource completion = (sc.CompletionSource)this.object4;
            ImmutableMap config = null;

            try {
               // In the returned pair, first is the saved config and second is the Date it was
               // saved.
               Pair saved = client.loadSaved(record, false);
               config = null;
               if (saved != null) {
                  ImmutableMap savedConfig = (ImmutableMap)saved.first;
                  long savedTime = ((Date)saved.second).getTime();
                  long expiryMillis = TimeUnit.SECONDS.toMillis(expiry);
                  Date expiresAt = new Date(savedTime + expiryMillis);
                  config = null;
                  // Example: a config saved at 1,000,000 ms with an expiry of 3600 s gives
                  // expiresAt 4,600,000 ms. Because after is strict, a now of exactly 4,600,000 ms
                  // still reuses the saved config.
                  if (!now.after(expiresAt)) {
                     config = savedConfig;
                  } else {
                     Log.i("MLKit RemoteConfigRestC", "Saved remote config is past its expiration time.");
                  }
               }

               if (config == null) {
                  // The labelled block lets an installation-id failure skip the fetch while still
                  // reaching the null check and completing normally.
                  fetch: {
                     try {
                        Log.d("MLKit RemoteConfigRestC", "Getting installation id...");
                        client.installations.ensureId();
                     } catch (IOException e) {
                        record.setError(ErrorCode.UNKNOWN_ERROR);
                        Log.e("MLKit RemoteConfigRestC", "Initializing installation id failed", e);
                        break fetch;
                     }

                     Log.d("MLKit RemoteConfigRestC", "Got installation id. Checking temporary token for expiry...");
                     String token = client.installations.getToken();
                     Log.d("MLKit RemoteConfigRestC", "Got valid temporary auth token. Fetching remote config...");
                     f2.Tuple request = new f2.Tuple(client, token, now, record);
                     // The request carries client, token, now and record. On success its fourth
                     // slot holds the config and its fifth the FetchResponse, which is written to
                     // the store before client.config is replaced.
                     if (ExponentialBackoff.attempt(request)) {
                        config = (ImmutableMap)request.fourth;
                        Log.d("MLKit RemoteConfigRestC", "writeAndSetFetchedConfig: " + config);
                        client.store.write((FetchResponse)request.fifth, record);
                        client.config = config;
                     } else {
                        record.setError(ErrorCode.RPC_EXPONENTIAL_BACKOFF_FAILED);
                        config = null;
                     }
                  }
               }

               if (config == null) {
                  Log.e("MLKit RemoteConfigRestC", "Remote config was null!");
               } else {
                  Log.d("MLKit RemoteConfigRestC", "Got remote config.");
               }

               // The completion succeeds with a null result even when no config was obtained.
               // Callers see a failure only through the record's error code or through the three
               // caught exception types.
               completion.setResult(null);
            } catch (RuntimeException e) {
               Log.e("MLKit RemoteConfigRestC", "Fetch failed", e);
               completion.setException(e);
            } catch (InterruptedException e) {
               Log.e("MLKit RemoteConfigRestC", "Fetch failed", e);
               completion.setException(e);
            } catch (RemoteConfigException e) {
               Log.e("MLKit RemoteConfigRestC", "Fetch failed", e);
               completion.setException(e);
            } finally {
               record.stop();
               w.EventReporter reporter = client.reporter;
               EventKind kind = EventKind.REMOTE_CONFIG_FETCH;
               reporter.getClass();
               reporter.report(kind, record);
            }
            break;
         }
         case 1: {
            hc.EventLogger logger = (hc.EventLogger)this.object1;
            hc.StatsEvent event = (hc.StatsEvent)this.object2;
            // pendingStats holds one bucket per event, mapping each key to its samples, and a
            // bucket is created on first use.
            HashMap pending = logger.pendingStats;
            if (!pending.containsKey(event)) {
               pending.put(event, new hc.ListValueMap());
            }

            hc.MultiValueMap values = (hc.MultiValueMap)pending.get(event);
            // The long slot, named elapsedRealtime in the constructor, is boxed and appended as a
            // sample under key object3.
            Long value = this.expirySeconds;
            values.put(this.object3, value);
            long now = SystemClock.elapsedRealtime();
            // The bucket is flushed only when shouldLog approves; otherwise samples keep
            // accumulating for a later run.
            if (logger.shouldLog(event, now)) {
               logger.lastLogTimes.put(event, now);
               Iterator keys = values.keys().iterator();

               while(keys.hasNext()) {
                  hc.StatsKey key = (hc.StatsKey)keys.next();
                  hc.ValueCollection samples = values.get(key);
                  // Samples are copied and sorted so percentile works on an ascending list, while
                  // the bucket itself keeps its original order.
                  ArrayList sorted = new ArrayList(samples);
                  Collections.sort(sorted);
                  f2.Tuple stats = new f2.Tuple();
                  long total = 0L;

                  long sample;
                  // Example: samples 30, 10 and 20 sort to 10, 20, 30 and sum to 60, so the mean
                  // stored in third is 60 / 3 = 20.
                  for(Iterator it = sorted.iterator(); it.hasNext(); total += sample) {
                     sample = (Long)it.next();
                  }

                  // Each figure is masked with Long.MAX_VALUE, which clears the sign bit. The mean
                  // goes in third, and first, sixth, fifth, fourth and second hold the 100th,
                  // 75th, 50th, 25th and 0th percentiles.
                  stats.third = Long.valueOf(total / (long)sorted.size()) & 9223372036854775807L;
                  stats.first = Long.valueOf(hc.EventLogger.percentile(sorted, (double)100.0F)) & 9223372036854775807L;
                  stats.sixth = Long.valueOf(hc.EventLogger.percentile(sorted, (double)75.0F)) & 9223372036854775807L;
                  stats.fifth = Long.valueOf(hc.EventLogger.percentile(sorted, (double)50.0F)) & 9223372036854775807L;
                  stats.fourth = Long.valueOf(hc.EventLogger.percentile(sorted, (double)25.0F)) & 9223372036854775807L;
                  stats.second = Long.valueOf(hc.EventLogger.percentile(sorted, (double)0.0F)) & 9223372036854775807L;
                  hc.LatencyStats latency = new hc.LatencyStats(stats);
                  cc.LogEventBuilder builder = new cc.LogEventBuilder();
                  int count = sorted.size();
                  builder.type = hc.ModelType.TYPE_THICK;
                  hc.AggregatedStatsBuilder aggregated = new hc.AggregatedStatsBuilder();
                  // The sample count is masked the same way with Integer.MAX_VALUE.
                  aggregated.count = Integer.valueOf(count).intValue() & Integer.MAX_VALUE;
                  aggregated.key = key;
                  aggregated.latency = latency;
                  builder.aggregatedStats = new hc.AggregatedStats(aggregated);
                  logger.log(new c1.EventWrapper(builder, 0), event, logger.context());
               }

               // The bucket is dropped only after every key has been logged, so the next sample
               // for this event starts a fresh one.
               pending.remove(event);
            }
            break;
         }
         case 2:
            ((com.google.android.gms.internal.measurement.sa_2)com.google.android.gms.internal.measurement.ra_2.b.a.zza()).zza();
            // With the session flag on, the change goes to the service's own activeId and
            // activeInfo. Otherwise it goes to the screen service's activeId under that service's
            // lock.
            if (((oc.ServiceHolder)this.object4).service.config().isEnabled((String)null, oc.Flags.SESSION_ID)) {
               // A null object1 means clearing: the id is taken over only if none is active or it
               // already matches, so a different active session is left untouched.
               if ((String)this.object1 == null) {
                  oc.ScionService service = ((oc.ServiceHolder)this.object4).service;
                  String sessionId = (String)this.object2;
                  service.scheduler().checkOnWorkerThread();
                  if (service.activeId == null || service.activeId.equals(sessionId)) {
                     service.activeId = sessionId;
                     service.activeInfo = (oc.SessionInfo)null;
                  }
               } else {
                  // A non-null object1 installs the new id and session info unconditionally.
                  oc.SessionInfo info = new oc.SessionInfo(this.expirySeconds, (String)this.object3, (String)this.object1);
                  oc.ScionService service = ((oc.ServiceHolder)this.object4).service;
                  String sessionId = (String)this.object2;
                  service.scheduler().checkOnWorkerThread();
                  if (service.activeId != null) {
                     service.activeId.equals(sessionId);
                  }

                  service.activeId = sessionId;
                  service.activeInfo = info;
               }
            } else if ((String)this.object1 == null) {
               oc.ScreenService screen = ((oc.ServiceHolder)this.object4).service.app.screenService;
               oc.ScionApp.ensureInitialized(screen);
               String sessionId = (String)this.object2;
               screen.checkThread();
               // Locking on the screen service makes the compare and set atomic with respect to
               // other code that synchronizes on the same object.
               synchronized (screen) {
                  if (screen.activeId == null || screen.activeId.equals(sessionId)) {
                     screen.activeId = sessionId;
                  }
               }
            } else {
               oc.ScreenService screen = ((oc.ServiceHolder)this.object4).service.app.screenService;
               oc.ScionApp.ensureInitialized(screen);
               String sessionId = (String)this.object2;
               screen.checkThread();
               synchronized (screen) {
                  if (screen.activeId != null) {
                     screen.activeId.equals(sessionId);
                  }

                  screen.activeId = sessionId;
               }
            }
            break;
         default: {
            oc.ScreenService screen = (oc.ScreenService)this.object4;
            Bundle params = (Bundle)this.object1;
            oc.SessionInfo previous = (oc.SessionInfo)this.object2;
            oc.SessionInfo current = (oc.SessionInfo)this.object3;
            long timestamp = this.expirySeconds;
            // These two keys are stripped from the caller's bundle before the screen_view
            // parameters are built from it.
            params.remove("screen_name");
            params.remove("screen_class");
            oc.ParamUtils utils = ((oc.ScionApp)screen.app).utils;
            oc.ScionApp.ensureReady(utils);
            screen.logScreenView(previous, current, timestamp, true, utils.buildParams((String)null, "screen_view", params, (List)null, false));
         }
      }
   }

   public BackgroundTask(hc.EventLogger owner, hc.StatsEvent groupKey, hc.StatsKey keyName, long elapsedRealtime) {
      ah.AppModule module = ah.AppModule.INSTANCE;
      this.taskId = 1;
      this.object1 = owner;
      this.object2 = groupKey;
      this.object3 = keyName;
      this.expirySeconds = elapsedRealtime;
      this.object4 = module;
   }

   /**
    * Argument order differs from field order: the first argument lands in object4 and the next
    * three shift into object1 to object3.
    */
   public BackgroundTask(Object object1, Object object2, Object object3, Object object4, long expirySeconds, int taskId) {
      this.taskId = taskId;
      this.object4 = object1;
      this.object1 = object2;
      this.object2 = object3;
      this.object3 = object4;
      this.expirySeconds = expirySeconds;
   }

   public BackgroundTask(RemoteConfigClient object1, Date object2, long expirySeconds, FetchRecord object3, sc.CompletionSource object4) {
      this.taskId = 0;
      this.object1 = object1;
      this.object2 = object2;
      this.expirySeconds = expirySeconds;
      this.object3 = object3;
      this.object4 = object4;
   }
}
