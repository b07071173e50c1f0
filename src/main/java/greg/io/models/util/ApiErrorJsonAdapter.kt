/*
 * Converts ApiError to and from JSON objects keyed statusCode and statusMessage, using Moshi
 * adapters for an Int and a nullable String. Reading walks the names, skips unknown ones and
 * records in a bit mask which fields appeared. When both appear the data class constructor is
 * called directly; otherwise a reflected constructor that applies Kotlin defaults is looked up
 * once and cached. Writing emits both names in a fixed order.
 */
package greg.io.models.util

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "statusMessage")

    private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "statusCode")

    private val statusMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "statusMessage")

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

    override fun fromJson(reader: JsonReader): ApiError {
        // Every bit starts set; bit 0 is cleared when statusCode is read and bit 1 when
        // statusMessage is read, so a set bit marks a field needing its default.
        var _mask = -1
        var statusCode: Int? = 0
        var statusMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for statusCode is rejected, since the property is a
                    // non-null Int.
                    statusCode = statusCodeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("statusCode", "statusCode", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    statusMessage = statusMessageAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffc only when both bits were cleared; JSON holding just statusCode leaves
        // 0xfffffffe, so bit 1 makes the defaults constructor use null for statusMessage.
        return if (_mask == 0xfffffffc.toInt()) {
            ApiError(
                    statusCode = statusCode!!,
                    statusMessage = statusMessage
            )
        } else {
            // The defaults constructor takes the fields, the mask and a marker; it is looked up on
            // first use and kept in the volatile field.
            @Suppress("SENSELESS_COMPARISON")
            val localConstructor: Constructor<ApiError> = this.constructorRef ?:
                    ApiError::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    statusCode,
                    statusMessage,
                    _mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("statusCode")
        statusCodeAdapter.toJson(writer, value_.statusCode)
        writer.name("statusMessage")
        statusMessageAdapter.toJson(writer, value_.statusMessage)
        writer.endObject()
    }
}
