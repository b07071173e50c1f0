/*
 * One callback class serves several listener interfaces. Where one interface method has more than
 * one branch, kind selects the branch, and primary and secondary are cast to whatever that branch
 * needs. The billing, listener-event and Sentry scope methods forward both objects to a static or
 * listener method, and execute calls T on the owner's c field. f starts asynchronous camera work
 * for a completer and returns a label for it.
 */
package app.camera;

import a9.d1_2;

import android.content.Context;
import android.os.SystemClock;

import androidx.appcompat.widget.o1_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.p_2;

import app.playback.u_2;

import app.listeners.o_2;

import c0.f;
import c0.i_2;

import com.revenuecat.purchases.google.BillingWrapper;

import ge.u0_2;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import l7.z_2;

import p8.s_2;

import qa.h_2;
import qa.l_2;

import app.callbacks.c0_2;
import app.callbacks.l2;

import y.p0_2;
import y.t_2;
import y.v_2;
import y.x_2;

public final class SwitchCallback implements z_2.a_2, x8.b_2.a_2, l_2.b_2, l_2.a_2, n6.e_2, ScopeCallback, z2.b_2.c_2 {
    /**
     * Only f and invoke read this. In f, 0 starts CameraX init, 1 takes a picture and any other
     * value stores the completer. In invoke, 4 and 5 have their own branches and every other value
     * calls f on the listener.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public SwitchCallback(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void a(com.android.billingclient.api.d_2 result, List list) {
        BillingWrapper.i((hl.l_2) this.primary, (String) this.secondary, result, list);
    }

    @Override
    public final void e(Object listener, h_2 flagSet) {
        u_2 holder = (u_2) this.primary;
        d1_2 subject = (d1_2) this.secondary;
        ((b9.b_2) listener).g(subject, new b9.b_2.b_3(flagSet, holder.e));
    }

    @Override // n6.e_2
    public final Object execute() {
        v8.h_2 owner = (v8.h_2) this.primary;
        s_2 argument = (s_2) this.secondary;
        return owner.c.T(argument);
    }

    @Override
    public final String f(z2.b_2.a_2 completer) {
        switch (this.kind) {
            case 0: {
                v_2 cameraX = (v_2) this.primary;
                Context context = (Context) this.secondary;
                Executor executor = cameraX.d;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The timestamp is taken on the calling thread before the init task is queued on
                // the CameraX executor.
                executor.execute(new t_2(cameraX, context, executor, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 1: {
                androidx.camera.core.h_2 imageCapture = (androidx.camera.core.h_2) this.primary;
                androidx.camera.core.h_2.i_2 request = (androidx.camera.core.h_2.i_2) this.secondary;
                // Registers an l2 of kind 1 around the completer on imageCapture.A, using the
                // u0_2.s executor, before any capture request is built.
                imageCapture.A.g(new l2(1, completer), u0_2.s());
                imageCapture.G();
                p0_2.a("ImageCapture", "issueTakePicture");
                ArrayList requests = new ArrayList<>();
                ye.a_2 future;
                // Each validation failure breaks out of this block with an already failed future
                // carrying an IllegalArgumentException, so the callback and cancellation setup
                // below still run for it.
                buildRequests:
                {
                    d0_2 captureBundle;
                    String tagKey;
                    // With processor B set, a bundle may hold several stages, but only if x is
                    // also set and the count is no more than w; for example, w of 2 with three
                    // stages fails.
                    if (imageCapture.B != null) {
                        captureBundle = imageCapture.B(x_2.a());
                        List<g0_2> stages = ((x_2.a_2) captureBundle).a;
                        if (stages == null) {
                            future = new i_2.a_2<>(new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"));
                            break buildRequests;
                        }
                        if (imageCapture.x == null && stages.size() > 1) {
                            future = new i_2.a_2<>(new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages."));
                            break buildRequests;
                        }
                        if (stages.size() > imageCapture.w) {
                            future = new i_2.a_2<>(new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"));
                            break buildRequests;
                        }
                        // The accepted bundle is handed to B, and B's callback executor and its
                        // callback wrapping the request are set together under B's lock.
                        imageCapture.B.h(captureBundle);
                        p_2 processor = imageCapture.B;
                        b0.a_2 callbackExecutor = u0_2.h();
                        c0_2 callback = new c0_2(7, request);
                        synchronized (processor.a) {
                            processor.u = callbackExecutor;
                            processor.t = callback;
                        }
                        // B's p becomes the key under which each request is tagged.
                        tagKey = imageCapture.B.p;
                    } else {
                        captureBundle = imageCapture.B(x_2.a());
                        List<g0_2> stages = ((x_2.a_2) captureBundle).a;
                        if (stages == null) {
                            future = new i_2.a_2<>(new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"));
                            break buildRequests;
                        }
                        // Without B, at most one stage is allowed and no tag key is set.
                        if (stages.size() > 1) {
                            future = new i_2.a_2<>(new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
                            break buildRequests;
                        }
                        tagKey = null;
                    }
                    // One request is built per stage from the base config u: its c and b options,
                    // the z.f list, the E entry and the D entry, with the stage's own options
                    // applied after the base ones.
                    for (g0_2 stage : ((x_2.a_2) captureBundle).a) {
                        e0_2.a_2 builder = new e0_2.a_2();
                        e0_2 baseConfig = imageCapture.u;
                        builder.c = baseConfig.c;
                        builder.c(baseConfig.b);
                        builder.a((List) Collections.unmodifiableList(imageCapture.z.f));
                        builder.a.add(imageCapture.E);
                        // Request values a and b are written only when e() returns 256. Value a is
                        // written only when f0.a_2.a.d finds no f0.b_2 entry.
                        if (imageCapture.e() == 256) {
                            androidx.camera.core.h_2.I.getClass();
                            int applyRotation;
                            if ((f0.b_2) f0.a_2.a.d(f0.b_2.class) != null) {
                                applyRotation = 0;
                            } else {
                                applyRotation = 1;
                            }
                            if (applyRotation != 0) {
                                builder.b.H(e0_2.h, request.a);
                            }
                            builder.b.H(e0_2.i, request.b);
                        }
                        builder.c(stage.a().b);
                        if (tagKey != null) {
                            // The tag value is the stage id.
                            builder.f.a.put(tagKey, stage.getId());
                        }
                        builder.b(imageCapture.D);
                        requests.add(builder.d());
                    }
                    future = imageCapture.H(requests);
                }
                // The future is passed to f.a along with an androidx.camera.core.i_2 built from
                // imageCapture and the completer, and with imageCapture.t as the executor.
                f.a(future, new androidx.camera.core.i_2(imageCapture, completer), imageCapture.t);
                o1_2 cancelTask = new o1_2(6, future);
                b0.a_2 cancelExecutor = u0_2.h();
                z2.a_2 cancellation = completer.c;
                // A task holding the future is registered on the completer's c only when c exists;
                // otherwise nothing is registered.
                if (cancellation != null) {
                    cancellation.f(cancelTask, cancelExecutor);
                }
                return "takePictureInternal";
            }
            default: {
                AtomicReference reference = (AtomicReference) this.primary;
                String name = (String) this.secondary;
                // Publishes the completer through the shared reference; for the name "camera", the
                // returned label is "camera-status".
                reference.set(completer);
                return name + "-status";
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // Kind 4 only dereferences the listener, so a null listener throws
            // NullPointerException and nothing else happens.
            case 4:
                ((b9.b_2) listener).getClass();
                return;
            case 5:
                ((b9.b_2) listener).b((d9.e_2) this.secondary);
                return;
            // Every kind other than 4 and 5 reaches this call. It casts primary to b9.b_2.a_2 and
            // secondary to o_2, and throws ClassCastException if they hold other types.
            default:
                ((b9.b_2) listener).f((b9.b_2.a_2) this.primary, (o_2) this.secondary);
                return;
        }
    }

    @Override // io.sentry.ScopeCallback
    public final void run(Scope scope) {
        ActivityLifecycleIntegration.l((ActivityLifecycleIntegration) this.primary, (ITransaction) this.secondary, scope);
    }
}
