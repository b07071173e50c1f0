/*
 * Cancels a scheduled runnable: f asks the host scheduler's handler to drop any pending posts of
 * the stored callback.
 */
package app.async2;

import vn.l0_2;

public final class CancelCallbackTask implements l0_2 {
    public final Runnable callback;
    public final HandlerScheduler host;

    public CancelCallbackTask(HandlerScheduler handlerScheduler, Runnable runnable) {
        this.host = handlerScheduler;
        this.callback = runnable;
    }

    @Override
    public final void f() {
        this.host.handler.removeCallbacks(this.callback);
    }
}
