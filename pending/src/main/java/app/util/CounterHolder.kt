package app.util

import app.codec.AwsInitCallback

class CounterHolder {
    /**
     * Each holder owns its own flow, starting at 0.
     */
    val counter = AwsInitCallback.createStateFlow(0)
}
