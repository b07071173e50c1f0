/*
 * Converts ApiResult<T> to and from JSON, with the payload adapter chosen from the single type
 * argument given at construction. Reading fills status, data, error and message from matching
 * names, skips unknown ones, and requires status to be present and non-null. Every optional
 * property defaults to null, which is also each local's start value, so the primary constructor is
 * always used and no presence mask is kept. Writing emits all four names in a fixed order.
 */
package greg.io.models.util

import com.squareup.moshi.internal.Util
import greg.io.models.util.ApiResult.Status
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiResultJsonAdapter<T : Any?>(
    moshi: Moshi,
    types: Array<Type?>
) : JsonAdapter<ApiResult<T>>() {
    /**
     * Moshi passes one Type per generic parameter; ApiResult declares only T, so any other count
     * fails at construction.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "error",
            "message")

    private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(),
            "status")

    /**
     * Resolved from the caller's type argument, so data is parsed as whatever T is bound to.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    private val errorAdapter: JsonAdapter<ApiError?> = moshi.adapter(ApiError::class.java, emptySet(),
            "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    override fun toString(): String = "GeneratedJsonAdapter(ApiResult)"

    override fun fromJson(reader: JsonReader): ApiResult<T> {
        var status: Status? = null
        var data: T? = null
        var error: ApiError? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null status throws here; an absent status throws below through
                    // missingProperty.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                1 -> {
                    data = dataAdapter.fromJson(reader)
                }
                2 -> {
                    error = errorAdapter.fromJson(reader)
                }
                3 -> {
                    message = messageAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent data, error or message stay null, matching the constructor defaults.
        return ApiResult(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data as T,
                error = error,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiResult<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
