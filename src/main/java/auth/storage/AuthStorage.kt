/*
 * At construction, checks that the fixed preferences name is not empty, throwing
 * IllegalArgumentException if it is. It then requests the private SharedPreferences file of that
 * name from the context.
 */
package auth.storage

import android.content.Context
import android.text.TextUtils

class AuthStorage(
    context: Context,
) {

    init {
        if (TextUtils.isEmpty(SHARED_PREFERENCES_NAME)) {
            throw IllegalArgumentException("The SharedPreferences name is invalid.")
        }
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    private companion object {
        const val SHARED_PREFERENCES_NAME = "com.auth0.authentication.storage"
    }
}
