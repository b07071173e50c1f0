/*
 * Scene callbacks extended with a per-frame update that may receive null.
 */
package app.ar

import frame.ArFrame
import scene.SceneCallbacks

interface ArSceneCallbacks : SceneCallbacks {
    fun onFrameUpdate(frame: ArFrame?)
}
