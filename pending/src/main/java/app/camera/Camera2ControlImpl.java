/*
 * Keeps the request options built so far for a camera control, together with the completer waiting
 * for them to take effect. applyUpdate swaps in a new completer and fails the one it replaces.
 * buildOptions reads the builder and the current completer under the lock to produce an options
 * snapshot.
 */
package app.camera;

import androidx.camera.core.impl.f1_2;

import b0.g_2;

import java.util.concurrent.Executor;

import app.callbacks.g2_2;
import app.callbacks.n_2;
import app.callbacks.q_2;

import y.k_2;

public final class Camera2ControlImpl {

    public final q_2 camera;
    public z2.b_2.a_2<Void> pendingCompleter;
    public final Executor executor;

    public boolean updatePending = false;
    public boolean submitPending = false;

    public final Object lock = new Object();

    public r.a_2.a_3 optionsBuilder = new r.a_2.a_3();

    public final g2_2 updateRunnable = new g2_2(1, this);

    public Camera2ControlImpl(q_2 camera, g_2 executor) {
        this.camera = camera;
        this.executor = executor;
    }

    public final r.a_2 buildOptions() {
        synchronized (this.lock) {
            z2.b_2.a_2<Void> completer = this.pendingCompleter;
            if (completer != null) {
                // Tags the options with the waiting completer's hash code under key F.
                this.optionsBuilder.a.H(r.a_2.F, completer.hashCode());
            }
            return new r.a_2(f1_2.D(this.optionsBuilder.a));
        }
    }

    public final void applyUpdate(z2.b_2.a_2<Void> completer) {
        this.submitPending = true;
        z2.b_2.a_2<Void> previous = this.pendingCompleter;
        if (previous == null) {
            previous = null;
        }
        this.pendingCompleter = completer;
        if (this.updatePending) {
            this.camera.c.execute(new n_2(this.camera, 1));
            this.submitPending = false;
        }
        if (previous != null) {
            // The replaced completer is handed an exception saying new options arrived.
            previous.b(new k_2.a_2("Camera2CameraControl was updated with new options."));
        }
    }
}
