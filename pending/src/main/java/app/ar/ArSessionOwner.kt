/*
 * Exposes an optional ARCore session and ARCore instance, both possibly null.
 */
package app.ar

import androidx.lifecycle.x_2
import io.github.sceneview.ar.ARCore
import io.github.sceneview.ar.arcore.ArSession

interface ArSessionOwner : x_2 {
    val arSession: ArSession?
    val arCore: ARCore?
}
