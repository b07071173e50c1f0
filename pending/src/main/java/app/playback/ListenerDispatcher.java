/*
 * Adapts player event listeners to PlayerHelper.Consumer; the constructor keeps only kind and
 * discards the event time and flag.
 */
package app.playback;

import util.PlayerHelper;

public final class ListenerDispatcher implements PlayerHelper.Consumer {
    public final int kind;

    public ListenerDispatcher(PlayerEventListener.EventTime eventTime, boolean flag, int kind) {
        this.kind = kind;
    }

    @Override // util.PlayerHelper.Consumer
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).getClass();
                return;
            default:
                ((PlayerEventListener) obj).getClass();
                return;
        }
    }
}
