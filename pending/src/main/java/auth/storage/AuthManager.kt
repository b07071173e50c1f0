/*
 * Declares a subclass of a_2 whose constructor passes on the client and storage, plus a new
 * AppModule.
 */
package auth.storage

import auth.AppModule
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i8_2

class AuthManager(
    authenticationClient: i8_2,
    storage: AuthStorage,
) : android.support.v4.media.a_2(
    authenticationClient,
    storage,
    AppModule()
)
