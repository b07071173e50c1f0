package app.ar

import io.github.sceneview.ar.ArSceneView
import scene.SceneController

/** [SceneController] for an [ArSceneView]. */
class ArSceneController(sceneView: ArSceneView) : SceneController(sceneView)
