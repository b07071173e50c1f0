package greg.io.care_app_android

import app.async.HiltBaseApplication
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: HiltBaseApplication builds its component and injects it before it is created.
 */
@HiltAndroidApp
class BaseApplication : HiltBaseApplication()
