package app.util

import android.content.Context
import android.security.keystore.KeyProperties
import app.api.UserApi
import app.logging.AppLogger
import greg.io.models.user.IDPRefreshTokenRequest
import greg.io.models.user.IDPSessionResponse
import java.security.KeyStore
import java.util.Date
import javax.crypto.KeyGenerator

/**
 * Keeps IDP access and refresh tokens in the "encrypted_prefs" file and refreshes them through the
 * API once they have expired.
 */
class IdpCredentialsManager(context: Context?, private val api: UserApi) {
    private val encryptedPrefs: w4.a_2

    init {
        val spec = w4.b_2.a
        // Each check needs an exact match (256 bits, only GCM, only NoPadding, encrypt plus
        // decrypt); any other spec fails with IllegalArgumentException.
        require(spec.keySize == 256) { "invalid key size, want 256 bits got " + spec.keySize + " bits" }
        require(spec.blockModes.contentEquals(arrayOf<String?>("GCM"))) { "invalid block mode, want GCM got " + spec.blockModes.contentToString() }
        require(spec.purposes == KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT) { "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes }
        require(spec.encryptionPaddings.contentEquals(arrayOf<String?>("NoPadding"))) { "invalid padding mode, want NoPadding got " + spec.encryptionPaddings.contentToString() }

        if (spec.isUserAuthenticationRequired) {
            require(spec.userAuthenticationValidityDurationSeconds >= 1) {
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            }
        }

        val keystoreAlias = spec.keystoreAlias

        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // An AndroidKeyStore instance must be loaded before its aliases can be queried.
        keyStore.load(null)
        // The key is generated only when the alias is absent; an existing key is reused without
        // being compared to the spec.
        if (!keyStore.containsAlias(keystoreAlias)) {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(spec)
            keyGenerator.generateKey()
        }

        // Names use deterministic SIV, so the same name always maps to the same stored entry;
        // values use randomized GCM.
        val prefKeyEncryptionScheme = w4.a_2.d_2.AES256_SIV
        val prefValueEncryptionScheme = w4.a_2.e_2.AES256_GCM

        // reading the field runs the class's static initialization
        bf.a_2.a
        ze.x_2.g(cf.a_2(), true)
        ze.x_2.h(cf.c_2())
        df.c_2.a()
        // reading the field runs the class's static initialization
        gf.d_2.a
        ze.x_2.g(gf.a_2(), true)
        ze.x_2.h(gf.f())
        if_.l_2.a()
        ze.x_2.g(jf.a_2(), true)
        ze.x_2.g(jf.b_2(), true)
        ze.x_2.h(jf.f())

        val masterKeyUri = "android-keystore://" + keystoreAlias
        require(masterKeyUri.startsWith("android-keystore://")) { "key URI must start with android-keystore://" }

        val prefKeyBuilder = ef.a_2.a_3()
        prefKeyBuilder.e = prefKeyEncryptionScheme.keyTemplate
        prefKeyBuilder.c(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__")
        prefKeyBuilder.c = masterKeyUri
        val prefKeyManager = synchronized(prefKeyBuilder) {
            if (prefKeyBuilder.c != null) {
                prefKeyBuilder.d = prefKeyBuilder.b()
            }
            prefKeyBuilder.f_3 = prefKeyBuilder.a()
            ef.a_2(prefKeyBuilder)
        }
        val keysetHandlePrefs = synchronized(prefKeyManager) {
            prefKeyManager.b.a()
        }

        val prefValueBuilder = ef.a_2.a_3()
        prefValueBuilder.e = prefValueEncryptionScheme.keyTemplate
        prefValueBuilder.c(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__")
        prefValueBuilder.c = masterKeyUri
        val prefValueManager = synchronized(prefValueBuilder) {
            if (prefValueBuilder.c != null) {
                prefValueBuilder.d = prefValueBuilder.b()
            }
            prefValueBuilder.f_3 = prefValueBuilder.a()
            ef.a_2(prefValueBuilder)
        }
        val keysetHandleValues = synchronized(prefValueManager) {
            prefValueManager.b.a()
        }

        val deterministicAead = keysetHandlePrefs.a(ze.c_2::class.java)
        val aead = keysetHandleValues.a(ze.a_2::class.java)
        // A null context throws NullPointerException here, after the key may already have been
        // generated.
        encryptedPrefs = w4.a_2(
            context!!.getSharedPreferences("encrypted_prefs", Context.MODE_PRIVATE),
            aead,
            deterministicAead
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
        var expirationDate = encryptedPrefs.getLong("expiration_date", 0L)
        if (accessToken == null || refreshToken == null) {
            throw CredentialsException("No credentials stored")
        } else if (expirationDate < System.currentTimeMillis() + 1000 * 0.0) {
            val request = IDPRefreshTokenRequest(accessToken = accessToken, refreshToken = refreshToken)
            val response = api.refreshIdpToken(request)
            val data = response.body()
            if (data?.session != null) {
                // If any of the three session fields is null, this throws NullPointerException
                // instead of CredentialsException.
                val session: IDPSessionResponse = data.session!!
                saveCredentials(session.accessToken!!, session.refreshToken!!, session.expiresIn!!)
                // This uses its own clock read and truncates seconds first, so it can differ from
                // the stored value; 3600.5 stores +3,600,500 ms but returns +3,600,000.
                expirationDate = (System.currentTimeMillis() + session.expiresIn!!.toLong() * 1000)
                return Credentials(session.accessToken!!, session.refreshToken!!, Date(expirationDate))
            } else {
                throw CredentialsException("Failed to refresh token")
            }
        } else {
            return Credentials(accessToken, refreshToken, Date(expirationDate))
        }
    }

    suspend fun hasCredentials(): Boolean {
        // This may make a network refresh call; only CredentialsException becomes false, and other
        // exceptions propagate.
        return try {
            getCredentials()
            true
        } catch (e: CredentialsException) {
            AppLogger.w(e)
            false
        }
    }

    /**
     * expiresIn is seconds from now; 3600.0 stores now + 3,600,000 ms. All three entries go in one
     * edit.
     */
    fun saveCredentials(accessToken: String, refreshToken: String, expiresIn: Double) {
        val expirationDate = System.currentTimeMillis() + (expiresIn * 1000).toLong()
        encryptedPrefs.edit()!!
            .putString("access_token", accessToken)
            .putString("refresh_token", refreshToken)
            .putLong("expiration_date", expirationDate)
            .apply()

    }

}
