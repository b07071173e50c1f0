/*
 * Keeps IDP session tokens in encrypted shared preferences and hands out current credentials,
 * refreshing them through UserApi once the stored expiry has passed. The constructor checks the
 * master key spec, creates the keystore key if it is absent and opens the encrypted store, so
 * every method relies on encryptedPrefs being ready. saveCredentials writes the three entries that
 * getCredentials reads back, and hasCredentials reduces getCredentials to a yes or no.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyProperties
import app.api.UserApi
import greg.io.models.user.IDPRefreshTokenRequest
import greg.io.models.user.IDPSessionResponse
import java.security.KeyStore
import java.util.Date
import javax.crypto.KeyGenerator
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import timber.log.Timber

class IdpCredentialsManager internal constructor(context: Context?, private val api: UserApi) {
    val encryptedPrefs: SharedPreferences

    init {
        val spec = MasterKeys.AES256_GCM_SPEC
        // These require calls throw IllegalArgumentException from the constructor unless the spec
        // is 256-bit AES in GCM mode with no padding, usable for both encrypt and decrypt.
        require(spec.keySize == 256) { "invalid key size, want 256 bits got " + spec.keySize + " bits" }
        require(spec.blockModes.contentEquals(arrayOf<String?>("GCM"))) { "invalid block mode, want GCM got " + spec.blockModes.contentToString() }
        require(spec.purposes == KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT) { "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes }
        require(spec.encryptionPaddings.contentEquals(arrayOf<String?>("NoPadding"))) { "invalid padding mode, want NoPadding got " + spec.encryptionPaddings.contentToString() }

        // A key that needs user authentication is accepted only with a validity window of at least
        // one second. A zero window would mean authenticating for each operation, which the
        // message rules out.
        if (spec.isUserAuthenticationRequired) {
            require(spec.userAuthenticationValidityDurationSeconds >= 1) {
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            }
        }

        val keystoreAlias = spec.keystoreAlias

        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // The key is generated only when the alias is absent. Later runs reuse it, so values
        // written before stay decryptable.
        if (!keyStore.containsAlias(keystoreAlias)) {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(spec)
            keyGenerator.generateKey()
        }

        val prefKeyEncryptionScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        val prefValueEncryptionScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

        // Preference names are encrypted with the deterministic AES256_SIV scheme, so lookups by
        // name still work, and values with AES256_GCM. A null context throws NullPointerException
        // here.
        encryptedPrefs = EncryptedSharedPreferences.create(
            "encrypted_prefs",
            keystoreAlias,
            context!!,
            prefKeyEncryptionScheme,
            prefValueEncryptionScheme
        )
    }

    data class Credentials(val accessToken: String, val refreshToken: String, val expirationDate: Date)

    class CredentialsException(message: String?) : Exception(message)

    @Throws(CredentialsException::class)
    suspend fun getCredentials(): Credentials {
        val accessToken =
            encryptedPrefs.getString("access_token", null)
        val refreshToken =
            encryptedPrefs.getString("refresh_token", null)
        /**
         * A missing expiration reads as 0, which always counts as expired and forces a refresh.
         */
        var expirationDate = encryptedPrefs.getLong("expiration_date", 0L)
        if (accessToken == null || refreshToken == null) {
            throw CredentialsException("No credentials stored")
        } else if (expirationDate < System.currentTimeMillis() + 1000 * 0.0) {
            val request = IDPRefreshTokenRequest(accessToken = accessToken, refreshToken = refreshToken)
            val response = api.refreshIdpToken(request)
            val data = response.body()
            if (data?.session != null) {
                val session: IDPSessionResponse = data.session!!
                // Saving before returning means the next call reads the new tokens. A null session
                // field throws NullPointerException, not CredentialsException.
                saveCredentials(session.accessToken!!, session.refreshToken!!, session.expiresIn!!)
                // The expiry is recomputed from the clock here, so it can differ by a few
                // milliseconds from the value saveCredentials stored.
                expirationDate = (System.currentTimeMillis() + session.expiresIn!!.toLong() * 1000)
                return Credentials(session.accessToken!!, session.refreshToken!!, Date(expirationDate))
            } else {
                throw CredentialsException("Failed to refresh token")
            }
        } else {
            return Credentials(accessToken, refreshToken, Date(expirationDate))
        }
    }

    /**
     * Only CredentialsException maps to false; any other exception from the refresh path reaches
     * the caller.
     */
    suspend fun hasCredentials(): Boolean {
        return try {
            getCredentials()
            true
        } catch (e: CredentialsException) {
            Timber.w(e)
            false
        }
    }

    fun saveCredentials(accessToken: String, refreshToken: String, expiresIn: Double) {
        // expiresIn is in seconds, so 3600.0 stores now plus 3,600,000 ms.
        val expirationDate = System.currentTimeMillis() + (expiresIn * 1000).toLong()
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so an
        // immediate getCredentials sees the new values.
        encryptedPrefs.edit()!!
            .putString("access_token", accessToken)
            .putString("refresh_token", refreshToken)
            .putLong("expiration_date", expirationDate)
            .apply()

    }

}
