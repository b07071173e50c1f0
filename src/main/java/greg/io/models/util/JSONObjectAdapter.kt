package greg.io.models.util

import org.json.JSONException
import org.json.JSONObject
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer

/**
 * Lets Moshi read and write JSONObject values through these annotated methods.
 */
class JSONObjectAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? = (reader.readJsonValue() as? Map<String,
            Any>)?.let {
        try {
            JSONObject(it)
        } catch (parseError: JSONException) {
            null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, data: JSONObject?) {
        data ?: run { writer.nullValue(); return }
        val sink = Buffer().writeUtf8(data.toString())
        // Raw JSON cannot be written where a name is expected: valueSink() refuses it there.
        // The serialized text is copied in as a raw value, so it is not escaped again as a string.
        writer.valueSink().use { sink.readAll(it) }
    }
}
