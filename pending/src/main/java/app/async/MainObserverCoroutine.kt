/*
 * Resets the activity's yoloEngine each time invokeSuspend is called.
 */
package app.async

import greg.io.care_app_android.MainActivity

class MainObserverCoroutine(val activity: MainActivity) {
    fun invokeSuspend() {
        activity.yoloEngine.reset()
    }
}
